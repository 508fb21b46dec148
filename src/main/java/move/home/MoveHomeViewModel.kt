package move.home

import app.mind.session.WearableRepository as PendingActionsRepository
import activity.toWeekOverview
import api.ApiResult
import app.analytics6.AnalyticsTracker
import app.schedule.WeekOverview
import move.home.prescription.MoveWeekOverviewService
import app.featureflags.MoveRemoteFeatureToggle
import app.navigation12.BaseStateViewModel
import androidx.lifecycle.viewModelScope
import app.preferences2.MemberPreferences
import android.net.Uri
import app.navigation18.NavDirection
import app.navigation3.SettingsStore
import com.talratix.guarda.domain.inappmessage.Action
import inappmessage.InAppMessageFlowMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pending.actions.usecases.DismissPendingActionUseCase
import usecases4.GetMoveHomeSectionsUseCase

/**
 * View model of the Move home tab. Its R8-split bodies are the other classes of this package
 * (Refresh, PendingActionClick, PendingActionsDismiss, NpsNotificationHandler, ...); it holds only
 * the members they call.
 */
class MoveHomeViewModel internal constructor(
    val pendingActionsRepository: PendingActionsRepository,
    val dismissPendingActionUseCase: DismissPendingActionUseCase,
    internal val getMoveHomeAdditionalInformationUseCase: GetMoveHomeSectionsUseCase,
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    val analyticsTracker: AnalyticsTracker,
    val moveWeekOverviewService: MoveWeekOverviewService,
    val activityNavigation: ActivityNavigation,
    val appSharedPreferences: MemberPreferences
) : BaseStateViewModel<MoveHomeUiState>() {

    // A getter: the base class reads it while it is constructed.
    override val uiState: MoveHomeUiState
        get() = MoveHomeUiState()

    // One buffered slot, so tryEmit from Refresh and OnCreateEmitter is not dropped without a collector waiting.
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The home's first load (MoveHomeFragment starts it on create): the week overview of the member's default
     * prescription, then its sections; then the screen stops loading. A failed overview leaves the week empty.
     * While the first prescription's intro is pending, the home opens it (BooleanActionCoroutine).
     */
    suspend fun loadHome() {
        viewModelScope.launch {
            appSharedPreferences.showFirstWeekPlanActivity.distinctUntilChanged().collect { BooleanActionCoroutine(it, this@MoveHomeViewModel)() }
        }
        // The in-app message a push keeps, while it is to be shown (InAppMessageCoroutine puts it in the state).
        viewModelScope.launch {
            InAppMessageFlowMapper(appSharedPreferences.showInAppMessage, appSharedPreferences, analyticsTracker)
                .filterNotNull().collect { InAppMessageCoroutine(this@MoveHomeViewModel)(it) }
        }
        val overview = moveWeekOverviewService()
        if (overview is ApiResult.Success) {
            overview.value?.let { updateState { copy(weekOverview = WeekOverview(toWeekOverview(it).prescription)) } }
        }
        loadPriroVelPendingActionsAndBadgesSection()
        updateState { copy(isLoading = false) }
    }

    /** The screen a tapped push asks for, as the splash kept it (MoveHomeFragment opens the NPS one). */
    val nextPageHolder = SettingsStore(appSharedPreferences)

    /** The NPS push's pending action is marked opened. */
    suspend fun handleNpsLoading(id: Int) = NpsNotificationHandler(this, id)()

    /** The pair-info sheet, which tells the member to pair her wearable; its button and a dismiss close it. */
    val pairInfoSheetState = dialog.DialogState()

    fun onClosePairInfoBottomSheet() = pairInfoSheetState.hide()

    /**
     * An in-app message's button: the message is no longer to be shown and closes; a link opens where the system
     * opens links. The message's directions to other screens (InAppMessageButtonClick and its action handler:
     * device, summary, unplanned activity, NPS, store) are another version's.
     */
    fun onInAppMessageButtonClick(action: Action) {
        appSharedPreferences.isToShowAssessmentEvveVio = false
        updateState { copy(inAppMessage = null) }
        if (action is Action.Url) navigateTo(NavDirection.NavigateToUrl(Uri.parse(action.url)))
    }
}
