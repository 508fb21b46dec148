/*
 * Holds four unrelated callbacks in one Function1 and picks one by index, casting the two captured
 * values and the argument to that case's types. Case 0 registers the story destination, case 1
 * updates a chat message, case 2 configures a constraint, and the default fills pain-description
 * state. Cases 0 and 2 mutate their argument and return Unit, while the others return a new state
 * copy.
 */
package academy.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.AppUtils
import app.game.components.buildRouteDeepLink
import app.navigation18.ActivityNavigationObserver
import chat.ui.ChatUiState
import com.talratix.guarda.R
import com.talratix.guarda.chat.logic.domain.message.MessageState
import enrollment.painDescriptions.EnrollmentPainDescriptions
import enrollment.painDescriptions.PainfulActivityConfigs
import app.login.state.PainDescriptionsUiState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import util.CollectionUtils

// Shared lambda body; [index] selects which captured-value lambda this instance runs.
class StoryNavLambda(val index: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val context = first as Context
                val navGraph = second as ActivityNavigationObserver
                val navGraphBuilder = p1 as NavGraphBuilder
                val deep_link_academy = AppUtils.buildDeepLink(context, R.string.deep_link_academy)
                // Exactly one deep link reaches the story route. It is built from the academy URI
                // string with an empty map and a no-op builder.
                val deepLinks = CollectionUtils.listOfSingle(
                    buildRouteDeepLink(
                        StoryPlayerRoute::class,
                        deep_link_academy,
                        emptyMap(),
                        EmptyLambda
                    )
                )
                // The screen receives only navGraph; this registration passes it no route fields.
                navGraphBuilder.composable<StoryPlayerRoute>(deepLinks = deepLinks) {
                    AcademyStoryPlayerScreen(navGraph)
                }
                return Unit
            }

            1 -> {
                val messageUuid = first as String
                val newState = second as MessageState
                val state = p1 as ChatUiState
                // Every message whose uuid matches gets newState, including duplicates. With no
                // match, the result is an equal copy.
                return state.copy(
                    messages = state.messages.map { if (it.uuid == messageUuid) it.copy(state = newState) else it }
                )
            }

            2 -> {
                val taskCode = first as RomUtils.TaskCode
                val timing = second as EvaluationTiming
                val builder = p1 as Constraint.ConstraintBuilder
                // The chained setters configure the same builder in place, ending with order 5.
                builder.setConstraintDirection(Constraint.ConstraintDirection.NONE)
                    .withFeedbackTask(taskCode)
                    .setEvaluationTiming(timing)
                    .order = 5
                return Unit
            }

            else -> {
                val painfulActivitiesArray = first as PainfulActivityConfigs
                val savedInput = second as EnrollmentPainDescriptions
                val state = p1 as PainDescriptionsUiState
                // Saved keys are matched to configured activities by key, and unknown keys are
                // dropped. Null or empty saved data gives an empty selection. Non-empty free text
                // shows and prefills the other-reason field; otherwise that field is an empty
                // string.
                return state.copy(
                    painfulActivitiesList = painfulActivitiesArray.painfulActivities,
                    selectedPainfulActivitiesList = savedInput.data?.painfulActivities?.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { painfulActivity -> painfulActivitiesArray.painfulActivities.find { it.key == painfulActivity } }
                        ?: emptyList(),
                    showOtherReasonText = !savedInput.data?.freeText.isNullOrEmpty(),
                    otherReason = savedInput.data?.freeText ?: ""
                )
            }
        }
    }
}
