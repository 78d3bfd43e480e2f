package com.prilaren.camcorder.halloween;

import app.config.remote.ConfigObserver;
import app.config.remote.RemoteConfigUpdater;
import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder;
import com.prilaren.camcorder.model.halloween.HalloweenConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The body of HalloweenConfigRepository's config flow: every config update signal reloads the
 * config through ObserveConfigLoop on the IO dispatcher, and each value is emitted to the
 * collector. The first load runs at once; the loop stops with the collection.
 */
public final class ConfigFlowBlock implements Function2<FlowCollector<? super HalloweenConfig>, Continuation<? super Unit>, Object> {
    public final RemoteConfigUpdater remote;
    public final HalloweenConfig defValue;

    public ConfigFlowBlock(RemoteConfigUpdater remote, HalloweenConfig defValue) {
        this.remote = remote;
        this.defValue = defValue;
    }

    @Override
    public Object invoke(FlowCollector<? super HalloweenConfig> collector, Continuation<? super Unit> continuation) {
        return CoroutineScopeKt.coroutineScope((scope, scopeContinuation) -> {
            // Conflated and primed, so the first read runs at once and bursts of updates collapse
            // into one reload.
            Channel<Object> observeChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
            ChannelsKt.trySendBlocking(observeChannel, Unit.INSTANCE);
            ConfigObserver observer = new IndexedChannelHolder(observeChannel, 7);
            Channel<HalloweenConfig> resultChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (loopScope, loopContinuation) -> new ObserveConfigLoop(remote, observer, observeChannel, defValue, resultChannel).run(loopContinuation));
            // resultChannel is never closed, so this emits until the collection is cancelled.
            return FlowKt.emitAll(collector, resultChannel, scopeContinuation);
        }, continuation);
    }
}
