/*
 * Holds one public, mutable l_2 reference and has no behaviour.
 */
package com.prilaren.camcorder.album.adapter;

import p8.l_2;

public final class CallbackHolder {
    public l_2 callback;
}
