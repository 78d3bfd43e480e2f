/*
 * Provides a single instance and one static HashSet that all users of the class share.
 */
package com.prilaren.camcorder.camerakit.manager;

import java.util.HashSet;

public final class ProcessedIdCache {

    public static final ProcessedIdCache instance = new ProcessedIdCache();

    public static final HashSet idSet = new HashSet();
}
