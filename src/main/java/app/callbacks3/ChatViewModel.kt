/*
 * Subclasses the shared chat view model and overrides two things. One is header info for a
 * therapist's time off, built from member preferences. The other is an analytics event on each
 * resume that also records whether notifications are enabled. Hilt builds the class, and the other
 * injected services go to the base class under its own parameter names.
 */
package app.callbacks3

import android.os.Vibrator
import chat.analytics.ChatAnalytics
import app.chat.banner.NotificationsBannerManager
import chat.media.ChatMediaManager
import chat.member.PrivateMemberRepository
import app.chat.domain.ChatHeaderPTOInfo as ChatHeaderPtoInfo
import app.chat.socket.HeartbeatManager
import app.chat.socket.SocketConnection
import app.chat.socket.ThinkingManager
import app.chat.socket.TypingManager
import chat.usecases.AnalyticsHttpClient
import chat.usecases.GetSignedUrlUseCase
import chat.ui.ChatViewModel as BaseChatViewModel
import com.talratix.guarda.domain.chat.ChatService
import com.talratix.guarda.locale.AppLocaleResolver as LocaleManager
import app.booking.slot.DateUtils2.formatDayMonth
import app.share.FlavorInfo
import app.share.ToStringHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import app.preferences2.ChatPreferences
import app.preferences2.MemberPreferences
import javax.inject.Inject
import notifications.NotificationStatus

/**
 * Most dependencies go straight to BaseChatViewModel (chat.ui.ChatViewModel). Only authRepository and
 * notificationPermissions are kept for the overrides below. memberId is read once, at
 * construction.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    chatEvents: ChatAnalytics,
    private val authRepository: PrivateMemberRepository,
    private val notificationPermissions: NotificationStatus,
    chatPreferences: ChatPreferences,
    appSharedPreferences: MemberPreferences,
    webSocket: SocketConnection,
    typingManager: TypingManager,
    thinkingManager: ThinkingManager,
    uuidGenerator: ToStringHolder,
    vibrator: Vibrator,
    chatMediaManager: ChatMediaManager,
    chatMapperUseCase: AnalyticsHttpClient,
    flavorUtils: FlavorInfo,
    getCodeCommentInfoFromChannel: NotificationsBannerManager,
    getSignedUrlUseCase: GetSignedUrlUseCase,
    heartbeatManager: HeartbeatManager
) : BaseChatViewModel(
    webSocket = webSocket,
    typingManager = typingManager,
    presenceManager = thinkingManager,
    uuidGenerator = uuidGenerator,
    vibrator = vibrator,
    memberUnit = appSharedPreferences.memberId,
    chatMediaManager = chatMediaManager,
    thumbnailLoader = chatMapperUseCase,
    flavorUtils = flavorUtils,
    chatEvents = chatEvents,
    chatPreferences = chatPreferences,
    notificationPreferences = getCodeCommentInfoFromChannel,
    linkPreviewLoader = getSignedUrlUseCase,
    heartbeatManager = heartbeatManager
) {
    override fun getHeaderPtoInfo(): ChatHeaderPtoInfo {
            // A cast to MemberPreferences, so a preferences object of any other type throws
            // ClassCastException here.
            val preferences = authRepository.preferences as MemberPreferences
            // Each field below turns blank into null, so the header gets null rather than an empty
            // string.
            val therapistFirstName = preferences.therapistFirstName.ifBlank { null }
            // The names are joined with a space. Two empty names give " ", which is blank and
            // becomes null. First name "Ann" with an empty last name gives "Ann ", which is kept
            // with its trailing space.
            val temporaryTherapistFirstName =
                "${preferences.temporaryTherapistFirstName} ${preferences.temporaryTherapistLastName}".ifBlank { null }
            // Formatted with the locale from the app locale resolver. A blank result becomes null.
            val ptoFinishDate = preferences.ptoFinishAt.formatDayMonth(
                locale = (authRepository.localeManager as LocaleManager).toLocale()
            ).ifBlank { null }
            val temporaryTherapistProfilePicture = preferences.temporaryTherapistProfilePicture.ifBlank { null }

            return ChatHeaderPtoInfo(
                ptoFirstName = therapistFirstName,
                ptoFullName = temporaryTherapistFirstName,
                ptoFinishDate = ptoFinishDate,
                ptoPictureUrl = temporaryTherapistProfilePicture
            )
        }

    override fun onResume() {
        // The base resume logic runs before the event is sent.
        super.onResume()
        // chatEvents is the base class's member, and the notification setting is read fresh on
        // each resume.
        chatEvents.openChatScreen(service = ChatService.SWORD_CHAT, notificationsEnabled = notificationPermissions.notificationsEnabled())
    }
}
