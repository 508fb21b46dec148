/*
 * Backs the questionnaire shown after a session, building on the base questionnaire view model. On
 * creation it restores any saved UI state and, in a coroutine, sets questionnaireDone from a
 * preference when a feature toggle is on. The flags questionnaireDone and continueAnywayVisible
 * drive the overridden sync and additional-info hooks. The continue-anyway action resets
 * Bluetooth, thresholds and the current config before picking a destination. The two validation
 * methods build a QuestionnaireValidation, report it, and return whether it is all valid.
 */
package app.sessioncomplete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bluetooth2.BluetoothManager2
import app.flags.FeatureToggles
import app.navigation17.PodSlippingTipsRoute
import app.navigation18.TransitionFactory
import app.preferences2.MemberPreferences
import app.questionnaire2.BaseQuestionnaireViewModel
import app.questionnaire2.QuestionnaireUiState
import app.repository.EnrollmentRepository
import app.session.calibration.SessionConfigProvider
import app.session.logic.LoadLokiSessionResultsUseCase
import app.session.logic.SessionSynchronizer
import app.storage.bloom.BloomPreferences
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import db.sessionexercise.SessionExerciseResultsDao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pod.config.Thresholds
import questionnaire3.QuestionnaireValidation
import session.results.SessionResultsResponse
import wearable.usecases.WearableRepository

class QuestionnaireViewModel @Inject constructor(
    val gameAudioPlayer: GameSoundManager,
    val bluetoothManager: BluetoothManager2,
    val appSharedPreferences: MemberPreferences,
    val bloomPreferences: BloomPreferences,
    val gameConfigsManager: SessionConfigProvider,
    val loadLokiSessionResultsUseCase: LoadLokiSessionResultsUseCase,
    val sessionExerciseResultsDao: SessionExerciseResultsDao,
    val lokiConfigs: FeatureToggles,
    val fireAndForgetScope: CoroutineScope,
    sessionSynchronizer: SessionSynchronizer,
    enrollmentRepository: EnrollmentRepository,
    savedStateHandle: SavedStateHandle,
    wearableRepository: WearableRepository
) : BaseQuestionnaireViewModel(
    wearableRepository,
    enrollmentRepository,
    savedStateHandle,
    sessionSynchronizer
) {

    /**
     * Starts false and is only set by the coroutine in init, so isSyncRequired reports true until
     * that read finishes.
     */
    var questionnaireDone = false
    /**
     * Nothing in this class assigns it; whatever value it holds is what isAdditionalInfoRequired
     * returns.
     */
    var continueAnywayVisible = false

    init {
        // The preference read runs asynchronously, so code running right after construction still
        // sees questionnaireDone as false; with the toggle off it stays false.
        viewModelScope.launch {
            questionnaireDone =
                if (lokiConfigs.isPhoenixBilateralEnabled()) {
                    bloomPreferences.lokiConversationStoriesShown.get()
                } else {
                    false
                }
        }

        // Runs at once, unlike the launch above; a state saved under "savedQuestionnaireState"
        // replaces the initial UI state, and without one the base default stays.
        val savedState: QuestionnaireUiState? = this.savedStateHandle.get<QuestionnaireUiState>("savedQuestionnaireState")
        if (savedState != null) {
            _uiState.value = savedState
        }
    }

    /**
     * Returns false when neither pod slipping nor exercise tracking is set; otherwise the
     * podSlippingTipsShown preference decides, e.g. hasPodSlipping true with the preference true
     * gives true.
     */
    private suspend fun isSkipAllowed(): Boolean {
        return when {
            !uiState.value.questionnaireData.hasPodSlipping && !uiState.value.questionnaireData.hasExerciseTracking -> false
            else -> bloomPreferences.podSlippingTipsShown.get()
        }
    }

    override fun isAdditionalInfoRequired() = continueAnywayVisible

    override fun isSyncRequired() = !questionnaireDone

    /**
     * The base handler and the button sound run first; the reset and navigation then follow in a
     * coroutine.
     */
    override fun onContinueAnywayButtonClick() {
        super.onContinueAnywayButtonClick()
        gameAudioPlayer.playButtonPressed()
        viewModelScope.launch {
            bluetoothManager.reset()
            // Restore the default thresholds and drop the current game config
            Thresholds.low = 10
            Thresholds.medium = 20
            Thresholds.high = 30
            gameConfigsManager.currentConfig = null
            // The first true branch wins, so dispatcher.dispatch() is only called when tips are
            // not allowed and prineTiaScreenShown is false.
            when {
                isSkipAllowed() -> navigateTo(TransitionFactory.create(PodSlippingTipsRoute(getSavedEngagement())))
                bloomPreferences.prineTiaScreenShown.get() -> navigateTo(SessionDestinations.timerRoute)
                dispatcher.dispatch() -> navigateTo(SessionDestinations.closeSheet)
                else -> navigateTo(SessionDestinations.pauseSheet)
            }
        }
    }

    /**
     * After the base handling, results navigation starts in a new coroutine only when
     * questionnaireDone is false.
     */
    override suspend fun onSessionResultsSaved(response: SessionResultsResponse) {
        super.onSessionResultsSaved(response)
        if (!questionnaireDone) {
            viewModelScope.launch {
                GoToSessionResultsCoroutine()
            }
        }
    }

    /**
     * Plays the sound before the base retry.
     */
    override fun retrySendSessionResults() {
        gameAudioPlayer.playButtonPressed()
        super.retrySendSessionResults()
    }

    override fun isSplitAnswered(): Boolean {
        val questionnaireData = uiState.value.questionnaireData

        // The fifth check passes whenever the free-text field is hidden; only when it is visible
        // does needsFeedbackText count.
        val validationState = QuestionnaireValidation(
            questionnaireData.hasSymptomReport,
            questionnaireData.hasFatigueReport,
            questionnaireData.hasQuality,
            questionnaireData.needsFeedback,
            !uiState.value.isFreeTextFieldVisible || questionnaireData.needsFeedbackText,
        )

        // Every call reports the validation state as a side effect, even when the caller only
        // wants the Boolean.
        onQuestionnaireValidationUpdated(validationState)

        return validationState.isAllValid
    }

    /**
     * Same report-then-return flow as isSplitAnswered, gated on symptoms and fatigue only.
     */
    override fun isSymptomsAndFatigueAnswered(): Boolean {
        val questionnaireData = uiState.value.questionnaireData

        // Only symptoms and fatigue are given; the remaining checks keep their defaults
        val validationState = QuestionnaireValidation(
            questionnaireData.hasSymptomReport,
            questionnaireData.hasFatigueReport,
        )

        onQuestionnaireValidationUpdated(validationState)

        return validationState.isAllValid
    }
}
