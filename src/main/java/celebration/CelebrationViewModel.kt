/*
 * Drives the celebration screen from a navigation argument. At creation it fills the type, title
 * and main section. When the Loki configuration is ready, it also requests a Loki moment for the
 * audio player. For the ViewModel's lifetime it collects the player's state and text flows and
 * maps them onto the Phoenix request state and the overlay state. Each overlay change is written
 * to the SavedStateHandle under KEY_LOKI_OVERLAY_UI_STATE, and init reads it back, so the overlay
 * survives recreation. dismissOverlay is the path that hides the overlay once the player finishes
 * or fails.
 */
package celebration

import android.os.Vibrator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.achievements.moments.GetAchievementsMomentUseCase
import app.compose.LokiOverlayUiState
import app.ext.mapSuccessSuspend
import app.featureflags.MoveRemoteFeatureToggle
import app.flags.FeatureToggles
import app.hub.launchAfterDelay
import app.loki.LokiOrbState
import app.move.celebration.CelebrationData
import app.move.celebration.CelebrationType2
import app.move.celebration.toCelebrationType
import app.move.streak.StreakConditions
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.questionnaire.isReady
import app.result.Result2
import app.streaks2.GetStreaksTriggerUseCase
import labels.SectionLabel
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.LokiAudioPlayerState
import com.talratix.guarda.move.celebration.ui.PhoenixRequestState
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import navigation3.getTypedArgument
import pending.actions.PendingActionList
import wear.WearableConnection

