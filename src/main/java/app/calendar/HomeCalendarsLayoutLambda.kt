package app.calendar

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
    val expandedState: S0.t0_2<Boolean>,
    val onToggle: Function0<Unit>,
    val selectedDate: S0.t0_2<Date?>
) : Function3<k0.L_2, S0.o, Int, Unit> {
    override fun invoke(
        scope: k0.L_2,
        composer: S0.o,
        changed: Int
    ) {
        // Column node emitted inline: measure policy, composition locals and modifier.
        val measurePolicy = androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.a_2.c,
            h1.e_2.a_2.m,
            composer,
            0
        )
        val compositeKeyHash = composer.m().hashCode()
        val localMap = composer.p()
        val modifierCompanion = h1.k_2.a_2.a
        val materializedModifier = h1.j_2.c(composer, modifierCompanion)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_6
        // The node is emitted only when l() returns non-null. If throwInvalidApplier returns, a
        // NullPointerException stops the emit.
        if (composer.l() == null) {
            throwInvalidApplier()
            throw NullPointerException()
        }
        composer.F()
        if (composer.h()) {
            composer.G(constructor)
        } else {
            composer.q()
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The hash is applied only when h() is true or it differs from what z() returns. Matching
        // hashes skip the call.
        if (composer.h() || composer.z() != compositeKeyHash) {
            MutedParticipantListProvider.applyPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
        if (showLoading) {
            composer.P(-1576776306)
            CalendarDivider(null, composer, 0)
            composer.I()
        } else {
            composer.P(-1576775315)
            // Only the fourth padding value depends on isCompact: sizeEight when compact,
            // sizeSixteen otherwise.
            val heightDp = if (isCompact) Dimens.sizeEight else Dimens.sizeSixteen
            val modifier = t0.q0_2.j(
                modifierCompanion,
                0.0f,
                Dimens.sizeSixteen,
                0.0f,
                heightDp,
                5
            )
            val calendar = dateRange
            // The counts are read with a null-safe call, so a null dateRange still reaches
            // showMonthlyView through unboxInt.
            val sessionsDone = AppUtils.unboxInt(calendar?.sessionsDone)
            val sessionsCommitted = AppUtils.unboxInt(calendar?.sessionsCommitted)
            val isExpanded = expandedState.value
            val onToggleChanged = composer.O(onToggle)
            var toggleAction = composer.z()
            // The toggle action is rebuilt only when onToggle changed or z() returned S0.o.a_2.a.
            // Otherwise the stored StateActionLambda of kind 2 is reused.
            if (onToggleChanged || toggleAction == S0.o.a_2.a) {
                toggleAction = StateActionLambda(expandedState, selectedDate, onToggle, 2)
                composer.s(toggleAction)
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
            composer.I()
        }
        composer.t()
    }
}
