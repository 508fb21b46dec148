/*
 * Renders the chat screen body from a ChatUiState snapshot in one of three layouts: a text
 * placeholder for conversation lists, an icon placeholder when there are no messages and the
 * banner is not dismissed, or the message list with its overlays. In the list layout, one
 * bluetoothState instance feeds the list modifier, the pinned ActionCard and the
 * SubscriptionBanner. User actions from the list and overlays reach viewModel through bound
 * callback adapters. listState and onRetry go only to the menu option handler.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loki.ui2.BooleanUtils
import app.quavitix.GifDrawableEncoder
import app.pair.actionBarPadding
import app.subscription.ui.SubscriptionBanner
import app.subscription.ui.SubscriptionUiConfig
import app.chat.domain.ChatConfigs
import app.navigation18.ActivityNavigationObserver
import app.ui.hilt.ArrayUtils
import app.ui.permission.SettingsActionReference
import app.ui.permission.AppSettingsActionReference
import academy.intro.IntroDismissActionReference
import academy.navigation.ReceiverActionFunction
import academy.navigation.ReceiverEventFunction
import app.inappmessage.ReminderActionReference
import app.signup.healthcoverage.CoverageReference
import app.signup.healthcoverage.ScreenStateReference
import app.video.MediaSessionFunctionAdapter
import app.onboarding2.ClickActionReference
import dawn.onboarding.ui.ScreenCallbacks
import app.inject2.IntroActionAdapter
import app.navigation2.NavigationActionDispatcher
import app.navigation2.ClickActionDispatcher
import sessionsetup.ClickHandlerAdapter
import sessionsetup.ActionHandlerAdapter
import app.callbacks4.EventDispatchReference
import chat.actions.MessageActionReference
import ui.state.IconStateScreen
import ui.state.TextStateScreen
import chat.ui.ChatUiState
import chat.ui2.ChatState
import chat.ui2.MenuOptionSelectHandler
import chat.ui2.MessageList
import feedback.ActionCard
import feedback.Banner
import t0.m0_2
class ChatScreenContent(
      private val state: ChatUiState,
      private val settings: BannerViewModel,
      private val dimmed: Boolean,
      private val loadingState: MutableState<Boolean>,
      private val chatInfo: ChatConfigs?,
      private val viewModel: MonaLisaChatViewModel,
      private val resources: ActivityNavigationObserver,
      private val scrollState: LazyListState,
      private val listState: ChatState,
      private val onRetry: (Any?) -> Unit,
      private val uiEvents: SubscriptionUiConfig
  ) {
    /**
     * The placeholders receive paddingValues in full, but the list layout uses only its bottom
     * part.
     */
    @Composable
    public operator fun invoke(contentModifier: Modifier, paddingValues: PaddingValues) {
      val uiState: ChatUiState = this@ChatScreenContent.state

      // Placeholder screens replace the message list; otherwise the list is shown with its overlays
      if (uiState.isConversationList) {
        TextStateScreen.Content(contentModifier.then(Modifier.fillMaxSize()).padding(paddingValues))
      } else if (uiState.hasNoMessages && !settings.isBannerDismissed) {
        IconStateScreen.Content(contentModifier.then(Modifier.fillMaxSize()).padding(paddingValues))
      } else {
          val pinnedAction = uiState.pinnedAction
          // The same instance goes to withStateModifier, ActionCard and SubscriptionBanner below.
          val bluetoothState = GifDrawableEncoder.rememberBluetoothState()

          var modifier: Modifier = contentModifier.then(Modifier.fillMaxSize())
          if (this@ChatScreenContent.dimmed) {
              // When dimmed, scaleTextStyle with factor 0.6 is applied before the state modifier
              // and the bottom padding.
              modifier = ArrayUtils.scaleTextStyle(modifier, 0.6F)
          }

          modifier = GifDrawableEncoder.withStateModifier(modifier, bluetoothState)
          // Only the bottom inset is applied here; the top, start and end insets of paddingValues
          // are not used in this layout.
          modifier = modifier.padding(bottom = paddingValues.calculateBottomPadding())
          val listModifier = actionBarPadding(modifier)
          var showTopBanner: Boolean
          // True if the notifications banner is visible or a pinned action exists. For example, a
          // hidden banner with a non-null pinnedAction gives true, and neither gives false.
          if (uiState.isNotificationsBannerVisible) {
              showTopBanner = true
          } else {
              showTopBanner = pinnedAction != null
          }

          val hasReply: Boolean = uiState.messageReply != null
          // Reading loadingState.value during composition makes this screen recompose when the
          // flag changes.
          val isLoading: Boolean = this@ChatScreenContent.loadingState.value
          val emojisEnabled: Boolean? = chatInfo?.emojis?.isEnabled

           // Arguments are positional and must follow MessageList's parameter order. The adapters
           // after mediaDirectoryName bind viewModel as their receiver. BoundRefAdapter1 with kind
           // 0 routes the long-pressed String into the context menu, and MessageClickHandler and
           // MessageSwipeHandler drop input while isLoaded is set.
           MessageList(listModifier,
               resources,
               scrollState,
               uiState.userName,
               showTopBanner,
               uiState.messageScrollToPosition,
               uiState.sentMessageScrollCounter,
               uiState.messages,
               uiState.allTimeParticipants,

               0L,
               uiState.typingParticipantsImageUrls,
               0.0F,
               uiState.isToScrollToBottom,
               hasReply,
               isLoading,
               uiState.longPressedMessageUuid,
               uiState.isToShowEmojiList,
               BooleanUtils.isTrue(emojisEnabled),
               chatInfo?.emojis?.smallList ?: emptyList(),
               uiState.isMessageListLoadingVisible,
               uiState.mediaDirectoryName,
               MessageClickHandler(viewModel),
               ReceiverActionFunction(viewModel, 7),
               ReceiverEventFunction(viewModel, 7),
               BoundRefAdapter1(viewModel, 0),
               MessageActionReference(viewModel, 2),
               CoverageReference(viewModel),
               MessageSwipeHandler(viewModel),
               ReminderActionReference(viewModel, 3),
               ScreenStateReference(viewModel, 1),
               MediaSessionFunctionAdapter(viewModel),
               ClickActionReference(viewModel, 2),
               ScreenCallbacks(viewModel),
                IntroActionAdapter(viewModel, 2),
               NavigationActionDispatcher(viewModel, 5),
               ClickActionDispatcher(viewModel, 5),
               MenuOptionSelectHandler(listState, onRetry, 1),
               ShowToastAction(viewModel))

          // The card gets pinnedAction != null as a flag. A missing title becomes an empty string,
          // while subtitle and actionText pass through as null.
          ActionCard(m0_2.f(Modifier),
              pinnedAction?.subtitle,
              pinnedAction?.title ?: "",
              pinnedAction?.actionText,
              pinnedAction != null,
              bluetoothState,
              SettingsActionReference(viewModel, 1))

          // The notifications banner gets the same flag that also forces showTopBanner above.
          Banner(m0_2.f(Modifier),
              true,
              uiState.isNotificationsBannerVisible,
              AppSettingsActionReference(viewModel, 2),
              IntroDismissActionReference(viewModel, 5),
              EventDispatchReference(viewModel, 2))

          var subscriptionVisible: Boolean
          // True if either flag holds. For example, settings false and hasHighRiskConversation
          // false give false.
          if (settings.isSubscriptionBannerVisible || BooleanUtils.isTrue(uiState.hasHighRiskConversation)) {
              subscriptionVisible = true
          } else {
              subscriptionVisible = false
          }

          SubscriptionBanner.showSubscriptionBanner(
              m0_2.f(Modifier),
              bluetoothState,
               subscriptionVisible,
              uiEvents,
              ClickHandlerAdapter(viewModel, 6),
              ActionHandlerAdapter(viewModel, 5))
        }
    }
  }
