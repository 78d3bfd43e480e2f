/*
 * Groups three settable Kotlin function slots: one taking an AlbumMedia, one taking an Integer and
 * an AlbumMedia, and one returning an Integer.
 */
package com.prilaren.camcorder.album.adapter;

import com.prilaren.album.bean.AlbumMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackSet {
    public Function1<AlbumMedia, Unit> clickCallback;
    public Function2<Integer, AlbumMedia, Unit> secondaryCallback;
    public Function0<Integer> tertiaryCallback;
}
