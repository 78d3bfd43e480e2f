/*
 * Drawing destination that GlProgram.drawTriangleStrip binds before a draw and unbinds after it.
 */
package app.gl;

public interface RenderTarget {
    // 绑定为绘制目标
    void bind2();

    // 结束绘制
    void unbind();

    int getWidth();
    int getHeight();
}
