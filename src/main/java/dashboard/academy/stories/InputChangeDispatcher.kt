/*
 * Adapts single-argument UI callbacks to view-model calls. invoke casts the incoming value and the
 * bound receiver according to caseIndex, runs one action and returns Unit to satisfy
 * ArgumentCallback's Any? result. Story taps are resolved to a story and video position, and chat
 * input changes are forwarded after an error event. Any other index updates a text field's value.
 */
package dashboard.academy.stories

import app.chat.ui3.MonaLisaChatViewModel
import app.textfield.TextFieldValidationState
import callbacks.ArgumentCallback
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import common.StoryUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import numbers.NumberUtils

// Function reference that passes its single argument to one of several view-model actions, chosen by caseIndex.
class InputChangeDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ArgumentCallback {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val number = value as Number
                val index = number.toInt()
                val viewModel = receiver as AcademyStoryPlayerViewModel

                // The incoming index is shifted down by one before lookup; for example, a tap
                // value of 3 looks up story list position 2, and a value of 0 gives -1.
                val videoIndex = index - 1
                val stateSnapshot = viewModel.state
                val storyInfoList = stateSnapshot.value.storyItemInfo

                val videoList = StoryUtils.videosForStory(storyInfoList, videoIndex)
                val isNoVideos = videoList.isNullOrEmpty()

                // When videosForStory returns null, the end index falls back to 0, the same value
                // a one-item list would give.
                val endVideoIndex = NumberUtils.orZero(videoList?.lastIndex)
                val videoIndexIt = StoryUtils.resolveVideoIndex(
                    storyInfoList,
                    videoIndex,
                    endVideoIndex
                )

                // Only when the tap value is 0 and the resolved video index is 0 does the viewer
                // mark the item viewed and flag a previous-pager press instead of moving.
                if (index == 0 && videoIndexIt == 0) {
                    AcademyStoryPlayerViewModel.markItemViewed(viewModel)

                    val stateHolder = viewModel.state
                    val state = stateHolder.value
                    val current = stateHolder.value.value

                    state.value = current.copy(
                        isPreviousPagerPress = true
                    )
                } else {
                    // A story whose video list is null or empty shows the info panel rather than
                    // moving to a video position.
                    if (isNoVideos) {
                        AcademyStoryPlayerViewModel.markItemViewed(viewModel)
                        viewModel.showStoryInfo()
                    } else {
                        AcademyStoryPlayerViewModel.moveToStory(
                            viewModel,
                            videoIndex,
                            videoIndexIt,
                            "tap"
                        )
                    }
                }
            }
            1 -> {
                val message = value as String
                val viewModel = receiver as MonaLisaChatViewModel

                // An error event of type MessageLength is sent on every input change, before the
                // new text is stored.
                viewModel.chatEvents.send(
                    ChatEvent.ErrorEvent(ChatEvent.ErrorEventType.MessageLength, null)
                )

                viewModel.updateInput(message = message)
            }
            else -> {
                val newValue = value as String
                (receiver as TextFieldValidationState).updateValue(newValue)
            }
        }
        return Unit
    }

    /**
     * With only a receiver, the reference describes TextFieldValidationState.updateValue with
     * arity 1 and caseIndex 2, which lands in the else branch.
     */
    constructor(
        receiver: Any?
    ) : this(
        1,
        receiver,
        TextFieldValidationState::class.java,
        "updateValue",
        "updateValue(Ljava/lang/String;)V",
        0,
        2
    )
}
