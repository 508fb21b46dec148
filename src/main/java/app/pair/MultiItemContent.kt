/*
 * Dispatches on kind to compose one of three item bodies from the stored data: kind 0 invokes it
 * as a composable lambda, kind 1 shows a Welcome's title as subtitle text, and any other kind
 * renders each language of a PhysicalTherapistOption as its own text block. Each branch casts data
 * first, then runs or skips through composer.shouldExecute using the same bit test on changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pair

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import colors.AppColors
import app.theme.shape.RoundedCornerShapes
import therapist.PhysicalTherapistOption
import app.typography.Typography
import app.ui.compose11.ListItemUi
import app.ui.dimens11.Dimens
import app.ui.text.renderTextBlock
import app.onboarding4.Welcome
/**
 * data must have the type its kind expects; a mismatch throws ClassCastException when invoked.
 */
class MultiItemContent(val data: Any, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int
    ) {
        // The else branch takes every kind other than 0 and 1, so kind 2 and kind -1 both expect a
        // PhysicalTherapistOption.
        when(kind) {
            0 -> {
                // The cast happens before the bit check, so a wrong kind fails even on a pass that
                // goes to composer.skipToGroupEnd().
                val content = data as ComposableLambda
                // (changed and 17) xor 16 is zero only when those two bits read exactly 16, e.g.
                // changed 16 gives 0 and changed 1 gives 17.
                if (composer.shouldExecute((
                                changed and 17 xor 16
                                ) != 0, changed and 1)
                ) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val ui = data as Welcome
                if (composer.shouldExecute((
                                changed and 17 xor 16
                                ) != 0, changed and 1)
                ) {
                    ListItemUi.ItemSubtitleText(
                        text = ui.title,
                        composer = composer,
                        i = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val therapist = data as PhysicalTherapistOption
                if (composer.shouldExecute((changed and 17 xor 16) != 0, changed and 1)
                ) {
                    // An empty languages list emits nothing; each language becomes a block padded
                    // vertically by Dimens.sizeEight, with colors, corner shape and text style
                    // read from the theme locals again on every iteration.
                    therapist.languages.forEach { text ->
                        renderTextBlock(
                            modifier = Modifier.padding(vertical = Dimens.sizeEight),
                            textColor = Color(
                                (composer.consume(ThemeLocals.LocalColors) as AppColors).textColor
                            ),
                            shape = (composer.consume(ThemeLocals.LocalShapes) as RoundedCornerShapes).radiusS,
                            paddingVertical = 0.0f,
                            paddingHorizontal = 0.0f,
                            text = text,
                            textColorHint = (composer.consume(ThemeLocals.LocalColors) as AppColors).textColorHint,
                            textStyle = (composer.consume(ThemeLocals.LocalTypography) as Typography).bodySmall,
                            maxLines = 0,
                            lineHeight = 0.0f,
                            lines = 0,
                            composer = composer,
                            i1 = 0,
                            i2 = 0,
                            i3 = 1816
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
