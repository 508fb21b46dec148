/*
 * Renders one state of an AnimatedContent transition by emitting a vertical layout node directly
 * through the Composer. The node goes through the usual lifecycle: measure policy, locals and
 * modifier are set first, and then children are emitted. The children are an optional header
 * label, then a button pair whose labels come from titleRes and subtitleRes and whose style comes
 * from the current theme. All input arrives through constructor fields.
 */
package app.ui8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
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
) : Function4<
    AnimatedContentScope,
    Pair,
    Composer,
    Int,
    Unit> {

    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        pair: Pair,
        composer: Composer,
        int: Int
    ) {
        // Padding is applied on start, top and end only, so the buttons sit flush with the bottom.
        val modifier = Modifier.padding(start = Dimens.screenPadding, top = Dimens.topPadding, end = Dimens.screenPadding)
        androidx.compose.foundation.layout.b_2.a(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        ).let { measurePolicy ->
            val hashCode = composer.compositeKeyHashCode.hashCode()
            // Read before the node opens, so the node gets the locals in effect at this call site.
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            h1.j_2.c(composer, modifier).let { modifier ->
                val constructor = g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                // Opens a reusable node that the endNode call at the end of the block must close;
                // without that call the node tree stays unbalanced.
                composer.startReusableNode()
                // While inserting (first composition), a fresh node is built from the constructor;
                // on recomposition the existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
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
                // applyPair runs on insert, or when the remembered value differs from this
                // composite key hash; otherwise the stored state is left as it is.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, g)
                }
                F1_2.c(
                    composer,
                    g_2.a_2.d_5,
                    modifier
                )
                // A non-null subtitleRes also decides the header, but the header text comes from
                // its own fixed resource, not from subtitleRes.
                if (subtitleRes != null) {
                    composer.startReplaceGroup(644065965)
                    ContentUpdater.Label(
                        6,
                        composer,
                        Modifier.fillMaxWidth(1.0f),
                        J1.g_2.g(composer, 2131961462)
                    )
                } else {
                    composer.startReplaceGroup(643501579)
                }
                // Each branch opens a replace group with its own key, so switching between header
                // and no header swaps slot groups instead of corrupting them.
                composer.endReplaceGroup()
                val stringResource = J1.g_2.g(composer, titleRes)
                // When subtitleRes is null, the secondary label passed to Buttons is null.
                val stringResource2: String? = if (subtitleRes == null) {
                    composer.startReplaceGroup(-624383576)
                    null
                } else {
                    composer.startReplaceGroup(-624383575)
                    J1.g_2.g(composer, subtitleRes)
                }
                composer.endReplaceGroup()
                // Both casts assume the theme provides RoundedCornerShapes and Typography; any
                // other type throws ClassCastException.
                val value = (composer.consume(ThemeLocals.LocalShapes) as RoundedCornerShapes).radiusL
                val textStyle = (composer.consume(ThemeLocals.LocalTypography) as Typography).bodyMedium
                val buttonStyle = ShapedTextStyle(Dimens.buttonHeight, value, textStyle)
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
                composer.endNode()
            }
        }
    }
}
