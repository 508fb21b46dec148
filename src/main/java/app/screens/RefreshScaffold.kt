/*
 * Builds a box layout node aligned to the top start with two children. The first is a SwipeRefresh
 * container driven by state.isRefreshing and viewModel::onRefresh, whose content is a
 * SwipeRefreshContent built from the scaffold's padding, state and viewModel. The second is a
 * BackButton at the bottom center that calls viewModel::onBack and receives state.isNextWeek().
 * Both callbacks are read from and written to successive remembered slots, so they must be read in
 * the same order on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import app.components.Refresh
import app.compose.NodeUpdates
/** Scaffold body: the swipe-to-refresh list with the back button on top. */
class RefreshScaffold(
    @JvmField val state: WeekPlanUiState,
    @JvmField val viewModel: WeekPlanViewModel,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val paddingValues = o1 as PaddingValues
        val composer = o2 as Composer
        var changed = o3 as Int
        // Bits 1–2 of changed are filled in only when both are clear: 4 when
        // composer.changedInstance(paddingValues) is true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(paddingValues)) 4 else 2
        }
        // 0x13 keeps bits 0, 1 and 4, and only 18 (bits 1 and 4 set, bit 0 clear) gives false.
        // With changed = 0 and paddingValues unchanged, the step above sets the value 2, and 2 and
        // 0x13 = 2, so the body still runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val boxPolicy = t0.i_2.d(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val materialized = h1.j_2.c(composer, modifierCompanion)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            // The node is created on insertion and reused afterwards. Its policy, locals, key hash
            // and modifier are written before SwipeRefresh and BackButton compose into it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val isRefreshing = state.isRefreshing
            val refreshChanged = composer.changed(viewModel)
            var onRefresh = composer.rememberedValue()
            val empty = Composer.Empty
            // A new viewModel::onRefresh reference is stored only when composer.changed(viewModel) is
            // true or the read value equals Composer.Empty. Otherwise the earlier value is reused.
            if (refreshChanged || onRefresh == empty) {
                val reference = viewModel::onRefresh
                composer.updateRememberedValue(reference)
                onRefresh = reference
            }
            Refresh.SwipeRefresh(
                null, isRefreshing, onRefresh as () -> Unit, false, null,
                a1.j_2.c(732727703, SwipeRefreshContent(paddingValues, state, viewModel), composer), composer,
                196608, 25
            )
            val alignment = Alignment.BottomCenter
            val alignedModifier = t0.n_2.a.e(modifierCompanion, alignment)
            val isNextWeek = state.isNextWeek()
            // viewModel is checked again here because this changed call and its remembered slot
            // belong to onBack, apart from the ones used for onRefresh.
            val backChanged = composer.changed(viewModel)
            var onBack = composer.rememberedValue()
            if (backChanged || onBack == empty) {
                val reference = viewModel::onBack
                composer.updateRememberedValue(reference)
                onBack = reference
            }
            PlanPreviewScreen.BackButton(0, composer, alignedModifier, onBack as () -> Unit, isNextWeek)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
