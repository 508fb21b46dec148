/*
 * Compose UI for the text chat: a title header above a message list and input field, plus a
 * leave-session bottom sheet. Everything shown is read from the view model's state, and user
 * actions go back as view model calls. The screen's lifecycle starts and pauses the activity
 * timer. The header's elevation and color follow the list's scroll position.
 */
package chat.phoenix.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals
import app.ui.components4.OnLifecycleEvents
import app.ui.dimens11.Dimens
import extensions.orFalse
import extensions.orTrue
import app.chat.input.PhoenixChatTextField
import app.ui.pages.MessageList
import app.navigation18.ActivityNavigationObserver
import app.ui.sheet.LeaveSessionBottomSheet
import com.talratix.guarda.R

@Composable
internal fun PhoenixTextChatScreen(
    activity: ActivityNavigationObserver,
    viewModel: PhoenixTextChatViewModel = hiltViewModel(),
) {
    val localLifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so navigation observation starts once per view model instance
    // rather than on every recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.observeNavigation(localLifecycleOwner, activity)
    }
    val uiState = viewModel.state.value
    // Hoisted here rather than inside ChatContent so the header can also read the list's scroll
    // position.
    val listState = rememberLazyListState()
    // Once the list can scroll backward, meaning it has left its start, the header switches to the
    // scrolled elevation.
    val thresholdPx = if (listState.canScrollBackward) Dimens.scrolledElevation else Dimens.defaultElevation
    // The secondary background is used only when the chosen elevation exceeds the default one, so
    // the color follows the same scroll check.
    val borderColor = if (thresholdPx > Dimens.defaultElevation) {
        ThemeLocals.colors.current.backgroundSecondary
    } else {
        ThemeLocals.colors.current.background
    }
    // Resume starts the activity timer and pause pauses it, so the timer follows whether the
    // screen is in the foreground.
    OnLifecycleEvents(
        onResume = { viewModel.startActivityTimer() },
        onPause = { viewModel.pauseActivityTimer() },
    )
    val gradientStops = arrayOf(
        0f to ThemeLocals.colors.current.background,
        1f to ThemeLocals.colors.current.backgroundSecondary,
    )
    Scaffold(
        modifier = Modifier
            .background(Brush.verticalGradient(*gradientStops))
            .systemBarsPadding(),
        containerColor = ThemeLocals.colors.current.background,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Surface(
                color = borderColor,
                shadowElevation = thresholdPx,
            ) {
                Text(
                    text = uiState.title.orEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(Dimens.paddingMedium),
                )
            }
            // hasError is passed as isFromUser and hasEnded as isLoading, and onBack is wired to
            // onSendClick, so the field's send action goes through that parameter.
            ChatContent(
                modifier = Modifier.weight(1f),
                isFromUser = uiState.hasError,
                isLoading = uiState.hasEnded,
                listState = listState,
                messages = uiState.messages,
                textFieldText = uiState.textFieldText,
                onBack = viewModel::onSendClick,
                onTextChange = viewModel::onTextChange,
            )
        }
    }
    with(uiState) {
        // Confirm leaves the chat, while cancel and dismiss both only hide the sheet, whose
        // visibility comes from isToShowBottomSheet.
        LeaveSessionBottomSheet(
            titleRes = R.string.phoenix_chat_leave_title,
            descriptionRes = R.string.phoenix_chat_leave_description,
            isVisible = uiState.isToShowBottomSheet,
            currentPosition = 0L,
            onConfirmClick = { viewModel.onLeaveChat() },
            onCancelClick = { viewModel.hideBottomSheet() },
            onDismiss = { viewModel.hideBottomSheet() },
        )
    }
}

/**
 * Lays out the message list above the input field. The list takes the remaining height through
 * weight(1f), and imePadding keeps the field above the keyboard.
 */
@Composable
fun ChatContent(
    modifier: Modifier,
    isFromUser: Boolean,
    isLoading: Boolean,
    listState: LazyListState,
    messages: List<ChatMessage>,
    textFieldText: String,
    onBack: () -> Unit,
    onTextChange: (String) -> Unit,
) {
    Column(modifier = modifier) {
        MessageList(Modifier.fillMaxWidth().weight(1f), listState, messages)
        // With an empty list, the first message counts as not loading and the last as loading, so
        // both flags passed below are true.
        val isFirstMessageLoading = messages.firstOrNull()?.isLoading.orFalse()
        val isLastMessageLoading = messages.lastOrNull()?.isLoading.orTrue()
        PhoenixChatTextField(
            Modifier.fillMaxWidth().padding(Dimens.paddingMedium).imePadding(),
            isLastMessageLoading,
            isFromUser,
            isLoading,
            textFieldText,
            0,
            !isFirstMessageLoading,
            stringResource(2131969286),
            onTextChange,
            onBack,
        )
    }
}
