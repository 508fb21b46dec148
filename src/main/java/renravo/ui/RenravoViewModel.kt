package renravo.ui

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.sections.GetHomeDashboardUseCase
import app.ext.toJson
import app.featureflags.MoveRemoteFeatureToggle
import app.layout.RenravoRepository
import app.navigation12.BaseStateViewModel
import app.navigation18.NavRoute
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.ext.decodeBase64
import app.ext.encodeBase64
import app.navigation18.PageTransition
import app.navigation18.create
import android.util.Base64
import app.preferences2.ChatPreferences
import app.preferences2.MemberPreferences
import app.preferences2.RenravoPreferences
import com.talratix.guarda.renravo.ui.RenravoBackHandler
import com.talratix.guarda.renravo.ui.RenravoEventHandler
import app.renravo.navigation.RenravoPlanRoute as FormRoute
import app.renravo.navigation.RenravoResultRoute as GoalsRoute
import app.renravo.navigation.RenravoGoalsRoute as PriroVelRoute
import app.renravo.navigation.RenravoPreviewRoute as PlanRoute
import app.renravo.navigation.RenravoRoutes
import app.result.Result2 as Result
import app.result.ResultEmpty
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.renravo.Renravo
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import dagger.hilt.android.lifecycle.HiltViewModel
import goals.PriroVel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RenravoViewModel @Inject constructor(
    private val renravoRepository: RenravoRepository,
    private val priroVelRepository: GetHomeDashboardUseCase,
    private val appSharedPreferences: MemberPreferences,
    private val renravoPreferences: RenravoPreferences,
    private val chatPreferences: ChatPreferences,
    moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<RenravoUiState>() {
    /**
     * A missing argument becomes an empty string, which in init finishes the activity unless a
     * token and status were passed. subCategory stays nullable and is passed on as null.
     */
    val mainCategory: String = savedStateHandle.get<String>("mainCategory").orEmpty()
    val subCategory: String? = savedStateHandle.get<String>("subCategory")
    val entryPoint: String = savedStateHandle.get<String>("entryPoint").orEmpty()


    var previousPage: (() -> Unit)? = null
    var pageSelectedIndex: (() -> Int)? = null
    var formPagesSize: (() -> Int)? = null

    // The redirect argument: a Base64-encoded direction to follow instead of the form's own end.
    val deepLinkRoute: NavigateToActivityDirection? =
        savedStateHandle.get<String>("redirect")?.takeIf { it.isNotEmpty() }?.decodeBase64() as? NavigateToActivityDirection

    /**
     * Channel() is rendezvous, so each send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    private val actionChannel: Channel<List<String>> = Channel()
    val actionFlow: Flow<List<String>> = actionChannel.receiveAsFlow()
    private val eventChannel: Channel<Unit> = Channel()
    val eventFlow: Flow<Unit> = eventChannel.receiveAsFlow()
    val routeState: MutableState<NavRoute?> by lazy { mutableStateOf<NavRoute?>(null) }
    /**
     * routeFlow is the same state object as routeState, so setRoute updates both.
     */
    val routeFlow: MutableState<NavRoute?> = routeState

    init {
        val status = savedStateHandle.get<String>("status")
        val token = savedStateHandle.get<String>("token")

        // The stored unit type is read once and cleared
        val deeplinkRegion = appSharedPreferences.clearCysaRex()
        appSharedPreferences.deepLinkRegion = ""

        // GO_SESSION_FLOW skips the plan for any sub-category and region. The other two cases need
        // the "mini" sub-category, and the MOVE case also needs the remote toggle off.
        val isSkipPlan = (
            subCategory == "mini" &&
                deeplinkRegion == MemberUnitType.BLOOM.value &&
                (entryPoint == RenravoEntryPoint.SESSION_FLOW.id)
            ) ||
            (
                subCategory == "mini" &&
                    deeplinkRegion == MemberUnitType.MOVE.value &&
                    (entryPoint == RenravoEntryPoint.FEEDBACK_COLLECTION.id) &&
                    !moveRemoteFeatureToggle.isPgicBeforeFeedbackEnabled
                ) ||
            (entryPoint == RenravoEntryPoint.GO_SESSION_FLOW.id)
        // This must run before the success handling below, because isStepGoalEntry reads
        // isMoveUnit from the state.
        updateState {
            copy(
                isMoveUnit = deeplinkRegion == MemberUnitType.MOVE.value,
                isSkipPlan = isSkipPlan,
            )
        }

        // Use renravo received from MoveActivity if not empty
        if (!token.isNullOrEmpty() && !status.isNullOrEmpty()) {
            val renravo = Renravo(
                token = token,
                subCategory = subCategory,
                statusAvailability = RenravoStatusAvailability.fromValue(status),
            )
            onRenravoSuccessResponse(renravo)
        } else {
            if (mainCategory.isNotEmpty()) {
                getRenravo(mainCategory, subCategory)
            } else {
                navigateTo(NavDirection.FinishActivity)
            }
        }
    }

    /**
     * This method is used to update the progress indicator of the renravo.
     * @param hideIndicator - This parameter is used to hide the progress indicator.
     * Otherwise the indicator is shown only between the first and the last form page.
     */
    fun updateProgressIndicator(hideIndicator: Boolean) {
        // reading current position and total size
        val currentPosition = pageSelectedIndex?.invoke() ?: 0
        val total = formPagesSize?.invoke() ?: 0
        updateState {
            // hideIndicator takes precedence over the page position.
            when {
                hideIndicator -> copy(showIndicator = false)
                currentPosition in 1..<total -> copy(showIndicator = true)
                else -> copy(showIndicator = false)
            }
        }
    }

    override val uiState: RenravoUiState get() = RenravoUiState(isLoading = false)

    /*
    * This property is used to check if the entry point is a step goal
    * Step goal and unplanned activity entry points are handled alike
    * @return Boolean
    * */
    private fun isStepGoalEntry(): Boolean {
        // This is true only for the MOVE unit, so the same entry points from other regions use the
        // regular status handling.
        return state.value.isMoveUnit && listOf(
            RenravoEntryPoint.STEP_GOAL.id,
            RenravoEntryPoint.UNPLANNED_ACTIVITY.id,
        ).contains(entryPoint)
    }

    /**
     * Navigates to the done page when a login redirect url is stored,
     * otherwise to the form.
     **/
    private fun showIntroOrSkip() {
        // A non-blank login redirect URL skips the form and goes straight to the done page.
        val nextDestination = if (!appSharedPreferences.loginRedirectUrl.isBlank()) {
            RenravoRoutes.doneDestination
        } else {
            RenravoRoutes.formDestination
        }
        navigateTo(nextDestination)
    }

    /**
     * Handles the renravo response from API
     *
     * To handle the intro screen to appear due to a push notification that redirected the user
     * to the renravo flow.
     */
    fun onRenravoSuccessResponse(renravo: Renravo) {
        // A deep link route takes precedence over the step-goal and status handling. Only
        // AVAILABLE opens the form here, and every other status goes to the deep link target.
        deepLinkRoute?.let {
            when (renravo.statusAvailability) {
                RenravoStatusAvailability.AVAILABLE -> {
                    updateState {
                        copy(
                            isLoading = false,
                            nextDestination = FormRoute,
                            token = renravo.token,
                        )
                    }
                }
                else -> {
                    navigateTo(it)
                }
            }
            // Returning here keeps the status handling below from also navigating.
            return
        }

        /**
         * Special handling for MOVE step goal since we might redirect the screen in this way
         * The re-assessment status is submitted + entry point is step goal
         * */
        if (isStepGoalEntry()) {
            when (renravo.statusAvailability) {
                RenravoStatusAvailability.AVAILABLE -> {
                    updateState {
                        copy(
                            isLoading = false,
                            nextDestination = FormRoute,
                            token = renravo.token,
                        )
                    }
                }
                else -> {
                    // Any status other than AVAILABLE closes the activity with this result code.
                    navigateTo(NavDirection.FinishActivityWithResultDirection(1017))
                }
            }
            return
        }

        // The token and isLoading update after the when runs for every status, including EXPIRED
        // and OTHER.
        viewModelScope.launch {
            when (renravo.statusAvailability) {
                RenravoStatusAvailability.SUBMITTED -> {
                    setRoute(
                        route = GoalsRoute,
                    )
                    updateState {
                        copy(
                            nextDestination = GoalsRoute,
                        )
                    }
                }
                RenravoStatusAvailability.EXPIRED ->
                    navigateTo(NavDirection.FinishActivityWithResultDirection(1012))
                RenravoStatusAvailability.AVAILABLE -> {
                    checkIfShowIntro(R.string.renravo_new_assessment_available)
                }
                RenravoStatusAvailability.PARTIALLY_SUBMITTED -> {
                    // checkIfShowIntro starts its own coroutine, so the token and isLoading update
                    // below may be applied before the route is chosen.
                    checkIfShowIntro(R.string.oshcr_ca_resume_session_prompt)
                }
                RenravoStatusAvailability.OTHER -> {
                    navigateTo(RenravoRoutes.defaultKey)
                }
            }
            updateState {
                copy(
                    isLoading = false,
                    token = renravo.token,
                )
            }
        }
    }

    fun setRoute(route: NavRoute) {
        routeState.value = route
    }

    /**
     * Goes straight to the form when the chat preference is enabled,
     * otherwise to the plan page with the given message.
     */
    private fun checkIfShowIntro(@StringRes messageRes: Int) {
        viewModelScope.launch {
            val isMonaLisa = chatPreferences.monaLisaEnabled.get()
            if (isMonaLisa) {
                setRoute(route = FormRoute)
                updateState {
                    copy(
                        nextDestination = FormRoute,
                        animationRes = PageTransition.SlideInFromBottomTransition.popExitRes,
                    )
                }
            } else {
                setRoute(route = PlanRoute)
                updateState {
                    copy(
                        messageRes = messageRes,
                        nextDestination = PlanRoute,
                    )
                }
            }
        }
    }

    private fun getRenravo(mainCategoryId: String, subCategoryId: String?) {
        updateState {
            copy(isLoading = true, isError = false)
        }
        viewModelScope.launch {
            // Results other than Success and Error are ignored, which leaves isLoading true.
            when (val resultRenravo = renravoRepository.getRenravo(mainCategoryId, subCategoryId)) {
                is Result.Success -> onRenravoSuccessResponse(resultRenravo.data)
                is Result.ErrorResult -> {
                    updateState { copy(isLoading = false, isError = true, error = resultRenravo) }
                    // On error the route is reset to the current nextDestination, which may still
                    // be null.
                    routeState.value = state.value.nextDestination
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows the goals page when the user has uncompleted personal goals,
     * otherwise goes to the default next page.
     */
    fun getPriroVel() {
        viewModelScope.launch {
            val homeDashboardResponse = priroVelRepository(listOf("personal_goals"))
            if (homeDashboardResponse is Result.Success) {
                // A null goal list, an empty or failed streaks result, and a list with every goal
                // completed all fall back to showIntroOrSkip. Loading does nothing.
                val onFailure = { showIntroOrSkip() }
                when (val result = homeDashboardResponse.data.priroVelResult) {
                    is Result.Success -> {
                        val goals = result.data
                        if (goals != null) {
                            val filteredGoals = goals.goals.filter { !it.isAchieved }
                            if (filteredGoals.isNotEmpty()) {
                                // Only uncompleted goals are passed on, encoded as JSON and then
                                // Base64 so they fit in the route argument.
                                val goalContainer = PriroVel(filteredGoals, false, false)
                                val encodedGoals = Base64.encodeToString(goalContainer.toJson().toByteArray(), Base64.NO_WRAP)
                                navigateTo(PriroVelRoute(encodedGoals).create())
                            } else {
                                showIntroOrSkip()
                            }
                        } else {
                            onFailure()
                        }
                    }
                    is ResultEmpty -> onFailure()
                    is Result.ErrorResult -> onFailure()
                    is Result.Loading -> Unit
                }
            }
            // A dashboard error also falls back. Any other dashboard result leaves navigation
            // unchanged.
            if (homeDashboardResponse is Result.ErrorResult) {
                showIntroOrSkip()
            }
        }
    }

    /**
     * On done navigate to activity feed
     */
    fun onCloseButtonClick() {
        viewModelScope.launch {
            // This suspends until the screen collects the event, since the channel has no buffer.
            eventChannel.send(Unit)
        }
    }

    fun onSubmissionStateChange() {
        viewModelScope.launch {
            actionChannel.send(
                listOf(
                    "updatePriroVelPendingActionsBadgesAndDraraRoIntentAction",
                    "updateBadgesListAction",
                ),
            )
            // The token is cleared only after the actions have been received, because the send
            // above suspends until then.
            renravoPreferences.zenraLorToken.set("")
        }
    }

    /** The route the flow shows, as the scaffold reads it. */
    val currentRoute: MutableState<NavRoute?> get() = routeState

    /** The state the form screen updates (its toast and whether the form can go on). */
    val mutableUiState: MutableState<RenravoUiState> get() = state

    /** Set by a caller that has the member skip the goals after the form. */
    var skipGoals: Boolean? = null

    /** The direction the flow was opened to follow once the form is submitted. */
    val pendingDirection: NavDirection? get() = deepLinkRoute

    fun navigate(direction: NavDirection) = navigateTo(direction)

    fun onBackAction() = RenravoBackHandler(this)()

    fun onDoneBackAction() = RenravoEventHandler(this)()

    fun onBackClick() = onBackAction()

    fun dismissToast() = updateState { copy(isToShowToast = false) }

    /** A flow that skips the plan ends with the form. */
    fun shouldFinish(): Boolean = state.value.isSkipPlan

    /** The form is sent: the renravo is completed and what it changes is announced. */
    fun onFormSubmitted() {
        updateState { copy(isCompleted = true) }
        onSubmissionStateChange()
    }

    /** The member's open personal goals when she has some, else the way on (getPriroVel). */
    fun loadGoals() = getPriroVel()

    fun finishRenravo() = navigateTo(RenravoRoutes.goalsDestination)
}
