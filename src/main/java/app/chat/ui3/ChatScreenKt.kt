/*
 * Composes the chat screen from the view model's chat and screen state. It derives the input lock,
 * the overlay's visibility and a subscription overlay configuration from that state. It hands the
 * state and the view-model callbacks to ChatScreenContent, with ChatScreenBody as its inner
 * content, then composes the location, wearable, pairing, calendar-provider and subscription
 * sheets after it. Each sheet's visibility comes from a flag on the screen state, and its actions
 * call back into the view model. Back presses, lifecycle events and changes to the input lock are
 * also forwarded to the view model.
 */
package app.chat.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import calendar.CalendarProvidersSheet
import app.chat.ui3.ChatScreenContent
import chatcontent.rememberChatContentState
import dimens.ChatDimens
import images.LocalAppImages
import input.rememberInputFocusState
import lifecycle.OnLifecycleEvents
import navigation.ChatNavigator
import pairing.PairWearableSheet
import subscription.SubscriptionOverlay
import subscription.SubscriptionOverlayConfig
import subscriptionstatus.SubscriptionStatus
import app.compose.screen.ThemeLocals.LocalAppColors
import themecolors.overlayBackground
import themecolors.overlaySurface
import wearable.ConnectWearableSheet
import wearable.LocationPermissionSheets
import wearable.WearableRequiredSheet

/**
 * Chat screen with its bottom sheets for location permission, wearable connection,
 * wearable pairing, calendar providers and the subscription overlay.
 */
