/*
 * Routes single-argument UI callbacks to view models: invoke casts the value and the bound
 * receiver for caseIndex, runs one action and returns Unit. It advances story videos, stores a
 * disclaimer checkbox value and hands profile field text to performUpdate. For any other index it
 * updates a text field's value.
 */
package dashboard.academy.stories

import app.member.ui.DisclaimerViewModel
import app.textfield.TextFieldValidationState
import callbacks.ArgumentCallback
import editprofile.EditProfileViewModel
import fields.ComposeFieldLambda
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that passes its single argument to one of several view-model actions, chosen by caseIndex.
class ValueChangeDispatcher(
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
                val shouldReset = value as Boolean
                val viewModel = receiver as AcademyStoryPlayerViewModel
                val stateSnapshot = viewModel.state
                val currentState = stateSnapshot.value
                // Moves one video forward within the same story; for example, selectedVideoIndex 2
                // selects 3.
                val nextVideoIndex = currentState.selectedVideoIndex + 1
                val storyIndex = currentState.selectedStoryIndex
                // true reports the change as a tap, and false as next_episode_autoplay.
                val source = if (shouldReset) "tap" else "next_episode_autoplay"

                viewModel.selectItem(source, storyIndex, nextVideoIndex, true)
            }
            1 -> {
                val isChecked = value as Boolean
                val viewModel = receiver as DisclaimerViewModel
                val stateHolder = viewModel.state
                val mutableState = stateHolder.value
                val currentState = stateHolder.value.value

                // Only isChecked changes; the rest of the disclaimer state is copied from the
                // read.
                mutableState.value = currentState.copy(isChecked = isChecked)
            }
            2 -> {
                val newValue = value as String
                val viewModel = receiver as EditProfileViewModel
                // The text is captured with index 3 in ComposeFieldLambda and applied through
                // performUpdate.
                val updateBlock = ComposeFieldLambda(3, viewModel, newValue)
                viewModel.performUpdate(updateBlock)
            }
            else -> {
                val newValue = value as String
                (receiver as TextFieldValidationState).updateValue(newValue)
            }
        }
        return Unit
    }

    /**
     * caseIndex 3 gets TextFieldValidationState.updateValue metadata, and every other index gets
     * DisclaimerViewModel.onDisclaimerCheckBoxChange metadata, both with arity 1; the branch that
     * runs still depends only on caseIndex.
     */
    constructor(
        receiver: Any?,
        caseIndex: Int
    ) : this(
        1,
        receiver,
        if (caseIndex == 3) TextFieldValidationState::class.java else DisclaimerViewModel::class.java,
        if (caseIndex == 3) "updateValue" else "onDisclaimerCheckBoxChange",
        if (caseIndex == 3) "updateValue(Ljava/lang/String;)V" else "onDisclaimerCheckBoxChange(Z)V",
        0,
        caseIndex
    )
}
