/*
 * Binds the given Shader to the RuntimeShader's child shader uniform named mask.
 */
package app.ui.graphics;

import android.graphics.RuntimeShader;
import android.graphics.Shader;

public final class MaskShaderKt {
    public static void setMaskInput(RuntimeShader runtimeShader, Shader shader) {
        runtimeShader.setInputShader("mask", shader);
    }
}
