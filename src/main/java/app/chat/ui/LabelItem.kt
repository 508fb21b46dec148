/*
 * Lazy-list item that draws a padded subtitle block and then a spacer node. It resolves labelRes
 * with one format argument taken from the current ProgramStrings, then passes width, height, the
 * label, icon and tint to SubtitleContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
import app.ui.components.SubtitleContent
import kotlin.jvm.functions.Function3
import app.environment2.ProgramStrings
import app.environment2.ProgramStringsDefaults
import spacing.Dimens
/**
 * ListContent fills these five values from topPadding, sideMargin, bottomPadding, iconRes and
 * iconTint. ListScreen sets those from its chosen string triple and its optional header pair.
 */
class LabelItem(
    @JvmField val labelRes: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val icon: Int?,
    @JvmField val tint: X1.g_2?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val horizontal = Dimens.spacingHorizontal
            val vertical = Dimens.spacingVertical
            val companion = Modifier
            val modifier = companion.padding(horizontal = horizontal, vertical = vertical)
            // The array holds exactly one element, built from ProgramStrings.nameRes, so labelRes
            // receives a single format argument.
            val args = arrayOf<Any?>(
                J1.g_2.g(composer, (composer.consume(ProgramStringsDefaults.local) as ProgramStrings).nameRes)
            )
            val label = J1.g_2.f(labelRes, args, composer)
            // tint is passed twice, filling two consecutive parameters of SubtitleContent.
            SubtitleContent(
                modifier,
                width,
                height,
                label,
                icon,
                tint,
                tint,
                composer,
                0,
                0
            )
            emitLayoutNode(
                composer,
                companion.height(Dimens.spacingSection)
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
