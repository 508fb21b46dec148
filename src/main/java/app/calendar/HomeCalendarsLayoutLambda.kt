/*
 * Emits one layout node by hand. It takes the measurePolicy, localMap and materializedModifier,
 * opens a reusable node, creates it or reuses it, and writes those values into it. It then emits
 * either CalendarDivider while showLoading holds, or CalendarComponents.showMonthlyView fed with
 * session counts from dateRange and a remembered toggle action. The startReusableNode, createNode
 * or useNode, and endNode calls must stay paired and in this order, or the composer's node stack
 * goes out of balance.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.StateActionLambda
import app.sections.WeeklyCalendar
import app.onboarding.ui.AppUtils
import app.util.throwInvalidApplier
import app.home.cards.CalendarComponents
import app.providers.MutedParticipantListProvider
import app.ui.dimens11.Dimens
import java.util.Date

class HomeCalendarsLayoutLambda(
    val showLoading: Boolean,
    val isCompact: Boolean,
    val dateRange: WeeklyCalendar?,
    val expandedState: MutableState<Boolean>,
    val onToggle: Function0<Unit>,
    val selectedDate: MutableState<Date?>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Column node emitted inline: measure policy, composition locals and modifier.
        val measurePolicy = androidx.compose.foundation.layout.b_2.a(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        )
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val materializedModifier = h1.j_2.c(composer, modifierCompanion)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_6
        // With a null applier, throwInvalidApplier runs first. The NullPointerException after it
        // is reached only if that call returns.
        if (composer.applier == null) {
            throwInvalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first insertion, createNode builds the node from constructor. On later
        // recompositions, useNode steps onto the existing node instead.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged hash costs no write during recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            MutedParticipantListProvider.applyPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
        if (showLoading) {
            // Separate replace-group keys keep the loading and loaded branches apart. Flipping
            // showLoading therefore replaces the branch's slots rather than reusing them.
            composer.startReplaceGroup(-1576776306)
            CalendarDivider(null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1576775315)
            // Compact layouts get a bottom padding of sizeEight instead of sizeSixteen. The top
            // padding stays sizeSixteen either way.
            val heightDp = if (isCompact) Dimens.sizeEight else Dimens.sizeSixteen
            val modifier = modifierCompanion.padding(top = Dimens.sizeSixteen, bottom = heightDp)
            val calendar = dateRange
            // A null dateRange passes null to unboxInt for both counts.
            val sessionsDone = AppUtils.unboxInt(calendar?.sessionsDone)
            val sessionsCommitted = AppUtils.unboxInt(calendar?.sessionsCommitted)
            val isExpanded = expandedState.value
            val onToggleChanged = composer.changedInstance(onToggle)
            var toggleAction = composer.rememberedValue()
            // The toggle action is rebuilt only when onToggle changed or z() returned Composer.Empty.
            // Otherwise the stored StateActionLambda of kind 2 is reused.
            if (onToggleChanged || toggleAction == Composer.Empty) {
                toggleAction = StateActionLambda(expandedState, selectedDate, onToggle, 2)
                composer.updateRememberedValue(toggleAction)
            }
            CalendarComponents.showMonthlyView(
                modifier,
                sessionsDone,
                sessionsCommitted,
                isExpanded,
                toggleAction as Function0<Unit>,
                composer,
                0
            )
            composer.endReplaceGroup()
        }
        // endNode closes the node opened by startReusableNode, after whichever replace group ran
        // has ended.
        composer.endNode()
    }
}
