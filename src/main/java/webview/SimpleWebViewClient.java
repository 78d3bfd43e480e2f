package webview;

import android.webkit.WebViewClient;

/**
 * Web view client that keeps pages inside the web view; owner and kind say which screen made it.
 */
public final class SimpleWebViewClient extends WebViewClient {
    public final Object owner;
    public final int kind;

    public SimpleWebViewClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
