package com.google.common.util.concurrent;

/**
 * A pending result handed between tasks (the camera provider, generated signals); callers only
 * wait on it as a Future.
 */
public interface w_2<V> extends ListenableFuture<V> {
}
