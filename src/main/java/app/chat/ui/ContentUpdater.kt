/*
 * Supplies two composable bodies chosen by kind. Kind 0 is a lazy-list item that shows
 * CardContainer with the no-access error text. Any other kind is AnimatedVisibility content: it
 * builds a full-size modifier whose background comes from Palette.loadingBackground and the
 * current DesignColors, applies LoadingEffects.placeholder and passes the result to t0.i_2.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.CardContainer
import colors.DesignColors
import com.talratix.guarda.R
import effects.LoadingEffects
import kotlin.jvm.functions.Function3
import locals.DesignLocals
import palette.Palette

class ContentUpdater(
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (this.kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips to the group end when the flags report nothing changed, so CardContainer
                // is not recomposed needlessly.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    CardContainer(
                        R.string.home_no_access_error,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Unlike kind 0, this branch has no skip check and rebuilds the placeholder on
                // every invocation; p3 is only cast.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                t0.i_2.a(
                    LoadingEffects.placeholder(
                        Modifier.fillMaxSize().background(Palette.loadingBackground(composer.consume(DesignLocals.colors) as DesignColors), androidx.compose.ui.graphics.e_2.a),
                        null,
                        false,
                        null,
                        null,
                        composer,
                        15
                    ),
                    composer,
                    0
                )
                Unit
            }
        }
    }
}
