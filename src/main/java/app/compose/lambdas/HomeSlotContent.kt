package app.compose.lambdas

import app.calendar.CalendarComposables
import designsystem.Spacing
import homestate.HomeUiState
import kotlin.jvm.functions.Function0
import brinonor.BrinoNorScreen
import brinonor.BrinoNorViewModel
import t0.E0_2
import t0.q0_2
import t0.s0_2

/**
 * One class with two bodies. Kind 0 takes a HomeUiState as `target` and draws the calendar header.
 * Any other kind takes an BrinoNorViewModel and draws the OS selection screen inside the given
 * padding.
 */
class HomeSlotContent(val target: Any?, val kind: Int) : iK.p_2<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as HomeUiState
                val composer = p2 as S0.o
                val changed = p3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    CalendarComposables.CalendarHeader(state.showCalendar, composer, 0)
                } else {
                    composer.H()
                }
                return Unit
            }
            else -> {
                val viewModel = target as BrinoNorViewModel
                val paddingValues = p1 as s0_2
                val composer = p2 as S0.o
                var changed = p3 as Int
                // Bits 1 and 2 (mask 6) are filled only when both are clear: 4 if
                // composer.O(paddingValues) returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.O(paddingValues)) 4 else 2)
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    // The state is read once, so items, selection and the next-enabled flag all
                    // come from the same value.
                    val value = viewModel.uiState.value
                    // The order of the modifiers is fixed: the passed padding first, then
                    // Spacing.m, then E0_2.c.
                    val modifier = q0_2.f(q0_2.e(h1.k_2.a_2.a, paddingValues), Spacing.m).then(E0_2.c)
                    val items = value.items
                    val selectedItem = value.selectedItem
                    val isNextEnabled = value.isNextEnabled
                    // Each method reference is rebuilt when its check on `viewModel` is true or
                    // the stored value is `empty`.
                    val answerChanged = composer.C(viewModel)
                    var onAnswer = composer.z()
                    val empty = S0.o.a_2.a
                    if (answerChanged || onAnswer === empty) {
                        val reference = BrinoNorScreen.OnAnswerReference(
                            1, viewModel, BrinoNorViewModel::class.java, "onAnswer",
                            "onAnswer(Lcom/talratix/guarda/wearable/common/ui/brinonor/OSItem;)V", 0
                        )
                        composer.s(reference)
                        onAnswer = reference
                    }
                    val nextChanged = composer.C(viewModel)
                    var onNext = composer.z()
                    if (nextChanged || onNext === empty) {
                        val reference = BrinoNorScreen.OnNextReference(
                            0, viewModel, BrinoNorViewModel::class.java, "onNext", "onNext()V", 0
                        )
                        composer.s(reference)
                        onNext = reference
                    }
                    BrinoNorScreen.Screen(
                        modifier, items, selectedItem, isNextEnabled, onAnswer as iK.k_2<Any?, Any?>,
                        onNext as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.H()
                }
                return Unit
            }
        }
    }
}
