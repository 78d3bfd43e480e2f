// Stand-in for Tencent's MMKV (only native code is served): the log level given to initialize.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo
}
