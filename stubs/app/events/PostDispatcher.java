// Stand-in for EventBus's subscriber invoker (eventbus internals, merged under this name; the
// served library's own is package-private): app.work2.ActionTask kind 26, the asynchronous poster,
// hands it each queued post; no subscribers are registered through it, so posts are dropped.
package app.events;

import app.render.Node;

public class PostDispatcher {
    public void deliver(Node post) {
    }
}
