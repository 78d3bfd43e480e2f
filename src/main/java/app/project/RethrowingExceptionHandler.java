/*
 * Coroutine exception handler that rethrows cancellations unchanged, and rethrows every other
 * exception in debug builds. In other builds it builds a wrapping Exception without throwing it,
 * so handling returns normally.
 */
package app.project;

import com.prilaren.camcorder.CamApp;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class RethrowingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	
	public RethrowingExceptionHandler() {
		// Registering under CoroutineExceptionHandler.Key lets coroutine context lookups find this
		// handler.
		super(CoroutineExceptionHandler.Key);
	}
	
	@Override
	public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable throwable) {
		if (throwable instanceof CancellationException) {
			throw sneakyThrow(throwable);
		}
		if (CamApp.isDebugBuild) {
			throw sneakyThrow(throwable);
		}
		new Exception(throwable);
	}
	
	// 不经受检异常声明，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
