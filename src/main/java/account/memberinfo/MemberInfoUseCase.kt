/*
 * Fetches the member's profile from the backend, maps it to a UserModel and, on success, spreads
 * its values across several preference stores before returning the same result. The invoke
 * operator drives the flow: the API call and mapping produce a Result, setDefaultPreferences
 * writes the general settings and version bookkeeping, and invoke then configures the remote
 * logger, Sendbird settings, bottom navigation tabs, and health and onboarding flags. Failures
 * become error results, and the session is cleared on error only when no tabs were stored earlier.
 */
package account.memberinfo

import account.memberinfo.mapper.toUserModel
import account.memberinfo.model.UserModel
import account.memberinfo.model.UserTab
import app.analytics6.EventGroupIdManager
import app.chipper.ChipperApi
import app.chipper2.EventLogger
import app.ext.logger
import app.ext.toJson2
import app.ext.onEachError
import app.memberinfo.MemberInfoRequest
import app.memberinfo.MemberInfoResponse
import app.preferences2.ChatPreferences
import app.preferences2.DawnPreferences
import app.preferences2.HealthPreferences
import app.preferences2.MemberPreferences
import app.preferences2.MindPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as FailureResult
import app.result.Result2 as Result
import app.belrevel.joinWithCommas
import app.ui.helpers.ErrorMapper
import api.ApiResult
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.locale.AppLocale
import com.talratix.guarda.locale.AppLocaleResolver
import health.acc.ServiceCodeProvider
import java.util.Locale
import java.util.UUID
import retrofit2.Response

/**
 * Validates and caches the member data while fetching it.
 * Returns the fetched data.
 */
