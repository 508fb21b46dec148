package app.ui8

import S0.F1_2
import S0.o
import androidx.compose.ui.node.g_2
import app.compose.screen.ThemeLocals
import app.providers.MutedParticipantListProvider
import app.theme.shape.RoundedCornerShapes
import app.typography.Typography
import app.ui.dimens11.Dimens
import app.wearable.ui.ContinueButtonDefaults
import styling.ShapedTextStyle

// Column with an optional header, the title and subtitle strings and the two actions.
internal class AnimatedLabelContent(
    private val subtitleRes: Int?,
    private val titleRes: Int,
    private val onPrimary: () -> Unit,
    private val enabled: Boolean,
    private val onSecondary: () -> Unit
) : iK.q_2<
    k0.q_2,
    SJ.n_2,
    o,
    Int,
    Unit> {

    override operator fun invoke(
        animatedContentScope: k0.q_2,
        pair: SJ.n_2,
        composer: o,
        int: Int
    ) {
        val modifier = t0.q0_2.j(
            h1.k_2.a_2.a,
            Dimens.screenPadding,
            Dimens.topPadding,
            Dimens.screenPadding,
            0.0f,
            8
        )
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.a_2.c,
            h1.e_2.a_2.m,
            composer,
            0
        ).let { measurePolicy ->
            val hashCode = composer.m().hashCode()
            val currentCompositionLocalMap = composer.p()
            h1.j_2.c(composer, modifier).let { modifier ->
                val constructor = g_2.a_2.b_6
                if (composer.l() == null) {
                    D.a_2.i()
                }
                composer.F()
                if (composer.h()) {
                    composer.G(constructor)
                } else {
                    composer.q()
                }
                F1_2.c(
                    composer,
                    g_2.a_2.f_4,
                    measurePolicy
                )
                F1_2.c(
                    composer,
                    g_2.a_2.e_4,
                    currentCompositionLocalMap
                )
                val g = g_2.a_2.g
                // applyPair runs when h() is true or z() no longer equals the hash read from m()
                // above.
                if (composer.h() || composer.z() != hashCode) {
                    MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, g)
                }
                F1_2.c(
                    composer,
                    g_2.a_2.d_5,
                    modifier
                )
                if (subtitleRes != null) {
                    composer.P(644065965)
                    ContentUpdater.Label(
                        6,
                        composer,
                        t0.E0_2.e(
                            h1.k_2.a_2.a,
                            1.0f,
                        ),
                        J1.g_2.g(composer, 2131961462)
                    )
                } else {
                    composer.P(643501579)
                }
                composer.I()
                val stringResource = J1.g_2.g(composer, titleRes)
                // Uses the same null test as the header, so header and subtitle text always appear
                // or disappear together.
                val stringResource2: String? = if (subtitleRes == null) {
                    composer.P(-624383576)
                    null
                } else {
                    composer.P(-624383575)
                    J1.g_2.g(composer, subtitleRes)
                }
                composer.I()
                // Both casts throw ClassCastException if the theme locals hold another type.
                val value = (composer.N(ThemeLocals.LocalShapes) as RoundedCornerShapes).radiusL
                val textStyle = (composer.N(ThemeLocals.LocalTypography) as Typography).bodyMedium
                // The button style combines the fixed Dimens.buttonHeight with the theme's radiusL
                // and bodyMedium text style.
                val buttonStyle = ShapedTextStyle(Dimens.buttonHeight, value, textStyle)
                // When subtitleRes is null, the secondary text is passed on as null.
                ContinueButtonDefaults.Buttons(
                    stringResource,
                    onPrimary,
                    stringResource2,
                    buttonStyle,
                    enabled,
                    onSecondary,
                    composer,
                    6,
                    0
                )
                composer.t()
            }
        }
    }
}
