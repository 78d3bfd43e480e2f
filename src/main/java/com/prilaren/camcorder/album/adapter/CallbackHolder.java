/*
 * Holds one settable callback that takes a MediaFolder and returns Unit.
 */
package com.prilaren.camcorder.album.adapter;

import com.prilaren.album.bean.MediaFolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public Function1<MediaFolder, Unit> callback;
}