class MemberInfoUseCase(
    private val apiClient: ServiceCodeProvider,
    private val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    private val healthPreferences: HealthPreferences,
    private val mindPreferences: MindPreferences,
    private val dawnPreferences: DawnPreferences,
    private val localeManager: AppLocaleResolver,
    private val eventGroupIdManager: EventGroupIdManager,
    private val loggerManager: ChipperApi,
    private val versionName: String,
) {

    /**
     * Created on first use and tagged with the class's simple name, so constructing the use case
     * creates no logger.
     */
    private val eventLogger by lazy { EventLogger.create(MemberInfoUseCase::class.java.simpleName) }

    @Suppress("CyclomaticComplexMethod")
    suspend operator fun invoke(): Result<UserModel> {

        // A success with a null body and a body whose mapping throws both become
        // ApiResultFallback, since FailureResult is an alias of it; API errors go through
        // ErrorMapper with their code and data.
        val memberInfo =
            apiClient.apiCall { MemberInfoRequest(apiClient)() as Response<Any> }.let { response ->
                when (response) {

                    is ApiResult.Success -> {
                        (response.value as MemberInfoResponse?)?.let { value ->
                            try {
                                Result.Success(value.toUserModel())
                            } catch (e: Exception) {
                                logger.error("failed to map result: $e", throwable = e)
                                FailureResult
                            }
                        } ?: ApiResultFallback
                    }

                    is ApiResult.ApiError -> {
                        ErrorMapper.map(response.errorCode, response.errorData)
                    }
                }
            }

        (memberInfo as? Result.Success)?.data?.run {
            // Returning here skips onEachError below, so a response without tabs stores nothing
            // and never clears the session.
            if (tabs.isNullOrEmpty()) {
                return ApiResultFallback
            }
            // Must run before setEndpoint, which reads the eventLoggingApiKey that this call has
            // just stored from the model.
            setDefaultPreferences(appSharedPreferences, this)

            loggerManager.setEndpoint(
                appSharedPreferences.environmentLoggingUrl,
                appSharedPreferences.eventLoggingApiKey,
                appSharedPreferences.getTrainerName(),
                appSharedPreferences.clearCysaRex(),
            )

            // Without a config nothing is saved; an incomplete one is only logged, leaving earlier
            // Sendbird values and custom types untouched.
            sendbirdConfig?.let { sendbird ->
                if (sendbird.isIncomplete()) {
                    eventLogger.warn("Sendbird config is empty")
                } else {
                    appSharedPreferences.saveSendbirdConfig(
                        sendbird.applicationId!!,
                        sendbird.accessToken!!,
                        sendbird.channelUrl!!,
                        sendbird.sendBirdId!!,
                        sendbird.nickname ?: ""
                    )
                    appSharedPreferences.sendBirdCustomTypes =
                        this.visibleCustomTypes?.joinWithCommas() ?: ""
                    appSharedPreferences.torbeToCustomTypes =
                        this.deskVisibleCustomTypes?.joinWithCommas() ?: ""
                }
            }


            // Keep at most 5 tabs, prioritizing "profile" if present
            val prioritizedTabs = if (tabs.size > 5) {
                eventLogger.error("tabs_exceeded " + tabs.joinToString(",") { tab -> "${tab.label}:${tab.isVisible}" })
                // find takes the first profile tab while filter drops every tab labelled profile,
                // so duplicates of it are removed. Example: seven tabs with profile fourth give
                // profile followed by the first four other tabs in their order; without profile,
                // the first five are kept.
                val profileTab = tabs.find { it.label == "profile" }
                val others = tabs.filter { it.label != "profile" }

                if (profileTab != null) {
                    listOf(profileTab) + others.take(4)
                } else {
                    others.take(5)
                }
            } else {
                tabs
            }

            // Labels are swapped for variants: home becomes home_move for MOVE members and chat
            // becomes sword_chat when swordChat is set, and each tab keeps its visibility.
            val newTabs = prioritizedTabs.map { tab ->
                if (tab.label == "home" && this.unit == MemberUnitType.MOVE.value) {
                    UserTab("home_move", tab.isVisible)
                } else if (tab.label == "chat" && this.swordChat) {
                    UserTab("sword_chat", tab.isVisible)
                } else {
                    tab
                }
            }

            // Each tab is stored as a JSON string in a set, so identical tabs collapse into one
            // entry; onEachError checks this set to decide whether to clear the session.
            appSharedPreferences.dashboardBottomNavTabs =
                newTabs.map { toJson2(it) }.toSet()
            healthPreferences.healthConnectionSetupEnabled.set(this.healthConnectionSetupEnabled)
            healthPreferences.healthConnectionSetupSeen.set(this.healthConnectionSetupSeen)

            dawnPreferences.showOnboardingInApp.set(this.showOnboardingInApp)
            dawnPreferences.onboardingInAppCompleted.set(this.inAppOnboardingCompleted)

            // The group id is generated once and then kept across later fetches.
            if (eventGroupIdManager.eventGroupId.isEmpty()) {
                eventGroupIdManager.eventGroupId = UUID.randomUUID().toString()
            }
        }
        // A member whose tabs were stored by an earlier fetch keeps the session and the cached
        // preferences when a refresh fails.
        memberInfo.onEachError {
            // Clear the session only when no tabs have been stored
            if (appSharedPreferences.dashboardBottomNavTabs.isEmpty()) {
                appSharedPreferences.clearSession()
            }
        }
        return memberInfo
    }

    /**
     * Writes the general member settings, then does the version bookkeeping; the returns inside
     * the version check leave this whole method, not just the lambda.
     */
    private suspend fun setDefaultPreferences(appSharedPreferences: MemberPreferences, model: UserModel) {
        model.run {

            val localePreferences = localeManager.appSharedPreferences
            val isApiCallEnabled = localePreferences.showLanguagePicker
            val appLanguageFromAppPreference = localePreferences.currentAppLanguage
            val locale = AppLocale.fromCode(model.languageCode)
            val language = locale.language
            val languageWithCountry = locale.languageWithCountry
            val deviceLanguage = Locale.getDefault().language

            // The first matching case wins: picker enabled gives false; no stored language and a
            // server language equal to the device's gives false; a stored language gives true only
            // if it differs from languageWithCountry ignoring case; otherwise true. Example:
            // nothing stored, server language pt, device language en gives true.
            val didLanguageChange =
                if (isApiCallEnabled) false
                else if (appLanguageFromAppPreference.isEmpty()
                    && language.equals(deviceLanguage, ignoreCase = true)
                ) false
                else if (appLanguageFromAppPreference.isNotEmpty())
                    !appLanguageFromAppPreference.equals(languageWithCountry, ignoreCase = true)
                else true

            tabs?.let {
                val showDiscovery = it.any { tab -> tab.label == "discovery" }
                appSharedPreferences.isInDiscovery = showDiscovery

                appSharedPreferences.setUnit(model.unit)
                appSharedPreferences.therapistLastName = model.therapistLastName ?: ""

                appSharedPreferences.currentAppLanguage = model.languageCode
                appSharedPreferences.languageChanged = didLanguageChange
                appSharedPreferences.isOnCallActive = model.eligibleForPrograms
                appSharedPreferences.isLokiEnabled = model.isLokiEnabled
                appSharedPreferences.isLokiConversationEnabled = model.isLokiConversationEnabled
                appSharedPreferences.isSignupEligible = model.isUnitEnabled
                appSharedPreferences.currentState = model.currentState ?: ""
                appSharedPreferences.eventLoggingApiKey = model.eventLoggingApiKey
                appSharedPreferences.isPodEnabled = model.isPodEnabled
                appSharedPreferences.isNotificationSettingsEnabled = model.isNotificationSettingsEnabled
                chatPreferences.chatEnabled.set(model.swordChat)
                chatPreferences.monaLisaEnabled.set(model.monaLisaEnabled)
                chatPreferences.chatChannelUuid.set(model.chatInfo?.channelUuid ?: "")
                mindPreferences.isDownloadAppEnabled.set(model.isDownloadAppEnabled)

                appSharedPreferences.versionPreference.let {
                    if (it.isNotEmpty()) {
                        // Both versions are expected to have at least three numeric dot-separated
                        // parts; otherwise toInt or the index access throws.
                        val currentVersion = versionName.split(".").map { it.toInt() }
                        val storeVersion = it.split(".").map { it.toInt() }

                        // The first differing part decides. Example: 2.4.0 against a stored 2.3.9
                        // differs at index 1 with 4 > 3, so it counts as an upgrade; on a
                        // downgrade the stored version stays as it was.
                        for (i in 0..2) {
                            when {
                                currentVersion[i] > storeVersion[i] -> {
                                    if (!appSharedPreferences.hasCompletedVersionCheck) {
                                        appSharedPreferences.getFaultyBloomSensorMacAddress = true
                                    }
                                    appSharedPreferences.versionPreference = versionName
                                    appSharedPreferences.loginRedirectUrl = model.loginRedirectUrl
                                    return
                                }
                                currentVersion[i] < storeVersion[i] -> {
                                    appSharedPreferences.loginRedirectUrl = model.loginRedirectUrl
                                    return
                                }
                            }
                        }
                    } else {
                        // With no stored version, the run is handled like an upgrade.
                        if (!appSharedPreferences.hasCompletedVersionCheck) {
                            appSharedPreferences.getFaultyBloomSensorMacAddress = true
                        }
                        appSharedPreferences.versionPreference = versionName
                        appSharedPreferences.loginRedirectUrl = model.loginRedirectUrl
                        return
                    }
                }
                // Reached only when the versions are equal, so every path sets loginRedirectUrl.
                appSharedPreferences.loginRedirectUrl = model.loginRedirectUrl
            }
        }
    }
}
