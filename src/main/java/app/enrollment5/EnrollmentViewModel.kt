package app.enrollment5

import androidx.datastore.preferences.core.edit
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.pair.urlEncode
import app.preferences2.EnrollmentAlertLogFlow
import app.preferences2.EnrollmentAlertLogWriter
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.R
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model2.ShownEnrollmentToast
import enrollment.navigation.EnrollmentRouteUpdater
import enrollment.recover.GetEnrollmentRecoverUseCase
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EnrollmentViewModel(
	private val appSharedPreferences: MemberPreferences,
	private val repository: GetEnrollmentRecoverUseCase,
	savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<EnrollmentUiState>() {

	companion object {
		var currentDestination: EnrollmentEvent? = null
	}

	var currentStepViewModel: BaseStepViewModel<*>? = null
		private set

	/** The route of the step on screen, as the bound step view model reports it. */
	val currentEvent: MutableState<EnrollmentEvent?> = mutableStateOf(null)

	/**
	 * A missing unit finishes the activity. A missing step key or type triggers a recover lookup.
	 * Otherwise the saved arguments are used directly.
	 */
	init {
		val nextStepKey: String = savedStateHandle["nextStepKey"] ?: ""
		val nextStepType: String = savedStateHandle["nextStepType"] ?: ""
		val unit: String = savedStateHandle["unit"] ?: ""
		if (unit.isEmpty()) {
			navigateTo(direction = NavDirection.FinishActivity)
		} else if (nextStepKey.isEmpty() || nextStepType.isEmpty()) {
			viewModelScope.launch {
				val response = repository(unit = unit)
				if (response is Result2.Success) {
					val recover = response.data
					val enrollmentNavigation = recover.enrollmentNavigation
					// Only a native recover with navigation data stays in-app. Any other success
					// opens an activity with the URL-encoded redirectUrl.
					if (enrollmentNavigation != null && recover.isNative) {
						setNextStep(
							enrollmentNavigation.nextStep?.key ?: "",
							enrollmentNavigation.nextStep?.type ?: "",
							unit
						)
					} else {
						navigateTo(direction = NavDirection.NavigateToActivityDirection(
							schemeResource = R.string.deeplink_scheme, hostResource = 2131960278,
							paths = listOf(recover.redirectUrl.urlEncode(), "false", "false")
						))
					}
				}
				if (response is Result2.ErrorResult) {
					navigateTo(direction = NavDirection.FinishActivity)
				}
			}
		} else {
			setNextStep(nextStepKey, nextStepType, unit)
		}
		//if enrollment in progress show close icon to exit enrollment
		if (appSharedPreferences.enrollmentOnGoingRecoverUnit.isNotEmpty()) {
			updateState { copy(isToShowExitEnrollmentIcon = true) }
		}
	}

	/**
	 * Each bind replaces the target of reSubmit and reload. Progress is stored as a Float.
	 */
	fun bindViewModel(viewModel: BaseStepViewModel<*>) {
		currentStepViewModel = viewModel
		currentStepViewModel?.onProgressChanged = { steps, progress ->
			updateState { copy(totalSteps = steps, currentStep = progress) }
		}
	}

	/** The step screens' name for bindViewModel: each step screen registers its view model here. */
	fun setCurrentStep(viewModel: BaseStepViewModel<*>) = bindViewModel(viewModel)

	/**
	 * Called by the step screens when their step state changes: the step stays the bound one, and the top bar
	 * follows its route (EnrollmentRouteUpdater sets currentEvent).
	 */
	fun onStepStateChanged(viewModel: BaseStepViewModel<*>) {
		bindViewModel(viewModel)
		EnrollmentRouteUpdater(this, viewModel).run()
	}

	suspend fun toShowToast(isAgainAvailable: Boolean, type: EnrollmentToast?) {
		if (type == null) return
		val mutableListAlerts = EnrollmentAlertLogFlow(appSharedPreferences.getDataStore(appSharedPreferences.context).data)
			.first()
			.toMutableList()
		// Skips a toast already recorded for the current eligibleForPrograms value, matched by
		// enum name.
		if (mutableListAlerts.any {
				it.accountId == appSharedPreferences.eligibleForPrograms && it.notification == type.name
			}) {
			return
		}
		updateState {
			copy(
				isToShowToast = isAgainAvailable,
				activeToast = type
			)
		}
		// Only onlyShowOnce toasts are recorded, so others can show again.
		if (type.onlyShowOnce) {
			mutableListAlerts.add(
				ShownEnrollmentToast(
					appSharedPreferences.eligibleForPrograms, type.name
				)
			)
			appSharedPreferences.getDataStore(appSharedPreferences.context).edit(
				EnrollmentAlertLogWriter(mutableListAlerts)
			)
		}
	}

	fun hideToast() {
		updateState { copy(isToShowToast = false) }
	}

	/** The top bar's exit icon opens the exit sheet. */
	fun showExitBottomSheet() {
		updateState { copy(isToShowExitBottomSheet = true) }
	}

	fun hideExitBottomSheet() {
		updateState { copy(isToShowExitBottomSheet = false) }
	}

	/** Leaving from the exit sheet closes the sheet and the enrollment; the member can come back later. */
	fun onLeaveEnrollmentBottomSheetClick() {
		hideExitBottomSheet()
		navigateTo(NavDirection.FinishActivity)
	}

	fun updateElevation(isToShow: Boolean) {
		updateState { copy(isToShowElevation = isToShow) }
	}

	fun setNextStep(nextStepKey: String, nextStepType: String, unit: String) {
		val nextStep = EnrollmentEvent.fromKey(nextStepKey)
		updateState {
			copy(
				unit = unit
			)
		}
		// An unknown key still clears loading, so the screen never waits on a null destination.
		if (nextStep == null) {
			updateState {
				copy(
					isLoading = false,
					startDestination = EnrollmentEvent.UnknownStep()
				)
			}
		} else {
			updateState {
				copy(
					isLoading = false,
					startDestination = nextStep,
					startDestinationType = nextStepType
				)
			}
		}
	}

	fun reSubmit() {
		// requestStep runs before submitStep in one coroutine. Both do nothing when no step is bound.
		viewModelScope.launch {
			currentStepViewModel?.requestStep()
			currentStepViewModel?.submitStep()
		}
	}

	fun reload() {
		viewModelScope.launch {
			currentStepViewModel?.requestStep()
		}
	}

	override val uiState: EnrollmentUiState get() = EnrollmentUiState(isLoading = true)
}
