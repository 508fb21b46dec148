/*
 * Dispatches on kind so that one Function1 type can serve four unrelated callbacks. Each branch
 * casts the two captured values and the incoming parameter to the types it expects, so a kind
 * paired with the wrong arguments fails with ClassCastException at the first cast. Kind 0 passes
 * SerializableObjectRoute and a composable screen lambda, with the parameter, to o.a. Kind 1
 * tracks focus, and kind 2 finishes text entry. Every other kind hands the entity and the
 * parameter to the DAO's insertAdapter.
 */
package app.navigation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusManager
import app.navigation18.ActivityNavigationObserver
import app.player.ScreenLambda
import app.ui.composables.CustomClickableTextState
import app.workout.session2.WorkoutSessionStarDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity
import k5.o
// Runs one of four callbacks, chosen by kind, on the two captured values.
class NavigationActionHandler(private val kind: Int, private val first: Any, private val second: Any?) :
    Function1<Any?, Unit> {
    override fun invoke(rawParam1: Any?) {
        when (this.kind) {
            0 -> {
                val navigationObserver = this.first as ActivityNavigationObserver
                val onBackButtonClick = second as () -> Unit
                val navGraphBuilder = rawParam1 as i5.H_2
                // Only the route class and the composable body carry data here; the other
                // arguments are empty collections and nulls.
                o.a(
                    navGraphBuilder,
                    SerializableObjectRoute::class,
                    emptyMap(),
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    ComposableLambda(-616274338, ScreenLambda(2, navigationObserver, onBackButtonClick), true),
                )
            }
            1 -> {
                val focusedState = this.first as MutableState<Boolean>
                val onFocused = this.second as () -> Unit
                val focusState = rawParam1 as l1.H_2
                // The flag mirrors focus on every event, so losing focus resets it to false, while
                // onFocused runs on each event that reports focus.
                focusedState.value = focusState.hasFocus
                if (focusState.hasFocus) {
                    onFocused()
                }
            }
            2 -> {
                val focusManager = this.first as FocusManager
                val textState = second as CustomClickableTextState?
                val value = rawParam1 as Boolean
                focusManager.y(false)
                // A null textState skips both callbacks; otherwise onValueChanged runs before
                // onFinished.
                textState?.onValueChanged(value)
                textState?.onFinished()
            }
            else -> {
                // Reached for any kind other than 0, 1 or 2, negatives included.
                val dao = this.first as WorkoutSessionStarDaoImpl
                val entity = this.second as WorkoutSessionStarEntity
                val connection = rawParam1 as C5.a_2
                dao.insertAdapter.D(connection, entity)
            }
        }
    }
}
