package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects Glide's experiment settings; a holds them by key.
 */
public final class h_2 {
    public final Map a = new HashMap();
}
