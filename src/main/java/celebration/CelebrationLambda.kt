/*
 * Variants 0 and 1 re-invoke a composable: the captured activity's Content, or SeeMoreIcon on the
 * captured modifier. Variant 2 draws the captured content inside a surface whose shape and colour
 * come from the theme locals. Any other variant forwards one header name and its values to the
 * captured HeaderAppender. A wrong captured type or argument type fails with a ClassCastException
 * when the lambda is invoked.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package celebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import a1.j_2
import androidx.compose.material.O2_2
import app.compose.screen.ThemeLocals
import app.member.ui.ScreenContentLambda
import app.theme.shape.RoundedCornerShapes
import colors.AppColors
import com.talratix.guarda.move.celebration.ui.CelebrationActivity
import headers.HeaderAppender
import http.MultiValueHeaders
import icons.IconComposables

// Several two-argument lambdas share this class; [variant] selects the body.
class CelebrationLambda(arity: Int, private val variant: Int, private val captured: Any?) : (Any?, Any?) -> Any {

    /**
     * Fixes variant 2, the themed-surface branch.
     */
    constructor(content: ComposableLambda) : this(2, 2, content)

    /**
     * Fixes variant 3, the header-forwarding branch.
     */
    constructor(appender: HeaderAppender) : this(2, 3, appender)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        when (variant) {
            0 -> {
                val activity = captured as CelebrationActivity
                val composer = first as Composer
                // The changed argument is only type-checked, and the call passes
                // updateChangedFlags(1) instead.
                second as Int
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val modifier = captured as Modifier
                val composer = first as Composer
                second as Int
                IconComposables.SeeMoreIcon(modifier, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val content = captured as ComposableLambda
                val composer = first as Composer
                val changed = second as Int
                // Low bits equal to 2 mean the inputs are unchanged, so with changed = 2 a
                // skipping composer jumps to the group end. With changed = 0 or 1, the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val shape = (composer.consume(ThemeLocals.LocalShapes) as RoundedCornerShapes).radiusL
                    val color = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
                    // The captured content goes in through ScreenContentLambda under a fixed key
                    // and becomes the surface body.
                    val surfaceContent = j_2.c(-1243774966, ScreenContentLambda(content, 5), composer)
                    O2_2.a(Modifier, shape, color, 0L, 0.0f, surfaceContent, composer, 1572864, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val appender = captured as HeaderAppender
                val key = first as String
                val values = second as List<String>
                // Content-Length and Content-Type are dropped, so neither one reaches the
                // appender.
                if ("Content-Length" == key) {
                    return Unit
                }
                if ("Content-Type" == key) {
                    return Unit
                }
                if (MultiValueHeaders.names.contains(key)) {
                    // These headers are sent once per value instead of joined.
                    for (value in values) {
                        appender.invoke(key, value)
                    }
                } else {
                    // Cookie ["a=1", "b=2"] becomes "a=1; b=2", while Accept ["x", "y"] becomes
                    // "x,y".
                    appender.invoke(key, values.joinToString(if ("Cookie" == key) "; " else ","))
                }
                return Unit
            }
        }
    }
}
