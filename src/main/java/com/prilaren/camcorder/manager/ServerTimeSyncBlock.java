package com.prilaren.camcorder.manager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body ServerTimeManager.syncTime launches: it asks the time server again. */
public final class ServerTimeSyncBlock implements Function2<Object, Object, Object> {

    public ServerTimeSyncBlock(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ServerTimeManager.requestServerTime();
        return Unit.INSTANCE;
    }
}
