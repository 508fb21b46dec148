/*
 * Loads and shows session results, then tears the session down and routes the user onward. Init
 * restores a saved SessionResultsUiState or seeds question5 from the pressure level.
 * onSessionResultsLoaded turns the response into a ResultsSummary, saves it under the same key and
 * launches a follow-up job. resetSession stops audio, cancels that job, disconnects Bluetooth,
 * clears the shared game config selection and calibration data, resets the logger and then
 * navigates. Saving the state before setState lets a recreated model restore the loaded results.
 */
package com.talratix.guarda.game.ui.sessioncomplete

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import audio.GameAudioPlayer
import bluetooth.BluetoothManager
import bluetooth.PressureProvider
import calibration.CalibrationHelper
import com.talratix.guarda.game.logging.sessiondata.model.SessionDataLogSegment
import com.talratix.guarda.game.logic.programs.sessionresults.uimodels.ResultType
import extensions.isTrue
import followup.ResultsFollowUp
import gameconfig.GameConfigsManager
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.clearBackStack
import app.preferences2.MemberPreferences as AppSharedPreferences
import qa.QaLocalStorage
import questionnaire.BaseSessionResultsViewModel
import questionnaire.SessionResultsUiState
import remote.SessionResultsResponse
import repositories.QuestionnaireRepository
import repositories.SessionStorage
import results.ResultsRepository
import routes.AppDestinations
import routes.ProgramDestinations
import sessionlog.SessionDataLogger
import sessionmodels.QuestionnaireForm
import sessionmodels.ResultEntry
import sessionmodels.ResultsSummary
import uuid.UuidGenerator

class SessionResultsViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val sessionStorage: SessionStorage,
    private val bluetoothManager: BluetoothManager,
    private val appSharedPreferences: AppSharedPreferences,
    private val sessionDataLogger: SessionDataLogger,
    private val gameAudioPlayer: GameAudioPlayer,
    private val uuidGenerator: UuidGenerator,
    private val calibrationHelper: CalibrationHelper,
    private val gameConfigsManager: GameConfigsManager,
    private val resultsRepository: ResultsRepository,
    private val pressureProvider: PressureProvider,
    qaLocalStorage: QaLocalStorage,
    isPostSession: Boolean,
    questionnaireRepository: QuestionnaireRepository,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : BaseSessionResultsViewModel(questionnaireRepository, analytics, savedStateHandle) {

    /**
     * Kept so that resetSession can cancel the follow-up launched by the latest results load.
     */
    private var resultsJob: Job? = null

    /**
     * Interpolated into the program route built in resetSession, giving a route that ends in
     * /true.
     */
    override val isBackEnabled = true

    init {
        val savedState = savedStateHandle.get<SessionResultsUiState>("savedSessionResultsState")
        if (savedState != null) {
            setState(savedState)
        } else {
            // question5 is left null when the profile flag is true; otherwise it takes the
            // Bluetooth pressure level.
            val pressureLevel = bluetoothManager.pressureLevel
            val initialState = (stateHolder.value as SessionResultsUiState).copy(
                question5 = if (!bluetoothManager.appSharedPreferences.getUserProfile()?.flag.isTrue()) pressureLevel else null
            )
            setState(initialState)
        }
    }

    override fun onSessionResultsLoaded(sessionResultsResponse: SessionResultsResponse) {
        val currentState = stateHolder.value as SessionResultsUiState
        val firstName = appSharedPreferences.memberFirstName

        // Null scores are dropped rather than shown, and the entries keep this fixed order. For
        // example, control 72.5, agility null and strength 3 give [73 CONTROL, 3 STRENGTH].
        // Strength is used without rounding, and a NaN score would make roundToInt throw.
        val rounded = sessionResultsResponse.run {
            listOfNotNull(
                control?.roundToInt()?.let { ResultEntry(it, ResultType.CONTROL) },
                agility?.roundToInt()?.let { ResultEntry(it, ResultType.AGILITY) },
                endurance?.roundToInt()?.let { ResultEntry(it, ResultType.ENDURANCE) },
                function?.roundToInt()?.let { ResultEntry(it, ResultType.FUNCTION) },
                strength?.let { ResultEntry(it, ResultType.STRENGTH) }
            )
        }
        // Duration is rounded to whole minutes, so 12.4 becomes 12; a null duration stays null.
        val summaryOutput = ResultsSummary(
            achievedScore = sessionResultsResponse.score,
            totalMinutes = sessionResultsResponse.duration?.roundToInt(),
            date = sessionResultsResponse.date,
            patientFirstName = firstName,
            results = rounded
        )
        // isFormValid is forced to false on every load, and the copy is saved under the key that
        // init restores from.
        val loadedState = currentState.copy(isLoading = false, isFormValid = false, resultsSummary = summaryOutput)
        savedStateHandle["savedSessionResultsState"] = loadedState
        setState(loadedState)
        // Launched in viewModelScope, so the job also ends when the model is cleared.
        resultsJob = viewModelScope.launch(block = ResultsFollowUp(this, null))
    }

    override fun onExit() {
        // Stops audio before the base exit logic runs.
        gameAudioPlayer.stop()
        super.onExit()
    }

    override fun onQuestionnaireSubmitted(questionnaireData: QuestionnaireForm) {
        // Logs the results segment before handing the form to the base class.
        sessionDataLogger.logSegment(SessionDataLogSegment.SESSION_RESULTS)
        super.onQuestionnaireSubmitted(questionnaireData)
    }

    /**
     * Audio is stopped and then released, so the player should not be used after this call.
     */
    fun resetSession() {
        gameAudioPlayer.stop()
        gameAudioPlayer.release()

        resultsJob?.cancel()

        bluetoothManager.disconnect()

        // clean game config selection and calibration data
        val selection = GameConfigsManager.currentSelection
        // The selection lives on GameConfigsManager itself rather than on the injected instance,
        // so resetting it to -1 affects every reader of that shared selection.
        selection.stageIndex = -1
        selection.levelIndex = -1
        selection.gameIndex = -1
        GameConfigsManager.currentConfig = null
        // The stored relaxed, contracted and sustained samples are emptied before resetCalibration
        // runs.
        calibrationHelper.relaxedValues.clear()
        calibrationHelper.contractedValues.clear()
        calibrationHelper.sustainedValues.clear()
        calibrationHelper.resetCalibration()

        pressureProvider.setActive(false)

        // reset data logger
        sessionDataLogger.reset()

        // questionnaireData comes from the base class; its post-session flag decides whether the
        // survey branch can apply.
        val isPostSession = questionnaireData.isPostSession
        val currentState = stateHolder.value as SessionResultsUiState

        // Branches are checked in order: survey, program, dashboard, then the deeplink fallback,
        // and every route clears the back stack. For example, a post-session result with the
        // survey disabled and isNextSession true goes to the program route.
        if (isPostSession && appSharedPreferences.isPostSessionSurveyEnabled) {
            navigate(
                AcademyNavigation.Route(
                    route = "${AppDestinations.Survey.route}/${currentState.isNextSession}",
                    navOptions = navOptions { clearBackStack() }
                )
            )
        } else if (currentState.isNextSession) {
            navigate(
                AcademyNavigation.Route(
                    route = "${ProgramDestinations.Program.route}/$isBackEnabled",
                    navOptions = navOptions { clearBackStack() }
                )
            )
        } else if (appSharedPreferences.isDashboardEnabled) {
            navigate(
                AcademyNavigation.Route(
                    route = AppDestinations.Dashboard.route,
                    navOptions = navOptions { clearBackStack() }
                )
            )
        } else navigate(deeplinkRequest)
    }
}
