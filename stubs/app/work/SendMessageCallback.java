// Stand-in for a Mobile Ads SDK string flag (play-services-ads, not served), merged under this
// name: instance is the base URL UrlBuilder starts from; no flag service is read, get() answers
// its default, the empty string.
package app.work;

public class SendMessageCallback {
    public static final SendMessageCallback instance = new SendMessageCallback("");

    public final Object defaultValue;

    public SendMessageCallback(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
