package account.memberinfo.model

import app.me.SendBird
import app.memberinfo.SwordChatResponse

/** The member info as MemberInfoUseCase stores it, built by toUserModel. */
data class UserModel(
    val unit: String,
    val therapistLastName: String?,
    val tabs: List<UserTab>?,
    val languageCode: String,
    val eligibleForPrograms: Boolean,
    val sendbirdConfig: SendBird?,
    val visibleCustomTypes: List<String>?,
    val deskVisibleCustomTypes: List<String>?,
    val isLokiEnabled: Boolean,
    val isLokiConversationEnabled: Boolean,
    val isUnitEnabled: Boolean,
    val currentState: String?,
    val eventLoggingApiKey: String,
    val isPodEnabled: Boolean,
    val loginRedirectUrl: String,
    val isNotificationSettingsEnabled: Boolean,
    val monaLisaEnabled: Boolean,
    val isDownloadAppEnabled: Boolean,
    val chatInfo: SwordChatResponse?,
    val swordChat: Boolean,
    val healthConnectionSetupEnabled: Boolean,
    val healthConnectionSetupSeen: Boolean,
    val showOnboardingInApp: Boolean,
    val inAppOnboardingCompleted: Boolean,
)
