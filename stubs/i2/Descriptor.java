// Stand-in for a Crashlytics network-call descriptor (firebase-crashlytics internals, merged under
// this name), held by the kind-9 request holder of app.shared.MultiRoleHolder; nothing reads it.
package i2;

public class Descriptor {
}
