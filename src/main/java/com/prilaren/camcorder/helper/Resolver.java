/*
 * Maps a name and arguments to a Boolean; FallbackResolver treats null as no answer.
 */
package com.prilaren.camcorder.helper;

public interface Resolver {
    Boolean resolve(String name, String[] args);
}
