/*
 * Runs one-argument UI callbacks chosen by case index, using target and extra as captured values.
 * The cases are: bring a view into view when it gains focus; continue a questionnaire when a sheet
 * offset reaches the collapsed offset; pass a chat message on when it is swiped from start to end;
 * and copy an animated value into a scroll position.
 */
package app.workout.feedback

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.focus.FocusState
import animation.AnimatedValue
import chatdata.ChatMessage2
import coroutines.CoroutineLauncher
import coroutines.TaskScope
import questionnaire.QuestionnaireSessionResults
import relocation.ViewRequester
import scroll.ScrollPosition
import sheet.SheetCallbacks
import app.ui.dimens11.Dimens
import units.DpValue

class FocusSwipeAction(val caseIndex: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        when (caseIndex) {
            0 -> {
                val scope = this.target as TaskScope
                val requester = this.extra as ViewRequester
                val focusState = p as FocusState
                if (focusState.isFocused) {
                    // Only gaining focus launches the coroutine; losing focus does nothing.
                    CoroutineLauncher.launch(scope, null, null, BringIntoViewCoroutine(requester, null), 3)
                }
                return Unit
            }

            1 -> {
                val results = this.target as QuestionnaireSessionResults
                val onContinue = this.extra as Function0<*>
                val offset = p as DpValue?
                val threshold = Dimens.collapsedOffset
                // A null offset never continues, and a completed questionnaire never continues
                // either.
                if ((if (offset == null) false else DpValue.equalsValue(offset.value, threshold)) && !results.isCompleted) {
                    onContinue.invoke()
                }
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onSwipe = this.target as Function1<Any?, Any?>
                val message = this.extra as ChatMessage2
                val value = p as SwipeToDismissBoxValue
                if (value == SwipeToDismissBoxValue.StartToEnd) {
                    onSwipe.invoke(message)
                }
                // Returns false for every value, StartToEnd included.
                return false
            }

            else -> {
                val position = this.target as ScrollPosition
                val callbacks = this.extra as SheetCallbacks
                // The animated value must be a Number, which is converted to Float before onChange
                // is notified.
                position.setOffset(((p as AnimatedValue<*, *>).currentValue() as Number).toFloat())
                callbacks.onChange.invoke()
                return Unit
            }
        }
    }
}
