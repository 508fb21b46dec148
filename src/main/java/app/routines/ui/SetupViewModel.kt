package app.routines.ui

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.R
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.onboarding5.OnboardingApi
import app.onboarding7.Routine
import app.routine.alarm.parseRoutineAlarm
import app.routines.GetRoutinesServiceCode
import app.routines.RoutineRequestItem
import app.routines.RoutinesRequestBody
import app.routines.RoutinesResponse
import app.routines.UpdateRoutinesServiceCode
import app.routines.getRoutinesRequest
import app.routines.updateRoutinesRequest
import app.ui.components4.ToastDataConfig
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The routine settings (RoutinesSettingsActivity): the member's routines as the backend keeps them
 * (GET v1/dawn/routines), each alarm or switch change saved at once with all routines
 * (POST v1/dawn/routines, [RoutinesUpdateCoroutine]), and whether the app's notifications are on,
 * read again on each resume.
 */
class SetupViewModel(
    private val api: OnboardingApi,
    private val notificationManagerCompat: NotificationManagerCompat,
) : BaseStateViewModel<RoutinesSettingsUiState>() {

    override val uiState get() = RoutinesSettingsUiState()

    init {
        viewModelScope.launch { loadRoutines() }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadRoutines() {
        val request = GetRoutinesServiceCode(api, 0)
        val result = request.apiCall { getRoutinesRequest(request) as Response<Any> }
        val routines = ((result as? ApiResult.Success)?.value as? RoutinesResponse)?.routines ?: return
        updateState {
            copy(routines = routines.map {
                Routine(it.title, it.description, it.type, it.time.parseRoutineAlarm(), it.enabled,
                    it.allowedTimeRange?.min?.parseRoutineAlarm(), it.allowedTimeRange?.max?.parseRoutineAlarm(), it.iconUrl)
            })
        }
    }

    fun checkNotifications() =
        updateState { copy(areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()) }

    /** Saves every routine as the state holds it; a failed save says so in a toast. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveRoutines() {
        updateState { copy(isLoading = true) }
        val body = RoutinesRequestBody(state.value.routines.map { RoutineRequestItem(it.type, it.alarm.formatTime(), it.enabled) })
        val request = UpdateRoutinesServiceCode(api, 0)
        val result = request.apiCall { updateRoutinesRequest(request, body) as Response<Any> }
        updateState {
            copy(isLoading = false, toastDataConfig = if (result is ApiResult.ApiError)
                ToastDataConfig(messageResId = R.string.generic_error, isVisible = true, isError = true) else toastDataConfig)
        }
    }

    fun onDismissToast() = updateState { copy(toastDataConfig = null) }

    fun onBackPressed() = navigateTo(NavDirection.FinishActivity)
}
