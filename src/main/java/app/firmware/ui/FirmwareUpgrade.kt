package app.firmware.ui

import S0.F1_2
import S0.o
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.node.g_2
import app.compose.outlines.ComposerImplOutlines
import app.recompose.RecomposeLambda
import app.ui.cards.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import h1.e_2
import h1.j_2
import h1.k_2
import pod.slippingtip.PodSlippingTipsUiState
import t0.E0_2

// Shows one rounded card per slipping tip in a full-width column.
fun PodSlippingTipsContent(uiState: PodSlippingTipsUiState, composer: o, changed: Int) {
    val composerImpl = composer.j(1328107049)
    // The argument bit is 4 when C(uiState) is true and 2 otherwise, ORed into the caller's
    // changed bits.
    val dirty = (if (composerImpl.C(uiState)) 4 else 2) or changed
    // False only when the low two bits of dirty are exactly 2. For example, changed 0 with C false
    // gives dirty 2.
    if (composerImpl.r(dirty and 1, (dirty and 3) != 2)) {
        val modifier = E0_2.e(k_2.a_2.a, 1.0f)
        val arrangement = a_2.a
        val measurePolicy = b_2.a(a_2.g(Dimens.itemSpacing), e_2.a_2.m, composerImpl, 0)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.S()
        val materializedModifier = j_2.c(composerImpl, modifier)
        val constructor = g_2.a_2.b_6
        composerImpl.F()
        if (composerImpl.S) {
            composerImpl.G(constructor)
        } else {
            composerImpl.q()
        }
        F1_2.c(composerImpl, g_2.a_2.f_4, measurePolicy)
        F1_2.c(composerImpl, g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = g_2.a_2.g
        if (composerImpl.S || composerImpl.z() != hashCode) {
            ComposerImplOutlines.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        F1_2.c(composerImpl, g_2.a_2.d_5, materializedModifier)
        // The loop stays between P(-325553192) and X(false), and X(true) comes after. Keep this
        // call order when editing.
        composerImpl.P(-325553192)
        // An empty tip list emits no cards, but the column itself is still emitted.
        for (tip in uiState.podSlippingTips) {
            // Each card gets its own FirmwareComposableLambda(0, tip) bound to that tip.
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
        composerImpl.H()
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // The stored lambda receives the original changed value, not dirty.
        scope.d = RecomposeLambda(changed, 1, uiState)
    }
}
