/*
 * Chooses which onboarding intro messages the chat screen shows, based on the view model's message
 * state, and toggles the whisper container's visibility around them. Three remembered flags drive
 * IntroMessagesLayout. When no messages exist, the effect hides the whisper container and shows
 * the first-contact message, and the end of that animation makes the container visible again. When
 * messages exist, nothing is shown until the layout reports that the second message's animation
 * finished. That sets the shared flag, and the rerun effect then shows the second feed.
 */
package app.torbeto.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.desk.chat.DeskChannelViewModel
import app.onboarding.util.OnboardingUtils

@Composable
fun TorbeToChatIntroMessages(
    viewModel: DeskChannelViewModel,
    whisperContainer: ViewGroup?,
    onSecondMessageAnimationFinished: () -> Unit
) {
    // collectAsState recomposes this function whenever the input text or the hasMessages flow
    // emits.
    val inputText = viewModel.inputText.collectAsState().value
    val isMessagesPresent = viewModel.hasMessages.collectAsState().value

    val showFirstContact = remember { OnboardingUtils.createMutableState(false) }
    val showSecondFeed = remember { OnboardingUtils.createMutableState(false) }
    val hasMessagePresent = remember { OnboardingUtils.createMutableState(false) }

    // Reads and writes of this var go through hasMessagePresent, so setting it changes the
    // effect's key below.
    var isNewMessageAlreadyShow by hasMessagePresent

    // The effect restarts whenever the presence value or the shown flag changes.
    LaunchedEffect(
        isMessagesPresent,
        isNewMessageAlreadyShow,
    ) {
        // A null value means presence is not known yet, so no message is shown until a non-null
        // value arrives.
        if (isMessagesPresent == null) return@LaunchedEffect

        // With existing messages, wait until the intro message has been shown
        if (isMessagesPresent && !isNewMessageAlreadyShow) return@LaunchedEffect

        if (isMessagesPresent == true && isNewMessageAlreadyShow == true) {
            showSecondFeed.value = true
        } else if (isMessagesPresent == false) {
            whisperContainer?.visibility = View.GONE
            showFirstContact.value = true
        }
    }

    // Keyed on the caller's callback so that a new callback is captured. The flag is set before
    // forwarding, and that reruns the effect to reveal the second feed.
    val hasMessagePresentFlow = remember(onSecondMessageAnimationFinished) {
        {
            isNewMessageAlreadyShow = true
            onSecondMessageAnimationFinished()
        }
    }

    // Keyed on the container so that the lambda always targets the current view and undoes the
    // GONE set by the effect.
    val onFirstContactAnimationFinished = remember(whisperContainer) {
        {
            whisperContainer?.visibility = View.VISIBLE
        }
    }

    IntroMessagesLayout.showIntroMessages(
        modifier = null,
        displayFirstContact = showFirstContact.value,
        showSecondFeed = showSecondFeed.value,
        inputText = inputText,
        onSecondMessageAnimationFinished = hasMessagePresentFlow,
        onFirstContactAnimationFinished = onFirstContactAnimationFinished
    )
}
