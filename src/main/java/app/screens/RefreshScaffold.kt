package app.screens

import S0.F1_2
import app.components.Refresh
import app.compose.NodeUpdates
import t0.s0_2

/** Scaffold body: the swipe-to-refresh list with the back button on top. */
class RefreshScaffold(
    @JvmField val state: WeekPlanUiState,
    @JvmField val viewModel: WeekPlanViewModel,
) : iK.p_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val paddingValues = o1 as s0_2
        val composer = o2 as S0.o
        var changed = o3 as Int
        // Bits 1–2 of changed are filled in only when both are clear: 4 when
        // composer.O(paddingValues) is true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.O(paddingValues)) 4 else 2
        }
        // Worked example: changed = 16 plus 2 from the check above gives 18, and (18 and 0x13) ==
        // 18 makes the second argument false. 20 gives true.
        if (composer.r(changed and 1, (changed and 0x13) != 18)) {
            val boxPolicy = t0.i_2.d(h1.e_2.a_2.a, false)
            val keyHash = composer.m().hashCode()
            val localMap = composer.p()
            val modifierCompanion = h1.k_2.a_2.a
            val materialized = h1.j_2.c(composer, modifierCompanion)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(nodeConstructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.h() || composer.z() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val isRefreshing = state.isRefreshing
            val refreshChanged = composer.C(viewModel)
            var onRefresh = composer.z()
            val empty = S0.o.a_2.a
            // A new viewModel::onRefresh reference is stored only when composer.C(viewModel) is
            // true or the read value equals S0.o.a_2.a. Otherwise the earlier value is reused.
            if (refreshChanged || onRefresh == empty) {
                val reference = viewModel::onRefresh
                composer.s(reference)
                onRefresh = reference
            }
            Refresh.SwipeRefresh(
                null, isRefreshing, onRefresh as () -> Unit, false, null,
                a1.j_2.c(732727703, SwipeRefreshContent(paddingValues, state, viewModel), composer), composer,
                196608, 25
            )
            // The back button is emitted after SwipeRefresh inside the same node.
            val alignment = h1.e_2.a_2.h
            val alignedModifier = t0.n_2.a.e(modifierCompanion, alignment)
            val isNextWeek = state.isNextWeek()
            // onBack gets its own read and check, separate from onRefresh, though both depend only
            // on viewModel.
            val backChanged = composer.C(viewModel)
            var onBack = composer.z()
            if (backChanged || onBack == empty) {
                val reference = viewModel::onBack
                composer.s(reference)
                onBack = reference
            }
            PlanPreviewScreen.BackButton(0, composer, alignedModifier, onBack as () -> Unit, isNextWeek)
            composer.t()
        } else {
            composer.H()
        }
        return Unit
    }
}
