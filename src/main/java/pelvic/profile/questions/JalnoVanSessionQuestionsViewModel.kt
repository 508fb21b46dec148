/*
 * Drives a questionnaire screen whose questions arrive in the navigation route. The init block
 * turns them into unselected, unconfirmed UI state, or leaves for the engagement route when the
 * token or questions are missing. selectOption and confirmQuestion replace the whole state value
 * with updated copies, and confirming the last open question sets LOADING and launches submit.
 * submit reads the current state, so it must follow that confirmation; it posts the answers
 * grouped by page, then shows the ready info or, on an error result, logs and navigates away.
 * Preference reads run on the injected dispatcher.
 */
package pelvic.profile.questions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sound.ProvidedSoundController
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.pelvic.profile.ui.questions.JalnoVanSessionQuestionsScreenState
import bloom.navigation.model.JalnoVanForm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.toRoute
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.session2.SubmitJalnoVanUseCase
import app.result.Result2
import app.navigation17.JalnoVanSessionQuestionsRoute
import session.logging.SessionEvents
import uistate.UiState
import app.navigation12.BaseStateViewModel
import app.reminders.updatereminder.selectOption

internal class JalnoVanSessionQuestionsViewModel(
    private val answersRepository : SubmitJalnoVanUseCase,
    internal val galvoLixAudioPlayer: ProvidedSoundController,
    private val appSharedPreferences: AppSharedPreferences,
    internal val analytics: SessionEvents,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<UiState>() {

    override val uiState: UiState get() = JalnoVanQuestionsUiState()

    init {
        val jalnoVanForm = savedStateHandle
            .toRoute<JalnoVanSessionQuestionsRoute>(JalnoVanForm.navTypes).jalnoVanForm
            .takeIf { it.token != null && it.questions.isNotEmpty() }
        if (jalnoVanForm != null) {
            // The takeIf above has already ensured a non-null token, so the empty fallback is not
            // reached.
            val token = jalnoVanForm.token ?: ""
            val questions = jalnoVanForm.questions.map {
                JalnoVanQuestionUiState(
                    pageKey = it.pageKey,
                    key = it.key,
                    text = it.text,
                    options = it.options.map {
                        JalnoVanOptionUiState(
                            key = it.key,
                            text = it.text,
                            value = it.value,
                            isSelected = false
                        )
                    },
                    isConfirmed = false
                )
            }
            state.value = JalnoVanQuestionsUiState(token = token, questions = questions)
        } else {
            navigateTo(SessionDestinations.engagementRoute)
        }
    }

    /**
     * Returns a 1-based position by adding one to indexOfFirst: the first question gives 1, and an
     * unknown key, where indexOfFirst yields -1, gives 0.
     */
    fun indexOfItem(itemKey: String) =
        (state.value as JalnoVanQuestionsUiState).questions.indexOfFirst { it.key == itemKey } + 1

    /** A shown question is tracked and its clip played (JalnoVanQuestionTrackingEffect). */
    suspend fun onQuestionShown(uiState: JalnoVanQuestionsUiState) = JalnoVanQuestionTrackingEffect(uiState, this)

    /** The active question takes [option] as its answer, in place of any other. */
    fun selectOption(option: JalnoVanOptionUiState) {
        val uiState = state.value as JalnoVanQuestionsUiState
        val question = uiState.activeQuestion ?: return
        // With two arguments this call resolves to the imported top-level selectOption rather than
        // this member, and the function it returns is applied to the current state.
        state.value = selectOption(question.key, option)(uiState)
    }

    /**
     * Next: the active question is confirmed, answered or not (an unanswered one goes as null); once all are,
     * the answers are submitted while the screen loads.
     */
    fun confirmQuestion() {
        val uiState = state.value as JalnoVanQuestionsUiState
        val question = uiState.activeQuestion ?: return
        // Only the active question, matched by key, is marked confirmed; the others are copied
        // unchanged.
        val confirmed = uiState.copy(questions = uiState.questions.map { if (it.key == question.key) it.copy(isConfirmed = true) else it })
        if (confirmed.allAnswered) {
            // The state is stored before the launch because submit reads state.value for the
            // questions and token.
            state.value = confirmed.copy(screenState = JalnoVanSessionQuestionsScreenState.LOADING)
            viewModelScope.launch { submit() }
        } else {
            state.value = confirmed
        }
    }

    /** The ready profile's Done (SecondaryActionAdapter's onReadyContinueClicked): the session goes on to its practice intro. */
    fun onReadyContinueClicked() {
        analytics.trackSessionEvent("MA_pelvic_profile_ready_confirm")
        navigateTo(SessionDestinations.jalnoVanSessionPracticeIntroDirection)
    }

    suspend fun submit() {
        // The preference is read on the injected dispatcher, off the caller's thread.
        val userId = withContext(dispatcher) { appSharedPreferences.deepLinkRegion }
        with(state.value as JalnoVanQuestionsUiState) {
            // Answers are grouped by page key, and each question maps to the value of its first
            // selected option or to null. For example, q1 (page A, selected value 2), q2 (page A,
            // nothing selected) and q3 (page B, value 5) give {A: {q1: 2, q2: null}, B: {q3: 5}}.
            val pageAnswers = questions.groupBy { it.pageKey }.mapValues { item ->
                item.value.associate { it.key to it.options.firstOrNull { it.isSelected }?.value }
            }

            val params = buildMap<String, Any?> {
                putAll(pageAnswers)
                // These fixed entries are put after the page maps, so they replace any page whose
                // key matches.
                put("submittedBy", mapOf("user_id" to userId, "type" to "Member"))
                put("finalSubmit", true)
                put("ignoreValidations", false)
            }

            // Success moves to READY, ErrorResult logs and leaves, and any other result changes
            // nothing.
            when (val response = answersRepository.sendUpdate(token = token, body = params)) {
                is Result2.Success -> {
                    val payload = response.data
                    analytics.trackSessionEvent("MA_pelvic_profile_ready")
                    val ptImage = withContext(dispatcher) { appSharedPreferences.therapistProfilePicture }
                    // The ready info is copied from the state as it stands on success, and a null
                    // description or animation URL becomes an empty string.
                    state.value = (state.value as JalnoVanQuestionsUiState).copy(
                        readyInfo = JalnoVanReadyInfo(
                            text = payload.getDescription().orEmpty(),
                            animationUrl = payload.getAnimationUrl().orEmpty(),
                            ptImageUrl = "pt_image" to ptImage
                        ),
                        screenState = JalnoVanSessionQuestionsScreenState.READY
                    )
                }
                is Result2.ErrorResult -> {
                    analytics.trackSessionEvent("MA_pelvic_profile_error")
                    // An error result returns to the engagement route, the same place init sends a
                    // missing form.
                    navigateTo(SessionDestinations.engagementRoute)
                }
                else -> {}
            }
        }
    }

}
