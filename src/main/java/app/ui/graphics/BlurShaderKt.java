/*
 * Sets the shader's blurRadius float uniform, which the shader source must declare.
 */
package app.ui.graphics;

import android.graphics.RuntimeShader;

public final class BlurShaderKt {
    public static void setBlurRadius(RuntimeShader runtimeShader, float blurRadius) {
        runtimeShader.setFloatUniform("blurRadius", blurRadius);
    }
}
