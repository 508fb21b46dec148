/*
 * Packs four unrelated callbacks into one function class chosen by type: a text-field focus
 * handler, a selector-wheel value snapper, a navigation destination for achieved badges, and a
 * builder of celebration UI state. The three constructor values and the invoked argument are cast
 * per type, so each caller must pass the matching kinds or invoke throws ClassCastException. The
 * first three branches return Unit. Only the celebration branch returns a real value, a copied
 * CelebrationUiState.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import badges.AchievedBadgesRoute
import badges.DailyBadgesContent
import badges.ui.BadgesViewModel
import app.celebration.CelebrationContent
import celebration.CelebrationUiState
import app.celebration.text.CelebrationMessage
import app.celebration.text.CelebrationTitle
import app.common.numbers.orZero
import app.move.celebration.CelebrationData
import app.move.celebration.CelebrationType2
import app.move.celebration.CelebrationType2.ActivityCelebration
import app.move.celebration.CelebrationType2.StepsCelebration
import app.selectorwheel.findClosestValue
import app.textfield.TextFieldValidationState
import com.talratix.guarda.move.common.celebration.CelebrationType

internal class ScreenStateLambda(
    private val currentState: Any?,
    private val availableValues: Any?,
    private val currentStateChange: Any?,
    private val type: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newState: Any?): Any? {
        when (type) {
            0 -> {
                val inputField = currentState as TextFieldValidationState
                val hadFocus = availableValues as MutableState<Boolean>
                val focusState = currentStateChange as MutableState<Boolean>
                val isFocused = newState as Boolean
                // Gaining focus always notifies the field and records true. Losing focus while
                // hadFocus is false returns early and leaves focusState untouched; otherwise
                // errors are switched on and false is recorded.
                when (isFocused) {
                    true -> inputField.onFocusGained()
                    false -> {
                        // Errors are only shown once a focused field loses focus
                        if (!hadFocus.value) {
                            return Unit
                        }
                        inputField.enableShowErrors(true)
                    }
                }
                focusState.value = isFocused
                return Unit
            }

            1 -> {
                val selectedValue = currentState as Float?
                val values = availableValues as List<Float>
                val onValueChange = currentStateChange as (Any?) -> Unit
                val value = newState as Float
                // The callback fires only when nothing is selected yet or the value differs from
                // the selection. It receives findClosestValue's result for the list of values, not
                // the raw value.
                if (selectedValue == null || value != selectedValue) {
                    val closestStateRange = findClosestValue(value, values)
                    onValueChange(closestStateRange)
                }
                return Unit
            }

            2 -> {
                val badgesViewModel = currentState as BadgesViewModel
                val contentPadding = availableValues as PaddingValues
                val onBack = currentStateChange as () -> Unit
                val navGraphBuilder = newState as NavGraphBuilder
                // Registers the destination on the graph being built under
                // AchievedBadgesRoute.ROUTE. The composable uses the view model, padding and back
                // action captured when this lambda was created.
                navGraphBuilder.composable(AchievedBadgesRoute.ROUTE) {
                    DailyBadgesContent(badgesViewModel, contentPadding, onBack)
                }
                return Unit
            }

            else -> {
                val celebration = currentState as CelebrationType2
                val name = availableValues as String
                val celebrationData = currentStateChange as CelebrationData
                val uiState = newState as CelebrationUiState

                val isActivity = celebration is ActivityCelebration
                // These whens over celebration name every subtype without an else and are used as
                // expressions. A new CelebrationType2 subtype therefore stops this code from
                // compiling until each when handles it.
                val celebrationType = when (celebration) {
                    is ActivityCelebration -> CelebrationType.ACTIVITIES
                    is StepsCelebration -> CelebrationType.STEPS
                }

                val title = when (celebration) {
                    is ActivityCelebration.GoalReached -> CelebrationTitle.Resource(2131960080)
                    is ActivityCelebration.Completed -> CelebrationTitle.Resource(2131960078)
                    is ActivityCelebration.Personal -> CelebrationTitle.Text(name)
                    is StepsCelebration.GoalReached -> CelebrationTitle.Resource(2131960084)
                    is StepsCelebration.Streak -> CelebrationTitle.Resource(2131960085)
                    is StepsCelebration.Personal -> CelebrationTitle.Resource(2131960086)
                }

                // The progress of the other celebration kind is shown as complete
                val stepsProgress = if (celebration is StepsCelebration) celebrationData.progress.orZero() else 1.0f
                // Exactly one kind takes celebrationData.progress. For example, a StepsCelebration
                // with progress 0.4 gives steps 0.4 and activities 1.0.
                val activitiesProgress = if (isActivity) celebrationData.progress.orZero() else 1.0f

                val message = when (celebration) {
                    is ActivityCelebration.GoalReached -> CelebrationMessage.Formatted(2131960076, name)
                    is ActivityCelebration.Completed -> CelebrationMessage.Resource(2131960074)
                    is ActivityCelebration.Personal -> CelebrationMessage.Resource(2131960075)
                    is StepsCelebration.GoalReached -> CelebrationMessage.Resource(2131960081)
                    is StepsCelebration.Streak -> CelebrationMessage.Streak(
                        when (celebration.count) {
                            // Streak counts 2 to 6 each have their own message; any other count,
                            // such as 1 or 7, falls to the last resource.
                            2 -> 2131960089
                            3 -> 2131960090
                            4 -> 2131960091
                            5 -> 2131960092
                            6 -> 2131960093
                            else -> 2131960094
                        }
                    )
                    is StepsCelebration.Personal -> CelebrationMessage.Formatted(2131960082, name)
                }

                // Only type, title and content are replaced; every other field of the incoming
                // uiState is kept.
                return uiState.copy(
                    type = celebrationType,
                    title = title,
                    content = CelebrationContent.Progress(
                        celebrationData.weekDay,
                        stepsProgress,
                        activitiesProgress,
                        message
                    )
                )
            }
        }
    }
}
