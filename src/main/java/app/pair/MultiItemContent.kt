package app.pair

import S0.Composer
import a1.ComposableLambda
import app.compose.screen.ThemeLocals
import app.theme.color.AppColors
import app.theme.shape.RoundedCornerShapes
import therapist.PhysicalTherapistOption
import app.typography.Typography
import app.ui.compose11.ListItemUi
import app.ui.dimens11.Dimens
import app.ui.text.renderTextBlock
import app.onboarding4.Welcome
import t0.q0_2

/**
 * kind decides how data is cast: 0 expects a ComposableLambda, 1 a Welcome, any other value a
 * PhysicalTherapistOption. A mismatch throws ClassCastException.
 */
class MultiItemContent(val data: Any, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int
    ) {
        when(kind) {
            0 -> {
                // The cast happens before the bit check, so a wrong kind fails even on a pass that
                // goes to composer.H().
                val content = data as ComposableLambda
                if (composer.r(
                        changed and 1, (
                                changed and 17 xor 16
                                ) != 0
                    )
                ) {
                    content.invoke(composer, 0)
                } else {
                    composer.H()
                }
            }
            1 -> {
                val ui = data as Welcome
                if (composer.r(
                        changed and 1, (
                                changed and 17 xor 16
                                ) != 0
                    )
                ) {
                    ListItemUi.ItemSubtitleText(
                        text = ui.title,
                        composer = composer,
                        i = 0
                    )
                } else {
                    composer.H()
                }
            }
            else -> {
                val therapist = data as PhysicalTherapistOption
                if (composer.r(
                        changed and 1,
                        (changed and 17 xor 16) != 0
                    )
                ) {
                    // One text block per language; an empty list renders nothing. Colors, shape
                    // and typography are read again for each language.
                    therapist.languages.forEach { text ->
                        renderTextBlock(
                            modifier = q0_2.h(
                                h1.k_2.a_2.a,
                                0.0f,
                                Dimens.sizeEight,
                                1
                            ),
                            textColor = n1.I_2(
                                (composer.N(ThemeLocals.LocalColors) as AppColors).textColor
                            ),
                            shape = (composer.N(ThemeLocals.LocalShapes) as RoundedCornerShapes).radiusS,
                            paddingVertical = 0.0f,
                            paddingHorizontal = 0.0f,
                            text = text,
                            textColorHint = (composer.N(ThemeLocals.LocalColors) as AppColors).textColorHint,
                            textStyle = (composer.N(ThemeLocals.LocalTypography) as Typography).bodySmall,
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
                    composer.H()
                }
            }
        }
    }
}
