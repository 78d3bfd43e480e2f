/*
 * Holds shared static state for playing the shutter sound: a lazy value, a scope, the shutter raw
 * resource id, an insertion-ordered set of ids and an id-to-id map. Everything is set once at
 * class load except soundPool, the only non-final field, which starts null.
 */
package com.prilaren.camcorder.manager;

import android.media.SoundPool;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.m6_2;

import lazy.LazyValue;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class ShutterSoundManager {

    public static final LazyValue soundPoolLazy;

    public static SoundPool soundPool;

    /**
     * The scope is obtained by invoking the default provider once, when the class loads.
     */
    public static final kotlinx.coroutines.CoroutineScope scope = DefaultScopeProviderKt.getDefaultScopeProvider().invoke();

    public static final int shutterSoundRes;

    /**
     * LinkedHashSet keeps ids in the order they were added and ignores duplicates.
     */
    public static final LinkedHashSet<Integer> loadedSounds;

    public static final LinkedHashMap<Integer, Integer> soundIdMap;

    static {
        soundPoolLazy = m6_2.v(
                DefaultScopeProviderKt.getDefaultScopeProvider()
        );
        shutterSoundRes = R.raw.sound_shutter;

        loadedSounds = new LinkedHashSet<>();

        soundIdMap = new LinkedHashMap<>();
    }
}
