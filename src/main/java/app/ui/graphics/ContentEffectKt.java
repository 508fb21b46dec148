/*
 * Wraps a RuntimeShader as a RenderEffect whose input content is bound to the shader's uniform
 * named content.
 */
package app.ui.graphics;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;

public final class ContentEffectKt {
    public static RenderEffect createContentEffect(RuntimeShader runtimeShader) {
        return RenderEffect.createRuntimeShaderEffect(runtimeShader, "content");
    }
}
