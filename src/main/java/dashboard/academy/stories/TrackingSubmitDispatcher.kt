/*
 * Dispatches zero-argument actions for story playback, profile editing, the questionnaire, home,
 * chat, GardeNex submission and academy feedback: invoke casts the bound receiver to the type for
 * caseIndex and runs the action. The feedback branch is the longest. It records validation based
 * on whether free text is present. Only when free text is present does it launch the send
 * coroutine, log an event, show a toast, clear the form and mark validation successful, with each
 * step copying the latest state.
 */
package dashboard.academy.stories

import academy.ui2.AcademyViewModel
import academy.ui2.SendAcademyFeedbackHandler
import academy.ui2.ShowToastUpdate
import androidx.lifecycle.viewModelScope
import app.callbacks3.DispatchingFunction0
import gardenex.GardeNexViewModel
import gardenex.SubmitGardeNexAction
import app.chat.ui3.MonaLisaChatViewModel
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation
import app.home.viewmodel.HomeViewModel
import common.CoroutineLauncher
import editprofile.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.questionnaire.LorraLiaQuestionnaireViewModel

// Function reference that runs one of several no-argument view-model actions, chosen by caseIndex.
class TrackingSubmitDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as AcademyStoryPlayerViewModel
                val stateSnapshot = viewModel.state
                val currentState = stateSnapshot.value
                val currentVideoIndex = currentState.selectedVideoIndex
                // Steps back one video in the current story; for example, selectedVideoIndex 2
                // selects 1, and at 0 the value -1 is passed to selectItem unchanged.
                val prevVideoIndex = currentVideoIndex - 1
                val storyIndex = currentState.selectedStoryIndex
                viewModel.selectItem("tap", storyIndex, prevVideoIndex, true)
            }
            1 -> {
                val viewModel = receiver as EditProfileViewModel
                // The update is wrapped in DispatchingFunction0 with index 5 and handed to
                // performUpdate rather than run directly.
                val updateBlock = DispatchingFunction0(viewModel, 5)
                viewModel.performUpdate(updateBlock)
            }
            2 -> {
                (receiver as LorraLiaQuestionnaireViewModel).onCloseClick()
            }
            3 -> {
                (receiver as HomeViewModel).openTrackingInformationLink()
            }
            4 -> {
                (receiver as MonaLisaChatViewModel).onRetryClick()
            }
            5 -> {
                val viewModel = receiver as GardeNexViewModel
                // Submission is launched in viewModelScope with no state change beforehand.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SubmitGardeNexAction(viewModel, null),
                    3
                )
            }
            else -> {
                val viewModel = receiver as AcademyViewModel
                val state = viewModel.state
                val currentState = state.value

                val feedbackData = currentState.academyFeedbackData
                val hasFreeText = feedbackData.hasFreeText

                // Validation is written in both outcomes; when hasFreeText is false, this write is
                // the only effect and no feedback is sent.
                val validation = AcademyFeedbackValidation(hasFreeText)

                val stateHolder = viewModel.state
                val mutableState = stateHolder.value
                val stateSnapshot = stateHolder.value.value

                mutableState.value = stateSnapshot.copy(
                    academyFeedbackValidation = validation
                )

                if (hasFreeText) {
                    // The steps after this launch call run here in the click handler, not inside
                    // SendAcademyFeedbackHandler.
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        SendAcademyFeedbackHandler(viewModel, null),
                        3
                    )

                    val analytics = viewModel.academyEvents
                    analytics.logEvent("MA_feedback_submit")

                    // Each write re-reads state.value.value, so each copy keeps the changes made
                    // by the writes before it.
                    val stateHolder2 = viewModel.state
                    val mutableState2 = stateHolder2.value
                    val stateSnapshot2 = stateHolder2.value.value
                    mutableState2.value = stateSnapshot2.copy(
                        academyFeedBackLoading = false
                    )

                    val toastMessageId = 2131968090
                    viewModel.updateState(
                        ShowToastUpdate(toastMessageId, false)
                    )

                    // The form is reset to a default AcademyFeedbackData, and validation is then
                    // replaced with a passing AcademyFeedbackValidation(true) for the emptied
                    // form.
                    val resetFeedbackData = AcademyFeedbackData()

                    val stateHolder3 = viewModel.state
                    val mutableState3 = stateHolder3.value
                    val stateSnapshot3 = stateHolder3.value.value
                    mutableState3.value = stateSnapshot3.copy(
                        academyFeedbackData = resetFeedbackData
                    )

                    val successValidation = AcademyFeedbackValidation(true)
                    val stateHolder4 = viewModel.state
                    val mutableState4 = stateHolder4.value
                    val stateSnapshot4 = stateHolder4.value.value
                    mutableState4.value = stateSnapshot4.copy(
                        academyFeedbackValidation = successValidation
                    )
                }
            }
        }
    }

    /**
     * The receiver-only constructor describes HomeViewModel.openTrackingInformationLink with arity
     * 0 and caseIndex 3, matching the branch that calls that method.
     */
    constructor(
        receiver: Any?
    ) : this(
        0,
        receiver,
        HomeViewModel::class.java,
        "openTrackingInformationLink",
        "openTrackingInformationLink()V",
        0,
        3
    )
}
