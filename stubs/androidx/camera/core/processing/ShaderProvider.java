// Stand-in for CameraX (not served): supplies the fragment shader of a surface processor.
package androidx.camera.core.processing;

public interface ShaderProvider {
}
