package account.memberinfo.mapper

import account.memberinfo.model.UserModel
import account.memberinfo.model.UserTab
import app.memberinfo.MemberInfoResponse

/** Field for field, in the response's order; an absent flag is false and an absent text empty. */
fun MemberInfoResponse.toUserModel(): UserModel = UserModel(
    unit = unit,
    therapistLastName = program,
    tabs = activeTabs?.map { UserTab(it.id, it.hasHighlights) },
    languageCode = preferredLanguage.orEmpty(),
    eligibleForPrograms = isOnCallActive ?: false,
    sendbirdConfig = sendbird,
    visibleCustomTypes = sendbirdCustomTypes,
    deskVisibleCustomTypes = torbeToCustomTypes,
    isLokiEnabled = isLokiEnabled ?: false,
    isLokiConversationEnabled = isLokiConversationEnabled ?: false,
    isUnitEnabled = showReviewJourney ?: false,
    currentState = currentState,
    eventLoggingApiKey = eventLoggingApiKey.orEmpty(),
    isPodEnabled = isPodEnabled ?: false,
    loginRedirectUrl = redirect?.url.orEmpty(),
    isNotificationSettingsEnabled = isNotificationSettingsEnabled ?: false,
    monaLisaEnabled = isMonaLisaEnabled ?: false,
    isDownloadAppEnabled = isDownloadAppEnabled ?: false,
    chatInfo = swordChatResponse,
    swordChat = isSwordChatEnabled ?: false,
    healthConnectionSetupEnabled = healthConnectionSetupEnabled ?: false,
    healthConnectionSetupSeen = healthConnectionSetupSeen ?: false,
    showOnboardingInApp = showInAppOnboarding ?: false,
    inAppOnboardingCompleted = inAppOnboardingCompleted ?: false,
)
