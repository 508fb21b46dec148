/*
 * Composes pod slipping tips inside one full-width layout node whose children are start-aligned
 * and spaced by Dimens.itemSpacing. Each tip gets a CardWithRoundedCorners whose content is
 * FirmwareComposableLambda case 0 capturing that tip. The body runs inside a restart group. After
 * the body runs or is skipped, a returned scope receives a RecomposeLambda holding the caller's
 * changed value and uiState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.firmware.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.node.g_2
import app.compose.outlines.ComposerImplOutlines
import app.recompose.RecomposeLambda
import app.ui.cards.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import h1.j_2
import pod.slippingtip.PodSlippingTipsUiState
// Shows one rounded card per slipping tip in a full-width column.
fun PodSlippingTipsContent(uiState: PodSlippingTipsUiState, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1328107049)
    // dirty ORs 4 (uiState changed) or 2 (unchanged) into the caller's flags. With changed 0 and
    // an equal uiState, dirty is 2, and since 2 and 3 equals 2, shouldExecute gets false.
    val dirty = (if (composerImpl.changed(uiState)) 4 else 2) or changed
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        val arrangement = Arrangement.Start
        val measurePolicy = b_2.a(androidx.compose.foundation.layout.a_2.g(Dimens.itemSpacing), Alignment.Start, composerImpl, 0)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.S()
        val materializedModifier = j_2.c(composerImpl, modifier)
        val constructor = g_2.a_2.b_6
        // The node order matches case 0 of FirmwareComposableLambda: open the node, create or
        // reuse it, set the policy, locals, key hash and modifier, then emit the children.
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        F1_2.c(composerImpl, g_2.a_2.f_4, measurePolicy)
        F1_2.c(composerImpl, g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = g_2.a_2.g
        if (composerImpl.S || composerImpl.rememberedValue() != hashCode) {
            ComposerImplOutlines.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        F1_2.c(composerImpl, g_2.a_2.d_5, materializedModifier)
        composerImpl.startReplaceGroup(-325553192)
        // Cards follow list order, and an empty list leaves the node with no children. Each card's
        // content lambda is keyed -40201970 and captures only its own tip.
        for (tip in uiState.podSlippingTips) {
            CardWithRoundedCorners(
                null,
                0L,
                null,
                0.0f,
                null,
                null,
                false,
                false,
                null,
                a1.j_2.c(-40201970, FirmwareComposableLambda(0, tip), composerImpl),
                composerImpl,
                805306368,
                511,
            )
        }
        composerImpl.X(false)
        composerImpl.X(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.Z()
    // The scope is updated only when one is returned, and the stored lambda gets the original
    // changed value, not dirty.
    if (scope != null) {
        scope.d = RecomposeLambda(changed, 1, uiState)
    }
}