class CelebrationViewModel(
    val savedStateHandle: SavedStateHandle,
    val wear: WearableConnection,
    val vibrator: Vibrator,
    appSharedPreferences: MemberPreferences,
    val lokiPlayer: LokiAudioPlayer,
    val lokiMomentRepository: GetAchievementsMomentUseCase,
    val lokiConfigs: FeatureToggles,
    val streakCelebrationUseCase: StreakConditions,
    val appPreferencesUseCase: GetStreaksTriggerUseCase,
    val movePendingActionsCache: PendingActionList,
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
) : BaseStateViewModel<CelebrationUiState>() {

    /**
     * Read by onClose to decide whether the streaks celebration comes first; it is passed on as
     * is, including null.
     */
    var streaksInfo: StreaksInfo? = null

    init {
        // May be null: the branch below checks for that, but the moment request is still made with
        // the value as it is.
        val celebrationData = savedStateHandle.getTypedArgument<CelebrationData>("celebration_data")
        // Only when Loki is ready does isPhoenixEnabled become true, which makes canRetry depend
        // on the request failing rather than being allowed outright.
        if (lokiConfigs.isReady) {
            // LOADING keeps isBusy true until the player or the error branch moves the request on;
            // the overlay comes back from the saved state, or starts as a default one.
            updateState {
                copy(
                    phoenixRequestState = PhoenixRequestState.LOADING,
                    lokiOverlayUiState = savedStateHandle[KEY_LOKI_OVERLAY_UI_STATE]
                        ?: LokiOverlayUiState(),
                    isPhoenixEnabled = true,
                )
            }
            viewModelScope.launch {
                val momentResult = lokiMomentRepository.invoke(celebrationData)
                // An error result ends the request as FAILURE here; in any other case the state
                // stays LOADING until the player reports through onCollectLokiPlayerState.
                if (momentResult is Result2.ErrorResult) {
                    updateState {
                        copy(phoenixRequestState = PhoenixRequestState.FAILURE)
                    }
                }
                momentResult.mapSuccessSuspend(lokiPlayer::directLoad)
            }
        }
        if (celebrationData != null) {
            // When non-null, a level celebration shows the signup error subtitle instead of its
            // standard title.
            val errorInfo = appSharedPreferences.signupEligibilityErrorInfo
            val celebrationType =
                celebrationData.toCelebrationType()
            // getTitle also gets the raw celebration so it can tell a step target apart from other
            // step data.
            updateState {
                copy(
                    celebrationType = celebrationType.type,
                    title = getTitle(celebrationType, celebrationData.celebration, errorInfo),
                    mainSection = getMainSection(celebrationType),
                )
            }
            if (celebrationType is CelebrationType2.StepsCelebration) {
                // Calendar.getInstance holds the current instant, and changing its zone does not
                // change that instant, so both preferences receive the current epoch millis
                // whatever the locale.
                val calendar = Calendar.getInstance(Locale.FRANCE).apply {
                    timeZone = Calendar.getInstance().timeZone
                }
                val today = calendar.time
                val todayTime = today.time
                appSharedPreferences.lastStepsGoalCelebrationDay = todayTime
                appSharedPreferences.moveDateStepsGoalAchieveNotification = todayTime
            }
        }
        // collect suspends, so the player-state flow runs in a child coroutine while the parent
        // collects the text flow; both stop when viewModelScope is cancelled.
        viewModelScope.launch {
            launch { lokiPlayer.playerState.collect(this@CelebrationViewModel::onCollectLokiPlayerState) }
            lokiPlayer.textMessage.collect(this@CelebrationViewModel::onTextMessageState)
        }
    }

    /**
     * Hides the overlay in two steps: the orb goes Idle at once, then after speechDelay the player
     * is dismissed and the overlay is hidden. speechDelay is read from the overlay state taken
     * before the Idle update. The argument reaches only the delay and lokiPlayer.dismiss; the
     * stored lokiInteractionFinished is set to true either way.
     */
    fun dismissOverlay(lokiInteractionFinished: Boolean) {
        val lokiOverlayUiState = state.value.lokiOverlayUiState ?: return
        updateState {
            val newLokiOverlayUiState =
                this.lokiOverlayUiState.copy(orbSpeechState = LokiOrbState.Idle)
            // Each step saves the overlay so a recreated ViewModel restores it in the same phase.
            savedStateHandle[KEY_LOKI_OVERLAY_UI_STATE] = newLokiOverlayUiState
            copy(lokiOverlayUiState = newLokiOverlayUiState)
        }
        launchAfterDelay(
            delay = lokiOverlayUiState.speechDelay(lokiInteractionFinished)
        ) {
            lokiPlayer.dismiss(lokiInteractionFinished)
            updateState {
                val newLokiOverlayUiState =
                    this.lokiOverlayUiState.copy(
                        lokiOverlayVisible = false,
                        lokiInteractionFinished = true
                    )
                savedStateHandle[KEY_LOKI_OVERLAY_UI_STATE] = newLokiOverlayUiState
                copy(lokiOverlayUiState = newLokiOverlayUiState)
            }
        }
    }

    /**
     * Maps player states onto the Phoenix request. READY_TO_PLAY means success and shows the
     * overlay. INTERACTION_DONE, AUDIO_TIMED_OUT and AUDIO_NOT_PRESENT each end the request and
     * call dismissOverlay(false). All other states are ignored.
     */
    private fun onCollectLokiPlayerState(state: LokiAudioPlayerState) {
        when (state) {
            LokiAudioPlayerState.READY_TO_PLAY -> {
                updateState {
                    copy(
                        phoenixRequestState = PhoenixRequestState.SUCCESS,
                    )
                }
                // A second update makes the overlay visible and saves it, after the request has
                // already been marked SUCCESS.
                updateState {
                    val newLokiOverlayUiState = lokiOverlayUiState.copy(
                        lokiOverlayVisible = true,
                    )
                    savedStateHandle[KEY_LOKI_OVERLAY_UI_STATE] = newLokiOverlayUiState
                    copy(
                        lokiOverlayUiState = newLokiOverlayUiState
                    )
                }
            }

            LokiAudioPlayerState.INTERACTION_DONE -> {
                // DONE only follows a SUCCESS. For example, if INTERACTION_DONE arrives while the
                // request is still LOADING because READY_TO_PLAY never came, the request ends as
                // FAILURE.
                val newState =
                    if (this.state.value.phoenixRequestState == PhoenixRequestState.SUCCESS) {
                        PhoenixRequestState.DONE
                    } else {
                        PhoenixRequestState.FAILURE
                    }
                updateState {
                    copy(
                        phoenixRequestState = newState,
                    )
                }
                dismissOverlay(
                    lokiInteractionFinished = false
                )
            }

            // Missing or late audio counts as a failed request, and the overlay is dismissed as if
            // the interaction had not finished.
            LokiAudioPlayerState.AUDIO_TIMED_OUT,
            LokiAudioPlayerState.AUDIO_NOT_PRESENT,
                -> {
                updateState {
                    copy(
                        phoenixRequestState = PhoenixRequestState.FAILURE,
                    )
                }
                dismissOverlay(
                    lokiInteractionFinished = false
                )
            }

            else -> {

            }
        }
    }

    /**
     * Each text the player emits replaces the overlay's textMessage and is saved, so init can
     * restore the last message when Loki is ready.
     */
    private fun onTextMessageState(textMessage: String) {
        updateState {
            val newLokiOverlayUiState = lokiOverlayUiState.copy(
                textMessage = textMessage,
            )
            savedStateHandle[KEY_LOKI_OVERLAY_UI_STATE] = newLokiOverlayUiState
            copy(
                lokiOverlayUiState = newLokiOverlayUiState
            )
        }
    }

    companion object {
        /**
         * Shared by init and every overlay update; the stored value must be a LokiOverlayUiState
         * for the restore in init to find it.
         */
        const val KEY_LOKI_OVERLAY_UI_STATE = "savedLokiOverlayUiState"

        /**
         * Builds the title for each type. A week goal joins the motivational subtitle, its own
         * subtitle formatted with the number of days and the exclamation. For example, three
         * entries in days pass 3 as the format argument. Steps get a title only for a StepsTarget.
         * Any other type, including null, gets Empty.
         */
        private fun getTitle(
            celebrationType: CelebrationType2?,
            celebrationDataType: CelebrationDataType?,
            info: String?
        ): SectionLabel = when (celebrationType) {
            is CelebrationType2.WeekGoalCelebration ->
                SectionLabel.CompositeSection(
                    listOf(
                        SectionLabel.FromResources(
                            ResourcesMove.R.string.inclusive_edu_motivational_subtitle
                        ),
                        SectionLabel.FromResources(
                            celebrationType.subtitleResId,
                            listOf(celebrationType.days.size)
                        ), SectionLabel.FromResources(
                            ResourcesMove.R.string.inclusive_edu_final_sentence_exclamation
                        )
                    )
                )

            is CelebrationType2.LevelCelebration ->
                    if (info != null) {
                        // Error info takes precedence over the standard level title, and the level
                        // number is passed to the error subtitle.
                        SectionLabel.FromClient(
                            SignupErrorContentProvider.getErrorSubTitle(
                                info,
                                celebrationType.level
                            )
                        )
                    } else {
                        // Unlike the week goal title, this one puts a literal space between the
                        // subtitle and the level text.
                        SectionLabel.CompositeSection(
                            listOf(
                                SectionLabel.FromResources(
                                    ResourcesMove.R.string.inclusive_edu_motivational_subtitle
                                ),
                                SectionLabel.FromClient(" "),
                                SectionLabel.FromResources(
                                    ResourcesMove.R.string.popup_move_level_celebration_level_title,
                                    listOf(celebrationType.level)
                                ), SectionLabel.FromResources(
                                    ResourcesMove.R.string.inclusive_edu_final_sentence_exclamation
                                )
                            )
                        )
                    }

            is CelebrationType2.StepsCelebration -> if (celebrationDataType is CelebrationDataType.StepsTarget)
                // The steps title has no format arguments: heading, motivational subtitle, then
                // exclamation.
                SectionLabel.CompositeSection(
                    listOf(
                        SectionLabel.FromResources(
                            stringResId = ResourcesMove.R.string.battlescreen_heading,
                        ),
                        SectionLabel.FromResources(
                            ResourcesMove.R.string.inclusive_edu_motivational_subtitle
                        ), SectionLabel.FromResources(
                            ResourcesMove.R.string.inclusive_edu_final_sentence_exclamation
                        )
                    )
                )
            else SectionLabel.Empty
            else -> SectionLabel.Empty
        }


        /**
         * Every branch yields a default Mode, so each type gets the same section and canRetry's
         * Mode check passes for all of them. The when has no else, so a new CelebrationType2
         * subtype needs its own branch here to compile.
         */
        private fun getMainSection(celebrationType: CelebrationType2) = when (celebrationType) {
            CelebrationType2.ActivitiesCelebration -> CalibrationRepository2.Mode()
            CelebrationType2.StepsCelebration,
            is CelebrationType2.WeekGoalCelebration,
            is CelebrationType2.LevelCelebration,
                -> CalibrationRepository2.Mode()
        }
    }

    /**
     * Builds a new default CelebrationUiState on each access.
     */
    override val uiState get() = CelebrationUiState()
}
