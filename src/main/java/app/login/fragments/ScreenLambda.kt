/*
 * Bundles several composable content calls, an enrollment state update and an alignment
 * calculation behind one two-argument function whose invoke branches on caseIndex. In the
 * composable cases s0 is the Composer, and the captured fragment, activity, state, item, modifier
 * or callback is forwarded with updateChangedFlags(1) while s1 is ignored. Case 3 writes a new
 * enrollment UI state, and case 5 draws a workout screen with a remembered click adapter. Every
 * index above 8 computes a packed offset.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.enrollment5.EnrollmentViewModel
import app.home.cards.RetryButton
import app.navigation2.ButtonClickAdapter
import app.sessions2.SessionItemView
import app.ui.components4.ProgressBar
import app.ui.lambdas.ClassWorkoutScreen
import app.workout.whiteboard.ClassWorkoutViewModel
import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment
import com.talratix.guarda.move.workout.preview.ui.WorkoutKickOffActivity
import com.talratix.guarda.update.ui.UpdateActivity
import screen.ScreenContent
import screenstate.ScreenState
import sessions.SessionItem

/**
 * Two-argument callbacks; [caseIndex] selects which one runs with the [captured] value.
 */
class ScreenLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The changed value is discarded; only captured and caseIndex are kept.
     */
    constructor(changed: Int, caseIndex: Int, captured: Any?) : this(captured, caseIndex)

    override fun invoke(
        s0: Any?,
        s1: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = captured as StartTortaToCodeFragment
                val composer = s0 as Composer
                fragment.Content(composer, updateChangedFlags(1))
                return Unit
            }

            1 -> {
                val onClick = captured as () -> Unit
                val composer = s0 as Composer
                RetryButton(onClick, composer, updateChangedFlags(1))
                return Unit
            }

            2 -> {
                val state = captured as ScreenState
                val composer = s0 as Composer
                ScreenContent(state, composer, updateChangedFlags(1))
                return Unit
            }

            3 -> {
                val viewModel = captured as EnrollmentViewModel
                // In this branch s0 and s1 are an item count and a progress value, not a Composer.
                val count = s0 as Int
                val progress = s1 as Float
                val state = viewModel.mutableUiState
                val current = viewModel.mutableUiState.value
                // hasItems follows the count: count 0 with progress 0.5f gives hasItems false,
                // while count 3 gives true; all other fields are copied from the current value.
                state.value = current.copy(itemCount = count, progress = progress, hasItems = count > 0)
                return Unit
            }

            4 -> {
                val activity = captured as UpdateActivity
                val composer = s0 as Composer
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }

            5 -> {
                val viewModel = captured as ClassWorkoutViewModel
                val composer = s0 as Composer
                val changed = s1 as Int
                // Here s1 holds the changed flags: changed = 2 passes false and 0 to the composer,
                // changed = 3 passes true and 1, and a true result runs the body instead of
                // skipping the group.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Compares the view model with the one recorded during the previous
                    // composition, so a new instance forces a new adapter.
                    val changedInstance = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    // Remember the click callback for this view model.
                    if (changedInstance || onClick === Composer.Empty) {
                        // A new adapter is built only when changedInstance is true or z returned
                        // Composer.Empty; otherwise the stored one is reused.
                        onClick = ButtonClickAdapter(viewModel, 5)
                        // This write must follow the rememberedValue read at the same slot; it
                        // replaces the callback that the next composition will read.
                        composer.updateRememberedValue(onClick)
                    }
                    // Called with changed flags 0, unlike the other composable branches.
                    ClassWorkoutScreen(onClick as () -> Unit, composer, 0)
                } else {
                    // When the group is skipped, previously emitted content is kept and no new
                    // adapter is created.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val modifier = captured as Modifier
                val composer = s0 as Composer
                ProgressBar(modifier, composer, updateChangedFlags(1))
                return Unit
            }

            7 -> {
                val item = captured as SessionItem
                val composer = s0 as Composer
                SessionItemView(item, composer, updateChangedFlags(1))
                return Unit
            }

            8 -> {
                val activity = captured as WorkoutKickOffActivity
                val composer = s0 as Composer
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }

            else -> {
                // Vertical offset aligned within the given size.
                val alignment = captured as Alignment.c_2
                val size = s0 as a2.l_2
                // The upper 32 bits stay zero and the lower 32 bits hold alignment.a(0, low 32
                // bits of size.a); a result of -3 is stored as 0xFFFFFFFD, not sign-extended.
                val packed = (0L shl 32) or
                    (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return a2.j_2(packed)
            }
        }
    }
}