@Composable
fun ChatScreen(
    navigator: ChatNavigator,
    viewModel: ChatViewModel,
) {
    // Every derived value below comes from these two state reads taken at the start of
    // composition.
    val chatState = viewModel.chatState.value
    val screenState = viewModel.screenState.value
    // Input is locked while the subscription is known to be inactive
    val isInputLocked = screenState.lockInput && chatState.isSubscribed == false
    // Because isSubscribed is compared with == false, a null (unknown) subscription neither shows
    // the overlay nor locks input; only an explicit false does.
    val isOverlayVisible = screenState.showSubscriptionOverlay && chatState.isSubscribed == false
    val conversation = chatState.conversation
    val participants = chatState.participants
    val inputFocusState = rememberInputFocusState()
    val focusManager = LocalFocusManager.current
    // Kept here so the expanded flag survives recomposition; the content's callback writes it and
    // ChatScreenBody receives the same state object.
    val isMenuExpanded = remember { mutableStateOf(false) }

    // While interceptBack is false the handler is disabled and the system handles back as usual;
    // while true, the view model decides what back does.
    BackHandler(enabled = chatState.interceptBack) {
        viewModel.onBackPressed()
    }

    // Hoisted here so the scroll position outlives recompositions of ChatScreenBody, which
    // receives it.
    val listState = rememberLazyListState()

    // Only the view model's resume, pause and destroy handlers fill slots; the other events are
    // passed as null. The pause lambda hands over the current input focus state and focus manager.
    OnLifecycleEvents(
        null,
        null,
        null,
        viewModel::onResume,
        { viewModel.onPause(inputFocusState, focusManager) },
        null,
        viewModel::onDestroy,
        null,
    )

    // Runs on first composition and again each time the lock flips, so the view model is told the
    // initial value and every later change.
    LaunchedEffect(isInputLocked) {
        viewModel.onInputLockChanged(isInputLocked)
    }

    // Keyed on the view model so the same lambda instance is reused across recompositions; it is
    // passed both to the content and to the body.
    val onMessageAction = remember(viewModel) { { action: Any -> viewModel.onMessageAction(action) } }
    val contentState = rememberChatContentState(chatState.scrollAnchor)

    // Overdue and GracePeriod build configs with the flag set to true and the overlay background
    // and surface colors. Suspended and every other status use false and the backdrop color at 0.7
    // and 0.9 alpha.
    val overlayConfig = when (val status = screenState.subscriptionStatus) {
        is SubscriptionStatus.Overdue -> SubscriptionOverlayConfig(
            stringResource(2131969139),
            stringResource(2131969138),
            stringResource(2131969146),
            stringResource(2131969139),
            stringResource(2131969138),
            true,
            LocalAppColors.current.overlayBackground,
            LocalAppColors.current.overlaySurface,
            LocalAppColors.current.onOverlay,
        )

        is SubscriptionStatus.GracePeriod -> {
            // For example, a daysLeft of 0 (or negative) picks the fixed string, while a daysLeft
            // of 3 picks the formatted string with 3 as its argument.
            val title = if (status.daysLeft < 1) {
                stringResource(2131969145)
            } else {
                stringResource(2131969144, status.daysLeft)
            }
            // The computed title is passed in both the first and fourth positions, so both
            // positions show the same day-dependent text.
            SubscriptionOverlayConfig(
                title,
                stringResource(2131969143),
                stringResource(2131969142),
                title,
                stringResource(2131969143),
                true,
                LocalAppColors.current.overlayBackground,
                LocalAppColors.current.overlaySurface,
                LocalAppColors.current.onOverlay,
            )
        }

        is SubscriptionStatus.Suspended -> SubscriptionOverlayConfig(
            stringResource(2131969150),
            stringResource(2131969140),
            stringResource(2131969146),
            stringResource(2131969150),
            stringResource(2131969149),
            false,
            LocalAppColors.current.backdrop.copy(alpha = 0.7f),
            LocalAppColors.current.backdrop.copy(alpha = 0.9f),
            LocalAppColors.current.onBackdrop,
        )

        else -> SubscriptionOverlayConfig(
            stringResource(2131969141),
            stringResource(2131969140),
            stringResource(2131969146),
            stringResource(2131969141),
            stringResource(2131969149),
            false,
            LocalAppColors.current.backdrop.copy(alpha = 0.7f),
            LocalAppColors.current.backdrop.copy(alpha = 0.9f),
            LocalAppColors.current.onBackdrop,
        )
    }

    val fullSize = Modifier.fillMaxSize()
    // The content behind the subscription overlay is blurred unless it is still loading
    val screenModifier = if (isOverlayVisible && !chatState.isLoading) {
        // The RectangleShape edge treatment clips the blur to the screen's bounds.
        fullSize.blur(ChatDimens.overlayBlur, BlurredEdgeTreatment(RectangleShape))
    } else {
        fullSize
    }
    val fullWidth = Modifier.fillMaxWidth()
    // A locked input is still composed, but it is drawn at 60% opacity.
    val inputModifier = if (isInputLocked) fullWidth.alpha(0.6f) else fullWidth
    // Group mode depends only on the participant count: 2 or more gives true, while 1 or 0 gives
    // false.
    val isGroupChat = participants.size > 1

    ChatScreenContent(
        screenModifier,
        contentState,
        chatState.isLoading,
        chatState.isRefreshing,
        chatState.isInputEnabled,
        isInputLocked,
        false,
        chatState.headerState,
        chatState.toast,
        inputModifier,
        isGroupChat,
        chatState.suggestedReplies,
        null,
        chatState.inputConfig,
        participants,
        chatState.messageGroups,
        conversation?.recipient,
        chatState.scrollToIndex,
        chatState.inputText,
        chatState.emojis,
        chatState.recentEmojis,
        chatState.isContextMenuVisible,
        chatState.inputMenuOptions,
        conversation?.unreadCount,
        chatState.placeholder,
        chatState.mentions,
        chatState.attachments,
        chatState.mentionableNames,
        null,
        viewModel::onInputMessageChange,
        { isMenuExpanded.value = it },
        viewModel::onAddMention,
        viewModel::onMentionsUpdate,
        viewModel::onExceedMaximumCharacters,
        viewModel::onSendClick,
        viewModel::onMessageClose,
        viewModel::onRefresh,
        viewModel::onHideToast,
        viewModel::hideContextMenuAndEmojisList,
        viewModel::onTextCopiedToClipboard,
        {},
        onMessageAction,
        viewModel::onMediaCaptured,
        viewModel::onMediaMaxSize,
        viewModel::onChatInputOptionClick,
    ) {
        // The body receives the same overlay config, list state and menu state as the rest of the
        // screen, so it stays consistent with the overlay composed below.
        ChatScreenBody(
            chatState,
            screenState,
            isInputLocked,
            isMenuExpanded,
            conversation,
            viewModel,
            navigator,
            listState,
            contentState,
            onMessageAction,
            overlayConfig,
        )
    }

    // The four show flags select which location sheet is displayed. Permission results come back
    // through onRationaleRequired, onAllSet and onPermissionDismissed.
    LocationPermissionSheets(
        screenState.showLocationPermission,
        screenState.showLocationRationale,
        screenState.showLocationSettings,
        screenState.showLocationAllSet,
        viewModel::turnOnLocation,
        LocalAppImages.current.locationPermission,
        viewModel::onContinueWithoutWearable,
        viewModel::onCloseBottomSheets,
        viewModel::onCloseRationaleBottomSheet,
        viewModel::onAllSet,
        viewModel::onRationaleRequired,
        viewModel::onPermissionDismissed,
    )

    // Only offered when no location sheet is showing
    val showConnectWearable = screenState.showConnectWearable &&
        !screenState.showLocationPermission &&
        !screenState.showLocationRationale
    // isConnecting is passed through so the sheet can reflect a connection that is already in
    // progress.
    ConnectWearableSheet(
        showConnectWearable,
        viewModel::onConnectWearable,
        viewModel::onContinueWithoutWearable,
        viewModel::onCloseBottomSheets,
        screenState.isConnecting,
    )

    // Pairing shares the continue-without-wearable and close callbacks with the other wearable
    // sheets.
    PairWearableSheet(
        screenState.showPairWearable,
        viewModel::onPairWearable,
        viewModel::onContinueWithoutWearable,
        viewModel::onCloseBottomSheets,
    )

    // Its connect action uses the same onConnectWearable handler as ConnectWearableSheet.
    WearableRequiredSheet(
        screenState.showWearableRequired,
        2131962413,
        2131962414,
        viewModel::onConnectWearable,
        LocalAppImages.current.connectWearable,
        viewModel::onContinueWithoutWearable,
        viewModel::onCloseBottomSheets,
    )

    // Shows the providers list from the screen state; a tap reports the chosen provider and a
    // dismissal is reported separately.
    CalendarProvidersSheet(
        screenState.showCalendarProviders,
        screenState.calendarProviders,
        viewModel::onCalendarProviderClick,
        viewModel::onCalendarProvidersBottomSheetDismissed,
    )

    // Visibility uses the same isOverlayVisible as the blur above, but the blur is skipped while
    // loading, so the overlay can briefly appear over unblurred content.
    SubscriptionOverlay(
        null,
        isOverlayVisible,
        overlayConfig,
        viewModel::onUpdatePaymentMethodClick,
        viewModel::onContactSupportClick,
        viewModel::onSubscriptionOverlayDismissed,
    )
}
