package com.bumptech.glide;

/**
 * Base of the edit attributes (camera, size, cut, project index) that an edit change records as
 * its old and new state.
 */
public abstract class d {
}
