/*
 * Writes four floats into the shader's crop uniform, which must be a four-component float uniform.
 */
package app.ui.graphics;

import android.graphics.RuntimeShader;

public final class CropShaderKt {
    public static void setCropRect(RuntimeShader runtimeShader, float f, float f2, float f3, float f4) {
        runtimeShader.setFloatUniform("crop", f, f2, f3, f4);
    }
}
