/*
 * Supplies a three-argument content body that either draws the calendar header from a HomeUiState
 * or lays out BrinoNorScreen.Screen for a BrinoNorViewModel. Both bodies read the Composer and the
 * change bits from p2 and p3, and skip to the group end when the composer's check is false. Only
 * the second body uses p1, as PaddingValues. It reads the view model's current UI state and keeps
 * two method references in remembered slots, rebuilt when changed(viewModel) is true.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarComposables
import spacing.Spacing
import homestate.HomeUiState
import kotlin.jvm.functions.Function0
import brinonor.BrinoNorScreen
import brinonor.BrinoNorViewModel
/**
 * One class with two bodies. Kind 0 takes a HomeUiState as `target` and draws the calendar header.
 * Any other kind takes an BrinoNorViewModel and draws the OS selection screen inside the given
 * padding.
 */
class HomeSlotContent(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as HomeUiState
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kind 0 never marks p1, so only the values 16 and 1 matter: changed = 16 makes
                // the first argument false, and 0 makes it true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    CalendarComposables.CalendarHeader(state.showCalendar, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val viewModel = target as BrinoNorViewModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1 and 2 (mask 6) are filled only when both are clear: 4 if
                // composer.changedInstance(paddingValues) returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(paddingValues)) 4 else 2)
                }
                // 0x13 keeps 16, 2 and 1, and 18 is 16+2. With changed 16 and unchanged padding,
                // changed becomes 18 and the first argument is false. Changed padding gives 20,
                // masked to 16, so the screen is drawn.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val value = viewModel.uiState.value
                    // The order of the modifiers is fixed: the passed padding first, then
                    // Spacing.m, then Modifier.fillMaxSize().
                    val modifier = Modifier.padding(paddingValues).padding(Spacing.m).then(Modifier.fillMaxSize())
                    val items = value.items
                    val selectedItem = value.selectedItem
                    val isNextEnabled = value.isNextEnabled
                    // Each reference has its own changed(viewModel) call and slot, so a different
                    // view model replaces both. onAnswer is built with arity 1 and onNext with
                    // arity 0.
                    val answerChanged = composer.changed(viewModel)
                    var onAnswer = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (answerChanged || onAnswer === empty) {
                        val reference = BrinoNorScreen.OnAnswerReference(
                            1, viewModel, BrinoNorViewModel::class.java, "onAnswer",
                            "onAnswer(Lcom/talratix/guarda/wearable/common/ui/brinonor/OSItem;)V", 0
                        )
                        composer.updateRememberedValue(reference)
                        onAnswer = reference
                    }
                    val nextChanged = composer.changed(viewModel)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        val reference = BrinoNorScreen.OnNextReference(
                            0, viewModel, BrinoNorViewModel::class.java, "onNext", "onNext()V", 0
                        )
                        composer.updateRememberedValue(reference)
                        onNext = reference
                    }
                    // The last argument is 0, so none of this body's change bits are forwarded to
                    // the screen.
                    BrinoNorScreen.Screen(
                        modifier, items, selectedItem, isNextEnabled, onAnswer as Function1<Any?, Any?>,
                        onNext as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
