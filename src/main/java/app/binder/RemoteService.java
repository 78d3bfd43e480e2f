package app.binder;

/**
 * The remote interface that both sides of the binder, BinderStub and BinderProxy, implement.
 */
public interface RemoteService {
}
