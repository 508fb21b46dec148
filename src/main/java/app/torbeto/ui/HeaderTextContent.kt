/*
 * Content lambda for animated text changes: each target string is drawn as a single line in the
 * theme's header color with the bodySmall style.
 */
package app.torbeto.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.compose.screen.ThemeLocals

class HeaderTextContent : Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        targetText: String,
        composer: Composer,
        changed: Int,
    ) {
        Text(
            text = targetText,
            color = ThemeLocals.colors.current.headerText,
            maxLines = 1,
            style = ThemeLocals.typography.current.bodySmall,
        )
    }
}
