package com.prilaren.album.bean;

/**
 * Which media the album shows and loads.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    ALL
}
