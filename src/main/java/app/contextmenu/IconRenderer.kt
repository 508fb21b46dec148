/*
 * Renders icons in composition. renderIcon loads an Icon's Drawable against the Context from
 * LocalContext, remembers it, and hands it to renderDrawable, which draws it behind a Box sized to
 * Dimens.iconSize. Each function opens a restart group with its own key and, after closing it,
 * registers a lambda with the same arguments so that scope can rerun alone; when the icon yields
 * no drawable, renderIcon closes early with ContentLambda kind 0 and draws nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.contextmenu

import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.ui.platform.LocalContext
import draw.DrawModifiers
import drawing.DrawableCallback
import layout.BoxKt
import layout.SizeModifiers
import obvera.Modifier
import units.Dimens

/**
 * Helper class to render icons from different sources
 */
object IconRenderer {

    fun renderDrawable(drawable: Drawable, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(257732500)
        // Bit value 4 is set when the drawable is a new instance and 2 otherwise, OR'd over the
        // caller's flags.
        val flags = (if (composerImpl.changedInstance(drawable)) 4 else 2) or changed
        if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
            val modifier = SizeModifiers.size(Modifier, Dimens.iconSize)
            val invalid = composerImpl.changedInstance(drawable)
            var drawCallback = composerImpl.rememberedValue()
            // The drawBehind callback is rebuilt only for a new drawable instance or an empty
            // slot, so later draws reuse one callback.
            if (invalid || drawCallback === Composer.Empty) {
                drawCallback = DrawableCallback(drawable, 1)
                composerImpl.updateRememberedValue(drawCallback)
            }
            BoxKt.Box(DrawModifiers.drawBehind(modifier, drawCallback as (Any?) -> Any?), composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scopeUpdateScope = composerImpl.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope = DrawableRestartLambda(this, changed, 0, drawable)
        }
    }

    fun renderIcon(icon: Icon, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(2116504409)
        val flags = (if (composerImpl.changedInstance(icon)) 4 else 2) or changed
        if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val context = composerImpl.consume(LocalContext) as Context
            // or keeps both changed calls running so each records its value; loadDrawable reruns
            // only when the icon or context changes, and it may return null.
            val invalid = composerImpl.changed(icon) or composerImpl.changed(context)
            var drawableState = composerImpl.rememberedValue()
            if (invalid || drawableState === Composer.Empty) {
                drawableState = icon.loadDrawable(context)
                composerImpl.updateRememberedValue(drawableState)
            }
            val drawable = drawableState as Drawable?
            if (drawable == null) {
                val scopeUpdateScope = composerImpl.endRestartGroup()
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope = ContentLambda(this, changed, 0, icon)
                }
                return
            }
            renderDrawable(drawable, composerImpl, 48)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scopeUpdateScope = composerImpl.endRestartGroup() ?: return
        scopeUpdateScope.updateScope = IconRestartLambda(this, changed, 0, icon)
    }
}
