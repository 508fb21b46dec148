/*
 * Dispatches a single-argument callback chosen by switchId, fixed at construction, to one of many
 * unrelated actions. Each branch casts receiver and argument to the types it needs, so the creator
 * must pair switchId with a matching receiver and the caller must pass a matching argument.
 * Side-effect branches return Unit; the others return a value: a Boolean, a Page, a restored nav
 * controller, a copied AcademyUiState or a Double. Any switchId not listed, including negatives,
 * falls into the hurdles branch.
 */
package app.ui.compose4

import androidx.compose.ui.layout.LayoutCoordinates
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.s_2
import androidx.lifecycle.viewModelScope
import academy.ui2.AcademyUiState
import app.clinical.form.FormAnswer
import app.clinical.form.FormCondition
import app.clinical.form.FormItem
import app.clinical.form.Page
import app.clinical.form.Question
import app.common.AppUtils
import demographics2.DemographicConditions
import app.exercise3.HurdlesState
import app.model.Exercise
import app.modules.GetStarted
import app.navigation18.NavDirection
import app.navigation.animation.animationOptions
import app.navigation.buildViewIntent
import app.navigation.host.createNavController
import app.navigation3.NavigationTarget
import app.player4.VideoPlayerState
import app.session.ui3.SessionDetailsBaseViewModel
import app.session.ui3.SessionDetailsUiState
import app.session.ui2.ExerciseListContent
import app.session.ui2.SectionItemLambda
import app.session.ui.SessionComposables
import app.session.ui2.SessionCountHeaderItem
import app.session.ui2.SessionDetailsLambda
import app.setup.ui2.ChooseFirstStateJob
import app.setup.ui2.SetupUiState
import app.setup.ui2.SetupViewModel
import app.ui.base.BaseActivity
import com.revenuecat.purchases.CustomerInfo
import com.talratix.guarda.clinical.form.logic.ConditionType
import enrollment.demographics2.EnrollmentDemographicsInfo
import json.JsonElementWriter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import lazylist.ItemListScope
import lists.ListItemLookup
import renravo.goals.RenravoGoalsViewModel
import semantics.PreferenceWriter
import semantics.SemanticsScope
import sessionsetup.toBundle
import workout.audio.WorkoutAudioInstructions

/**
 * Runs one of several small callbacks, selected by [switchId], against [receiver].
 */
