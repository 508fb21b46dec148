/*
 * Extends the UI kit's channel view model for a desk chat channel and exposes state flows for
 * input text, loading, header agent info, intro visibility and whether any messages exist. At
 * construction it fills the input text from a stored preference. It also starts a coroutine that
 * asks for the opened-ticket list from offset 0 on each channel update, with this view model
 * passed to the handler. Message queries are narrowed to custom types read from a comma-separated
 * preference.
 */
package app.desk.chat

import com.talratix.guarda.R
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.holder2.MinoLiaHolder
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import extensions.stateInScope
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.sendbird.TorbeToAgentInformation as DeskAgentInformation
import chat.analytics.ChatAnalytics
import com.sendbird.android.params.MessageListParams
import com.sendbird.desk.android.Ticket
import com.sendbird.uikit.vm.ChannelViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import livedata.ConsumableLiveData
import ui.utils.splitCommaList

class DeskChannelViewModel(
  channelUrl: String,
  private val quavoVikEvents: MinoLiaHolder,
  private val chatEvents: ChatAnalytics,
  private val appSharedPreferences: AppSharedPreferences,
) : ChannelViewModel(channelUrl, null) {

  var hasFetchedMessages: Boolean? = null
  private val agentInfo = ConsumableLiveData<NavDirection>()

  val agentInfoLive = agentInfo
  val inputText = MutableStateFlow("")
  private val isLoading = MutableStateFlow(false)
  val isLoadingFlow = isLoading

  val headerState = MutableStateFlow(DeskAgentInformation(null, null))
  val headerStateFlow = headerState

  /**
   * Only the list wrapper is compared before mapping, so the same wrapper emitted twice yields one
   * boolean, and an empty message list gives false.
   */
  val hasMessages = messageList
    .asFlow()
    .distinctUntilChanged()
    .mapLatest { messages -> messages.messages.isNotEmpty() }
    .stateInScope(viewModelScope, null)

  private val showIntro = MutableStateFlow(false)
  val showIntroFlow = showIntro

  var autoScroll = true

  val introConfig = NavDirection.NavigateToActivityDirection(
    hostResource = R.string.deeplink_host_update,
    animationType = PageTransition.SlideInFromRightFadedTransition.instance
  )

  /**
   * Runs once per instance, so the preference is read only at creation; later preference changes
   * do not reach inputText.
   */
  init {
    inputText.value = appSharedPreferences.signupEligibilityErrorInfo
    handleAgentInformation()
  }

  // Reloads the opened tickets every time the channel is updated.
  private fun handleAgentInformation() {
    viewModelScope.launch {
      // collectLatest cancels the unfinished block when a newer update arrives, so a burst of
      // updates leads to at most one block still running.
      onChannelUpdated().asFlow().collectLatest {
        Ticket.getOpenedList(0, OpenedTicketHandler(this@DeskChannelViewModel))
      }
    }
  }

  override fun createMessageListParams(): MessageListParams {
    // Read again on every call, so a changed preference applies to the next params built.
    val customTypes = splitCommaList(appSharedPreferences.torbeToCustomTypes)
    return super.createMessageListParams().apply {
      this.customTypes = customTypes
    }
  }

}
