// Stand-in for Compose ui (not served with runtime 1.7.0): what an inspectable modifier reports.
package androidx.compose.ui.platform;

public final class InspectorInfo {
    private final ValueElementSequence properties = new ValueElementSequence();

    public ValueElementSequence getProperties() {
        return properties;
    }
}