internal class ActionHandler(
    private val receiver: Any,
    private val switchId: Int,
) : (Any?) -> Any? {
    /**
     * A receiver or argument of the wrong type fails with ClassCastException where the selected
     * branch first uses it; no branch checks types before casting.
     */
    override fun invoke(text: Any?): Any? {
        when (switchId) {
            // Stores the reported coordinates in the receiver state, passing null through
            // unchanged, so readers of that state see the latest layout.
            0 -> {
                (receiver as MutableState<LayoutCoordinates?>).value = text as LayoutCoordinates?
                return Unit
            }
            // Reports whether the update happened: with no state on the node it changes nothing
            // and returns false; otherwise it sets the enabled flag, makes the three follow-up
            // calls on the node in this order and returns true.
            1 -> {
                val node = receiver as GetStarted
                val enabled = text as Boolean
                var result = false
                
                node.state?.let { value ->
                    value.isEnabled = enabled
                    k_2.f(node).Q()
                    k_2.f(node).P()
                    s_2.a(node)
                    result = true
                }
                
                return result
            }
            2 -> {
                val writer = receiver as JsonElementWriter
                val element = text as JsonElement
                // Writes the element under the writer's last tag, so it belongs to whichever tag
                // was added most recently.
                writer.putElement(writer.tags.last(), element)
                return Unit
            }
            3 -> {
                val activity = receiver as BaseActivity
                // Each direction kind maps to one navigation action on the activity; kinds not
                // matched here are ignored, and the branch still returns Unit.
                when (val direction = text as NavDirection) {
                    is NavDirection.NavigateToActivityDirection -> {
                        val schemeResource = direction.schemeResource
                        val hostResource = direction.hostResource
                        val paths = direction.paths
                        val pathsResources = direction.pathsResources
                        val queries = direction.queries
                        // The direction's arguments are converted to a Bundle and passed to the
                        // view intent as its params.
                        val arguments = direction.arguments.toBundle()
                        val flags = direction.flags
                        val isRedirect = direction.redirect
                        val intent = buildViewIntent(
                            context = activity,
                            schemeResource = schemeResource,
                            hostResource = hostResource,
                            params = arguments,
                            paths = paths,
                            pathsResources = pathsResources,
                            queryParams = queries,
                            flags = flags,
                            isRedirect = isRedirect,
                        )
                        // Custom enter and exit animations are applied only when an animation type
                        // is set; otherwise the options are null and startActivity uses the
                        // default transition.
                        val activityOptions = direction.animationType?.let {
                            ActivityOptions.makeCustomAnimation(
                                activity,
                                it.enterRes,
                                it.exitRes
                            ).toBundle()
                        }
                        activity.startActivity(intent, activityOptions)
                    }
                    is NavDirection.NavigateToFragmentDirection -> {
                        // A popToDestination of -1 means nothing is popped; otherwise the back
                        // stack is popped to that destination, which is kept, before the new
                        // destination is navigated to.
                        if (direction.popToDestination != -1) {
                            activity.navController.backStack.popBackStack(direction.popToDestination, false, true)
                        }
                        activity.navController.navigate(direction.navDirections, direction.animationOptions())
                    }
                    is NavDirection.FinishActivity -> activity.finish()
                    is NavDirection.PopToDirection -> {
                        // With a target, pops to it and honours direction.inclusive to decide
                        // whether the target itself is removed; with -1, only the top entry is
                        // popped.
                        if (direction.popToDestination != -1) {
                            activity.navController.backStack.popBackStack(
                                direction.popToDestination,
                                direction.inclusive,
                                false
                            )
                        } else {
                            activity.navController.popBackStack()
                        }
                    }
                    is NavDirection.NavigateToUrl -> {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setData(direction.uri)
                        }
                        // The URL is opened through an ACTION_VIEW intent launched by AppUtils
                        // rather than by calling startActivity directly.
                        AppUtils.startActivitySafely(activity, intent)
                    }
                    else -> {}
                }
                return Unit
            }
            // Forwards to the view model, which decides itself whether a broadcast is needed.
            4 -> {
                (receiver as RenravoGoalsViewModel).sendBroadcastIfNeeded()
                return Unit
            }
            5 -> {
                val exerciseState = receiver as State<*>
                val player = text as VideoPlayerState
                // The state value must be an Exercise; the player jumps to that exercise's loop
                // start, so a loop beginning at 1500 ms seeks to 1500.
                val currentExercise = exerciseState.value
                val seek = (currentExercise as Exercise).playingLoopFromInMillis
                player.seekTo(seek)
                return Unit
            }
            6 -> {
                val widthState = receiver as MutableIntState
                val coordinates = text as LayoutCoordinates
                // Keeps the upper 32 bits of the returned Long as an int, e.g. 0x0000006400000032
                // becomes 100.
                widthState.intValue = (coordinates.a() shr 32).toInt()
                return Unit
            }
            // toInt keeps the low 32 bits of the returned Long, which are read as float bits; low
            // bits 0x3F800000 give 1.0f.
            7 -> {
                (receiver as MutableFloatState).floatValue = java.lang.Float.intBitsToFloat((text as LayoutCoordinates).X(0L).toInt())
                return Unit
            }
            8 -> {
                val info = receiver as EnrollmentDemographicsInfo
                // Builds the high-risk pregnancy details page, pre-filling the free-text answer
                // from stored complication details when they exist and leaving it unanswered when
                // data or details are null.
                return Page(
                    id = 92,
                    title = "ppregnanthighriskdetails",
                    description = "label_high_risk_pregnancy",
                    analyticsId = null,
                    questions = listOf(
                        Question(
                            id = "qpregnanthighriskdetails",
                            type = FormItem.FreeText(0),
                            answer = info.data?.complicationDetails?.let { details ->
                                FormAnswer.FreeTextAnswer(details)
                            },
                            questionConditional = listOf(
                                listOf(
                                    DemographicConditions.maleGenderCondition,
                                    DemographicConditions.weeksPregnantCondition
                                )
                            ),
                            answerConditionals = listOf(
                                listOf(
                                    FormCondition(ConditionType.ANSWER, "ppregnanthighrisk_qpregnanthighrisk", "yes"),
                                    DemographicConditions.pregnantCondition
                                )
                            ),
                        )
                    )
                )
            }
            9 -> {
                val viewModel = receiver as SetupViewModel
                val customerInfo = text as CustomerInfo
                // Any active entitlement counts as subscribed; an empty active set yields false.
                val isSubscribed = !customerInfo.entitlements.getActive().isEmpty()
                val holder = viewModel.uiStateHolder
                val state = holder.value
                val setupUiState = state as MutableState<SetupUiState>
                val uiState = setupUiState.value
                // The flag is copied into the UI state first, and the job also receives it
                // directly, so the job does not depend on reading the state back.
                setupUiState.value = uiState.copy(isSubscribed = isSubscribed)
                viewModel.viewModelScope.launch(block = ChooseFirstStateJob(viewModel, isSubscribed))
                return Unit
            }
            10 -> {
                val context = receiver as Context
                val bundle = text as Bundle
                // Returns a fresh controller whose state has already been restored from the saved
                // bundle.
                return createNavController(context)
                    .apply { restoreState(bundle) }
            }
            11 -> {
                (receiver as WorkoutAudioInstructions).lastPendingTime = text as Long
                return Unit
            }
            12 -> {
                val target = receiver as NavigationTarget.ContentTarget
                val state = text as AcademyUiState
                // Only a ShortTarget is accepted; any other ContentTarget throws here.
                val shortTarget = target as NavigationTarget.ContentTarget.ShortTarget
                val shortId = shortTarget.shortId
                val params = shortTarget.pendingActionTypeId
                // Marks a short as opened with its id; a missing pendingActionTypeId is stored as
                // -1, so a target without one still yields a complete state.
                return state.copy(
                    isShortOpened = true,
                    shortToOpenId = shortId,
                    pendingShortActionTypeId = params ?: -1,
                )
            }
            13 -> {
                val label = receiver as String
                val scope = text as SemanticsScope
                // Delegates writing the label into the semantics scope to PreferenceWriter.
                PreferenceWriter.write(scope, label)
                return Unit
            }
            14 -> {
                val viewModel = receiver as SessionDetailsBaseViewModel
                val listScope = text as ItemListScope
                // The current state is read once, so every item built below comes from the same
                // snapshot.
                val state = viewModel.state.value as SessionDetailsUiState
                val isLoading = state.isLoading
                val session = state.session
                val isLoadingSessionDetails = state.isLoadingSessionDetails
                // Either loading flag puts the section and details items into loading mode.
                val showLoading = isLoading || isLoadingSessionDetails
                val sectionItem = SectionItemLambda(showLoading)
                listScope.item(sectionItem)
                val details = SessionDetailsLambda(showLoading, session)
                listScope.item(details)
                
                val isAnySectionLoading = isLoading || isLoadingSessionDetails
                
                // A null session yields an empty result list and a null duration and type, so the
                // header gets a null count.
                val results = session?.exercisesResults ?: emptyList()
                val duration = session?.durationInSeconds
                val type = session?.sessionType
                
                val header = SessionCountHeaderItem(count = duration, isLoading = isAnySectionLoading)
                listScope.item(header)
                
                // While loading, a single placeholder item replaces the exercise rows; otherwise
                // there is one row per result, e.g. three results give three rows, and an empty
                // list gives none.
                if (isAnySectionLoading) {
                    listScope.item(SessionComposables.loadingItem)
                } else {
                    listScope.items(
                        results.size,
                        null,
                        ListItemLookup(results, 1),
                        ExerciseListContent(results, type)
                    )
                }
                
                return Unit
            }
            else -> {
                val hurdles = receiver as HurdlesState
                // Scales the level width by the given fraction, e.g. a levelWidth of 200 and 0.25
                // gives 50.
                return hurdles.levelWidth * (text as Double)
            }
        }
    }
}
