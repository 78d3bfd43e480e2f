package com.prilaren.camcorder.camerakit.manager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Block run with withContext on the main dispatcher (FilterStepCollector): stores the non-VIP
 * default frames of each camera through updateNonVipDefaultFrames.
 */
public final class NonVipDefaultFrameUpdater implements Function2<Object, Continuation<? super Unit>, Object> {
    public final HashMap<String, String> nonVipDefaultFrames;

    public NonVipDefaultFrameUpdater(HashMap<String, String> nonVipDefaultFrames, Continuation<?> completion) {
        this.nonVipDefaultFrames = nonVipDefaultFrames;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        NonVipDefaultFrameUpdaterKt.updateNonVipDefaultFrames(this.nonVipDefaultFrames);
        return Unit.INSTANCE;
    }
}
