package app.preferences2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.BooleanPreference
import app.datastore.IntPreference
import app.datastore.LongPreference
import app.datastore.ObjectPreference
import app.datastore.StringPreference
import cipher.util.HexAesCodec
import app.wearos.WearUserState
import app.navigation18.NavDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import devices.bloom.BloomSensor

/** The one DataStore file of the member's shared preferences in this process. */
private val Context.memberDataStore: DataStore<Preferences> by preferencesDataStore(name = "member_preferences")

/** The member store as this class's properties use it, one for the process (see [OneWriteAtATime]). */
private var memberStore: DataStore<Preferences>? = null

/**
 * The member store whose reads wait while one of its writes runs. DataStore answers a read that overlaps a write
 * from the file, which the write replaces by deleting it first; such a read found no file and answered empty
 * preferences (the session's token read as "", and a request went out unsigned).
 */
private class OneWriteAtATime(private val store: DataStore<Preferences>) : DataStore<Preferences> {

    private val mutex = Mutex()

    // The first value is taken while no write runs, the later ones come from DataStore's cache. Off the main
    // thread, so that a write blocking the main thread never waits on a collector that needs it.
    override val data: Flow<Preferences> = channelFlow {
        val first = CompletableDeferred<Unit>()
        mutex.withLock {
            launch { store.data.collect { send(it); first.complete(Unit) } }
            first.await()
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        mutex.withLock { store.updateData(transform) }
}

/**
 * The member's session, account, deep link and feature settings, kept in the "member_preferences"
 * DataStore; reads and writes block until DataStore answers. Callers also know it as
 * AppSharedPreferences, and the newer stores migrate keys out of it.
 */
class MemberPreferences(val context: Context) {

    private val dataStore: DataStore<Preferences> = synchronized(OneWriteAtATime::class) {
        memberStore ?: OneWriteAtATime(context.memberDataStore).also { memberStore = it }
    }

    /** The store itself, for the callers that edit it from their own coroutines (their writes may need the main thread). */
    fun getDataStore(context: Context): DataStore<Preferences> = context.memberDataStore

    var accountId: String by StringPreference(dataStore, "account_id")
    var appUpdate: String by StringPreference(dataStore, "appUpdate")
    /** The version of the optional update the member skipped (the update screen's "skip"). */
    var skipUpdate: String by StringPreference(dataStore, "skip_update")
    var activationExperience: String by StringPreference(dataStore, "activation_experience")
    var analytics: String by StringPreference(dataStore, "analytics")
    var areRemindersSynced: Boolean by BooleanPreference(dataStore, "are_reminders_synced", false)
    var activePrograms: String by StringPreference(dataStore, "active_programs")
    var assessmentSession: String by StringPreference(dataStore, "assessment_session")
    var audioInstructionsEnabled: Boolean by BooleanPreference(dataStore, "audio_instructions_enabled", true)
    var birthDate: String by StringPreference(dataStore, "birth_date")
    var callRefreshToken: Boolean by BooleanPreference(dataStore, "call_refresh_token", false)
    var calvaLixEnabled: Boolean by BooleanPreference(dataStore, "calva_lix_enabled", false)
    var clientId: String by StringPreference(dataStore, "client_id")
    var clientKey: String by StringPreference(dataStore, "client_key")
    var connectedMemberId: String by StringPreference(dataStore, "connected_member_id")
    var currentAppLanguage: String by StringPreference(dataStore, "current_app_language")
    var currentAppVersion: Boolean by BooleanPreference(dataStore, "current_app_version", false)
    var currentState: String by StringPreference(dataStore, "current_state")
    var dashboardBottomNavActiveTabs: String by StringPreference(dataStore, "dashboard_bottom_nav_active_tabs")
    /** The member info's bottom navigation tabs, one JSON text each. */
    var dashboardBottomNavTabs: Set<String>
        get() = runBlocking { dataStore.data.first()[stringSetPreferencesKey("dashboard_bottom_nav_tabs")] }.orEmpty()
        set(value) {
            runBlocking { dataStore.edit { it[stringSetPreferencesKey("dashboard_bottom_nav_tabs")] = value } }
        }
    var dateOfBirthOnLogin: String by StringPreference(dataStore, "date_of_birth_on_login")
    var deepLinkOpenParameter: String by StringPreference(dataStore, "deep_link_open_parameter")
    var deepLinkRegion: String by StringPreference(dataStore, "deep_link_region")
    var deepLinkUnit: String by StringPreference(dataStore, "deep_link_unit")
    var deeplinkOpen: String by StringPreference(dataStore, "deeplink_open")
    var deeplinkRegion: String by StringPreference(dataStore, "deeplink_region")
    var deeplinkUnit: String by StringPreference(dataStore, "deeplink_unit")
    var delegatedVideoProgressFlag: Boolean by BooleanPreference(dataStore, "delegated_video_progress_flag", false)
    var deleteAccountUrl: String by StringPreference(dataStore, "delete_account_url")
    var deskAttachmentOne: String by StringPreference(dataStore, "desk_attachment_one")
    var deskProfessionalId: String by StringPreference(dataStore, "desk_professional_id")
    var deskSubject: String by StringPreference(dataStore, "desk_subject")
    var disclaimerText: String by StringPreference(dataStore, "disclaimer_text")
    var disclaimerVersion: String by StringPreference(dataStore, "disclaimer_version")
    var eligibleForPrograms: String by StringPreference(dataStore, "eligible_for_programs")
    var email: String by StringPreference(dataStore, "email")
    var enrollmentOnGoingRecoverUnit: String by StringPreference(dataStore, "enrollment_on_going_recover_unit")
    var enrollmentUuid: String by StringPreference(dataStore, "enrollment_uuid")
    var environmentAiUrl: String by StringPreference(dataStore, "environment_ai_url")
    var environmentLoggingUrl: String by StringPreference(dataStore, "environment_logging_url")
    var environmentType: String by StringPreference(dataStore, "environment_type")
    /** The member REST base URL that Retrofit is built on. */
    var environmentUrl: String by StringPreference(dataStore, "environment_url")
    var eventLoggingApiKey: String by StringPreference(dataStore, "event_logging_api_key")
    var exerciseHistoryVideoUrl: String by StringPreference(dataStore, "exercise_history_video_url")
    var faultyPodName: String by StringPreference(dataStore, "faulty_pod_name")
    // The first prescription's intro is pending (a FirstPrescription push); the Move home opens it (showFirstWeekPlanActivity).
    var firstPrescriptionPending: Boolean by BooleanPreference(dataStore, "showFirstWeekPlanActivity", false)
    var getFaultyBloomSensorMacAddress: Boolean by BooleanPreference(dataStore, "get_faulty_bloom_sensor_mac_address", false)

    private val savedSensor = ObjectPreference<BloomSensor>(dataStore)

    /** The paired pod, kept as JSON under "savedSensor"; null when none is saved. */
    var bloomSensor: BloomSensor?
        get() = runBlocking { savedSensor.getValue() }
        set(value) = runBlocking { savedSensor.setValue(value) }

    var hasAskedCalendarPermission: Boolean by BooleanPreference(dataStore, "has_asked_calendar_permission", false)
    var hasChatMessagePending: Boolean by BooleanPreference(dataStore, "has_chat_message_pending", false)
    var hasOpenedTickets: Boolean by BooleanPreference(dataStore, "has_opened_tickets", false)
    var hasCheckedReminderBadgeAssignment: Boolean by BooleanPreference(dataStore, "has_checked_reminder_badge_assignment", false)
    var hasCheckedClientEligibility: Boolean by BooleanPreference(dataStore, "has_checked_client_eligibility", false)
    var hasCompletedVersionCheck: Boolean by BooleanPreference(dataStore, "has_completed_version_check", false)
    var hasNotificationBadge: Boolean by BooleanPreference(dataStore, "has_notification_badge", false)
    var hasPendingClientPrompt: Boolean by BooleanPreference(dataStore, "has_pending_client_prompt", false)
    var hasPendingRemindersToSync: Boolean by BooleanPreference(dataStore, "has_pending_reminders_to_sync", false)
    var hasProfilePendingAction: Boolean by BooleanPreference(dataStore, "has_profile_pending_action", false)
    var hasSeenComputerVisionIntro: Boolean by BooleanPreference(dataStore, "has_seen_computer_vision_intro", false)
    var hasSeenSessionTimeInfo: Boolean by BooleanPreference(dataStore, "has_seen_session_time_info", false)
    var hasSetFirstReminder: Boolean by BooleanPreference(dataStore, "has_set_first_reminder", false)
    var hasShownSetRemindersDialog: Boolean by BooleanPreference(dataStore, "has_shown_set_reminders_dialog", false)
    var imei: String by StringPreference(dataStore, "imei")
    var inAppMessage: String by StringPreference(dataStore, "in_app_message")
    var injuryArea: String by StringPreference(dataStore, "injury_area")
    var invalidPinCodeCount: Int by IntPreference(dataStore, "invalid_pin_code_count", 0)
    var invalidPinCodeTimestampRemaining: Long by LongPreference(dataStore, "invalid_pin_code_timestamp_remaining", 0L)
    /** When the chat's notifications warning was last dismissed (epoch millis); it shows again a week later. */
    var warningBannerLastShown: Long by LongPreference(dataStore, "warning_banner_last_shown", 0L)
    var isClientSelectionPending: Boolean by BooleanPreference(dataStore, "is_client_selection_pending", false)
    var isDashboardEnabled: Boolean by BooleanPreference(dataStore, "is_dashboard_enabled", false)
    var isDiscoveryEventPending: Boolean by BooleanPreference(dataStore, "is_discovery_event_pending", false)
    var isFingerprintLoginEnabled: Boolean by BooleanPreference(dataStore, "is_fingerprint_login_enabled", false)
    var isInDiscovery: Boolean by BooleanPreference(dataStore, "is_in_discovery", false)
    /** The member info's on-call flag. */
    var isOnCallActive: Boolean by BooleanPreference(dataStore, "is_on_call_active", false)
    var isDeskChannelOpen: Boolean by BooleanPreference(dataStore, "is_desk_channel_open", false)
    var hasDeskChannelNotification: Boolean by BooleanPreference(dataStore, "has_desk_channel_notification", false)
    /** Whether the language picker is still to be shown; the picker clears it once a language is chosen. */
    var showLanguagePicker: Boolean by BooleanPreference(dataStore, "show_language_picker", false)
    /** Set by the member info when the server's language differs from the app's. */
    var languageChanged: Boolean by BooleanPreference(dataStore, "language_changed", false)
    var isKitDelivered: Boolean by BooleanPreference(dataStore, "is_kit_delivered", false)
    var isLoggedIn: Boolean by BooleanPreference(dataStore, "is_logged_in", false)
    var isLokiConversationEnabled: Boolean by BooleanPreference(dataStore, "is_loki_conversation_enabled", false)
    var isLokiEnabled: Boolean by BooleanPreference(dataStore, "is_loki_enabled", false)
    var isMetric: Boolean by BooleanPreference(dataStore, "is_metric", true)
    var isNextWeekPlanCreated: Boolean by BooleanPreference(dataStore, "is_next_week_plan_created", false)
    var isNotificationSettingsEnabled: Boolean by BooleanPreference(dataStore, "is_notification_settings_enabled", false)
    var isMoveLokiIntroductionShown: Boolean by BooleanPreference(dataStore, "is_move_loki_introduction_shown", false)
    var temporaryTherapistProfilePicture: String by StringPreference(dataStore, "temporary_therapist_profile_picture")
    var isPhoenixMoodEnabled: Boolean by BooleanPreference(dataStore, "is_phoenix_mood_enabled", false)
    var isPodEnabled: Boolean by BooleanPreference(dataStore, "is_pod_enabled", false)
    var isPostSessionSurveyEnabled: Boolean by BooleanPreference(dataStore, "is_post_session_survey_enabled", false)
    var isSignupEligible: Boolean by BooleanPreference(dataStore, "is_signup_eligible", false)
    var isSoundEnabled: Boolean by BooleanPreference(dataStore, "is_sound_enabled", true)
    var isStepsTrackingEnabled: Boolean by BooleanPreference(dataStore, "is_steps_tracking_enabled", false)
    var isTestimonialsTimeout: Boolean by BooleanPreference(dataStore, "is_testimonials_timeout", false)
    var isPatientEmailPasswordPinCode: Boolean by BooleanPreference(dataStore, "is_patient_email_password_pin_code", false)
    var environmentMemberUrl: Boolean by BooleanPreference(dataStore, "environment_member_url", false)
    var isToShowActivationJourney: Boolean by BooleanPreference(dataStore, "is_to_show_activation_journey", true)
    // Set by the push that brings an in-app message; InAppMessageFlow reads it as "showInAppMessage".
    var isToShowAssessmentEvveVio: Boolean by BooleanPreference(dataStore, "showInAppMessage", false)
    var isToShowEpisodesTutorial: Boolean by BooleanPreference(dataStore, "is_to_show_episodes_tutorial", true)
    var isToSyncReminders: Boolean by BooleanPreference(dataStore, "is_to_sync_reminders", false)
    var isWearConnected: Boolean by BooleanPreference(dataStore, "is_wear_connected", false)
    var lastNPSPromptWeek: String by StringPreference(dataStore, "last_n_p_s_prompt_week")
    var lastRemindersSyncDate: String by StringPreference(dataStore, "last_reminders_sync_date")
    var lastStepsGoalCelebrationDay: String by StringPreference(dataStore, "last_steps_goal_celebration_day")
    var lastUsageSyncDate: String by StringPreference(dataStore, "last_usage_sync_date")
    var loginRedirectUrl: String by StringPreference(dataStore, "login_redirect_url")
    var maxReminderDays: Int by IntPreference(dataStore, "max_reminder_days", 0)
    var memberId: String by StringPreference(dataStore, "member_id")
    var memberName: String by StringPreference(dataStore, "member_name")
    var moveDateStepsGoalAchieveNotification: String by StringPreference(dataStore, "move_date_steps_goal_achieve_notification")
    var moveIntroductionShown: Boolean by BooleanPreference(dataStore, "move_introduction_shown", false)
    var moveShowUnplannedActivityTutorial: Boolean by BooleanPreference(dataStore, "moveShowUnplannedActivityTutorial", true)
    var nextWeekPlanWeekNumber: Int by IntPreference(dataStore, "next_week_plan_week_number", 0)
    var onCallUnit: String by StringPreference(dataStore, "on_call_unit")
    var orgId: String by StringPreference(dataStore, "org_id")
    var pairDevicePendingActionId: String by StringPreference(dataStore, "pair_device_pending_action_id")
    var patientPassword: String by StringPreference(dataStore, "patient_password")
    /** The password of the member's last e-mail login; the PIN login (PinCodeAuthenticationViewModel) logs in with it. */
    var password: String by StringPreference(dataStore, "password")
    var pendingClientId: String by StringPreference(dataStore, "pending_client_id")
    var pendingOnCallOpenDeskConversation: String by StringPreference(dataStore, "pending_on_call_open_desk_conversation")
    var pendingOperationShown: Boolean by BooleanPreference(dataStore, "pending_operation_shown", false)
    var pinCode: String by StringPreference(dataStore, "pin_code")
    var pinCodeEnabled: Boolean by BooleanPreference(dataStore, "pin_code_enabled", false)
    var preferenceByKey: String by StringPreference(dataStore, "preference_by_key")
    var programUuid: String by StringPreference(dataStore, "program_uuid")
    var ptImage: String by StringPreference(dataStore, "pt_image")
    var ptoStatus: String by StringPreference(dataStore, "pto_status")
    var ptoType: String by StringPreference(dataStore, "pto_type")
    /** When the therapist's time off ends, as the member info gives it. */
    var ptoFinishAt: String by StringPreference(dataStore, "pto_finish_at")
    var pushNotificationPayloadContent: String by StringPreference(dataStore, "push_notification_payload_content")
    var pushNotificationPayloadType: String by StringPreference(dataStore, "push_notification_payload_type")
    var pushToken: String by StringPreference(dataStore, "push_token")
    var qrCode: String by StringPreference(dataStore, "qr_code")
    /** The member's refresh token; RefreshTokenUseCase trades it for a new access token. */
    var refreshToken: String by StringPreference(dataStore, "refresh_token")
    /** The environment (region) the member logs in to, set from the environment lookup. */
    var region: String by StringPreference(dataStore, "region")
    var remainingPinAttempts: Int by IntPreference(dataStore, "remaining_pin_attempts", 5)
    var renravoSuccessInfo: String by StringPreference(dataStore, "renravo_success_info")
    var sendBirdAccessToken: String by StringPreference(dataStore, "send_bird_access_token")
    var sendBirdAppId: String by StringPreference(dataStore, "send_bird_app_id")
    var sendBirdCustomTypes: String by StringPreference(dataStore, "send_bird_custom_types")
    var sessionIndex: Int by IntPreference(dataStore, "session_index", 0)
    var sessionRemindersFlag: Boolean by BooleanPreference(dataStore, "session_reminders_flag", false)
    var sessionStartOrigin: String by StringPreference(dataStore, "session_start_origin")
    var setSignupEligibilityErrorInfo: Boolean by BooleanPreference(dataStore, "set_signup_eligibility_error_info", false)
    var sharedPackage: String by StringPreference(dataStore, "shared_package")
    var shouldCheckReferral: Boolean by BooleanPreference(dataStore, "should_check_referral", false)
    var shouldDisplayBadges: Boolean by BooleanPreference(dataStore, "should_display_badges", false)
    var shouldShowSensorWakeUp: Boolean by BooleanPreference(dataStore, "should_show_sensor_wake_up", false)
    var showAppRateFirstLoginTime: Boolean by BooleanPreference(dataStore, "show_app_rate_first_login_time", false)
    var showCysaRex: Boolean by BooleanPreference(dataStore, "show_cysa_rex", false)
    var showFeedbackDialog: Boolean by BooleanPreference(dataStore, "show_feedback_dialog", false)
    var showQuaviTix: Boolean by BooleanPreference(dataStore, "show_quavi_tix", false)
    var hasWelcomeWizardFromPush: Boolean by BooleanPreference(dataStore, "has_welcome_wizard_from_push", false)
    /** Whether the dashboard's last pending operations held any (HasPendingActionsFlow reads the same key). */
    var hasPendingActionsToShow: Boolean by BooleanPreference(dataStore, "hasPendingActionsToShow", false)
    /** The backend has a welcome wizard the member has not viewed (v4/me's show_wizard). */
    var showWizard: Boolean by BooleanPreference(dataStore, "show_wizard", false)
    var showSessionDetailsTip: Boolean by BooleanPreference(dataStore, "show_session_details_tip", true)
    var showWearableNotice: Boolean by BooleanPreference(dataStore, "show_wearable_notice", true)
    var showWorkoutSummary: Boolean by BooleanPreference(dataStore, "show_workout_summary", false)
    /** Set once the mind session's context (evveVioContextRoute) has opened; later ones skip its welcome page. */
    var showIntro: Boolean by BooleanPreference(dataStore, "show_intro", false)
    var signupEligibilityErrorInfo: String by StringPreference(dataStore, "signupEligibilityErrorInfo")
    var signupReferral: String by StringPreference(dataStore, "signup_referral")
    var target: String by StringPreference(dataStore, "target")
    var temporaryTherapistFirstName: String by StringPreference(dataStore, "temporary_therapist_first_name")
    var temporaryTherapistId: Int by IntPreference(dataStore, "temporary_therapist_id", 0)
    var temporaryTherapistLastName: String by StringPreference(dataStore, "temporary_therapist_last_name")
    /**
     * Whether the session intro shows its disclaimer first (BririRoIntroActivity reads it under this name); the
     * disclaimer's Got it, enabled only once its box is checked, clears it, so it shows until then.
     */
    var getTemporaryTherapistLastName: Boolean by BooleanPreference(dataStore, "show_bririro_disclaimer", true)
    var testimonialConsentUrl: String by StringPreference(dataStore, "testimonial_consent_url")
    var therapistFirstName: String by StringPreference(dataStore, "therapist_first_name")
    var therapistLastName: String by StringPreference(dataStore, "therapist_last_name")
    var therapistName: String by StringPreference(dataStore, "therapist_name")
    var therapistProfilePicture: String by StringPreference(dataStore, "therapist_profile_picture")
    var torbeToCustomTypes: String by StringPreference(dataStore, "torbe_to_custom_types")
    var trainerJson: String by StringPreference(dataStore, "trainer_json")
    var usePodNextRoutes: Boolean by BooleanPreference(dataStore, "use_pod_next_routes", false)
    var userEmail: String by StringPreference(dataStore, "user_email")
    var userId: Int by IntPreference(dataStore, "user_id", 0)
    var programType: String by StringPreference(dataStore, "program_type")
    /** The PIN an unlock presents (typed, or the member's own after biometrics); the PIN login checks it. */
    var userPinCode: String by StringPreference(dataStore, "user_pin_code")
    var version: String by StringPreference(dataStore, "version")
    var versionPreference: String by StringPreference(dataStore, "version_preference")
    var videoPlayerUri: String by StringPreference(dataStore, "video_player_uri")
    var weekNumber: Int by IntPreference(dataStore, "week_number", 0)
    var weekPlanDay: Int by IntPreference(dataStore, "week_plan_day", 0)
    var weekPlanWeek: Int by IntPreference(dataStore, "week_plan_week", 0)
    /** The Segment write key. */
    var writeKey: String by StringPreference(dataStore, "write_key")
    var yearNumber: Int by IntPreference(dataStore, "year_number", 0)
    var isAppFirstInstall: Boolean by BooleanPreference(dataStore, "is_app_first_install", false)
    var lastZalleNiaConnectedSerialNumber: Boolean by BooleanPreference(dataStore, "last_zalle_nia_connected_serial_number", false)
    var moveMemberContext: String by StringPreference(dataStore, "move_member_context")
    /** Whether the member migration is done (the splash's screen-size warning reads it). */
    var hasDoneMemberMigration: Boolean by BooleanPreference(dataStore, "has_done_member_migration", false)
    var deepLinkNavPinCode: String by StringPreference(dataStore, "deep_link_nav_pin_code")

    /** Whether app accesses are counted for the app-rating prompt; nothing turns it off. */
    var shouldCountAccess: Boolean by BooleanPreference(dataStore, "should_count_access", true)

    /** How often the app was opened, counted for the app-rating prompt. */
    var appRateAppAccessCount: Int by IntPreference(dataStore, "app_rate_access_count", 0)

    fun getTrainerName(): String = region

    fun setEndpoint(value: String) = putString("endpoint", value)

    /** The member's unit (see MemberUnitType), as the server sends it. */
    fun clearCysaRex(): String = getString("member_unit")

    fun setUnit(value: String) = putString("member_unit", value)

    fun firstLoginDate(): String = getString("first_login_date")

    fun setFirstLoginDate(value: String) = putString("first_login_date", value)

    fun hasLoggedInBefore(): Boolean = getBoolean("has_logged_in_before", false)

    fun setHasLoggedInBefore(value: Boolean) = putBoolean("has_logged_in_before", value)

    fun setCbtSessionId(value: String) = putString("cbt_session_id", value)

    fun setIsFirstCbtSession(value: Boolean) = putBoolean("is_first_cbt_session", value)

    fun setCurrentSessionId(value: String) = putString("current_session_id", value)

    fun getSessionId(): String = getString("current_session_id")

    fun setSessionGroupId(value: String) = putString("session_group_id", value)

    fun sessionGroupPrefix(): String = getString("session_group_id")

    fun setChatBadgeVisible(value: Boolean) = putBoolean("chat_badge_visible", value)

    /** The chat badge flag setChatBadgeVisible stores, on every change (false until one is stored). */
    val chatBadgeVisible: Flow<Boolean>
        get() = dataStore.data.map { it[booleanPreferencesKey("chat_badge_visible")] ?: false }.distinctUntilChanged()

    fun setClassificationFinishedInLandmarks(value: Boolean) =
        putBoolean("classification_finished_in_landmarks", value)

    fun setOpenProfileFromPendingAction(value: Boolean) =
        putBoolean("open_profile_from_pending_action", value)

    fun setShouldRefresh(value: Boolean) = putBoolean("should_refresh", value)

    fun setNotificationStore(value: String) = putString("notification_store", value)

    fun setPendingDeeplink(value: String) = putString("pending_deeplink", value)

    fun setPendingDeeplinkPayload(value: String) = putString("pending_deeplink_payload", value)

    fun getPendingDeeplink(): String = getString("pending_deeplink")

    fun clearPendingDeeplink() = remove("pending_deeplink", "pending_deeplink_payload")

    fun clearPendingPayload() = remove("pending_deeplink_payload")

    fun setAuthenticationFlow(value: String) = putString("authentication_flow", value)

    fun appRateAppAccessCount(value: String) = putString("app_rate_app_access_count", value)

    fun appRateFirstLoginDate(value: Boolean) = putBoolean("app_rate_first_login_date", value)

    /** Keeps the Fitbit token encrypted, where FitbitTokenFlow reads it ("" keeps none). */
    fun saveFitbitAccessToken(value: String) = putString("fitbitToken", if (value.isEmpty()) value else HexAesCodec.encrypt(value))

    /** The Fitbit token saveFitbitAccessToken keeps ("" while none is), now and on each change. */
    val fitbitAccessTokenFlow: Flow<String>
        get() = FitbitTokenFlow(dataStore.data).distinctUntilChanged()

    /** The Fitbit app's client id and secret, which its sign-in and token calls send. */
    var fitbitClientId: String by StringPreference(dataStore, "fitbit_client_id")
    var fitbitClientSecret: String by StringPreference(dataStore, "fitbit_client_secret")

    /** Where the Fitbit sign-in's token calls go: Fitbit's Web API, or a stand-in of it that a test names. */
    var fitbitApiUrl: String by StringPreference(dataStore, "fitbit_api_url", "https://api.fitbit.com/")

    fun saveAccessToken(value: String) {
        patientPassword = value
    }

    /** The access token saveAccessToken keeps (the web views' basic auth). */
    fun dashboardBottomNavTabsStore(): String = patientPassword

    /**
     * The member's first name (the "me" answer's display name, her preferred name where she has one), as the homes'
     * greetings and the session results show it; the profile's save keeps the preferred name here.
     */
    var memberFirstName: String by StringPreference(dataStore, "patient_first_name")

    fun getSessionName(): String = getString("session_name")

    fun isGuestMode(): Boolean = patientPassword.isEmpty()

    fun hasTherapistAssigned(): Boolean = therapistFirstName.isNotEmpty()

    fun sendbirdUrl(): String = getString("sendbird_channel_url")

    fun sendBirdChannelUrl(value: String) = putString("sendbird_channel_url", value)

    val sendBirdUserNickname: String get() = getString("sendbird_user_nickname")

    val sendBirdUserProfileUrl: String get() = getString("sendbird_user_profile_url")

    fun setHasNewChatMessage(value: Boolean) = putBoolean("has_new_chat_message", value)

    /** Stores the member info's Sendbird config: app id, access token, channel, user id and nickname. */
    fun saveSendbirdConfig(appId: String, accessToken: String, channelUrl: String, sendbirdId: String, nickname: String) {
        sendBirdAppId = appId
        sendBirdAccessToken = accessToken
        sendBirdChannelUrl(channelUrl)
        deepLinkNavPinCode = sendbirdId
        putString("sendbird_user_nickname", nickname)
    }

    fun clearNotifications() = remove("push_notification_payload_type", "push_notification_payload_content")

    fun clearNotificationDeeplink() = remove("deeplink_open", "deep_link_open_parameter")

    fun clearDeeplink() = remove("deeplink_open", "deeplink_region", "deeplink_unit", "deep_link_open_parameter")

    fun clearDeepLinkData() = remove("deeplink_open", "deeplink_region", "deeplink_unit", "deep_link_open_parameter", "deep_link_region", "deep_link_unit")

    fun clearSessionDetails() = remove("current_session_id", "session_group_id", "session_name", "session_index")

    /** Clears the stored session state: the push target that SettingsStore.loadState rebuilds. */
    fun clearSession() = clearNotifications()

    /** Removes everything stored here. */
    fun clearAll() {
        runBlocking { dataStore.edit { it.clear() } }
    }

    fun isRenravoEnabled(): Boolean = getBoolean("is_renravo_enabled", false)

    fun isRenravoNativeEnabled(): Boolean = getBoolean("is_renravo_native_enabled", false)

    fun isCvFeatureEnabled(): Boolean = getBoolean("is_cv_feature_enabled", false)

    fun isMindCalendarRangeEnabled(): Boolean = getBoolean("is_mind_calendar_range_enabled", false)

    fun isStoriesEnabled(): Boolean = getBoolean("is_stories_enabled", false)

    fun isPushPermissionGranted(): Boolean = getBoolean("is_push_permission_granted", false)

    /** A member with no active program. */
    fun isNoProgramMember(): Boolean = activePrograms.isEmpty()

    fun shouldShowPairBottomSheet(): Boolean = getBoolean("should_show_pair_bottom_sheet", true)

    /**
     * The state the watch shows, now and on each change: logged in while an account id is stored,
     * the member's unit, and whether discovery is on.
     */
    val userState: Flow<WearUserState>
        get() = dataStore.data.map {
            WearUserState(
                loggedIn = it[stringPreferencesKey("account_id")].orEmpty().isNotEmpty(),
                unit = it[stringPreferencesKey("member_unit")],
                isInDiscovery = it[booleanPreferencesKey("is_in_discovery")] ?: false,
            )
        }.distinctUntilChanged()

    /** The login screens' next direction (none until one is set); LoginViewModel navigates to each. */
    val loginDirections = MutableStateFlow<NavDirection?>(null)

    /** The sign-up's eligibility error sheet info, parsed from signupEligibilityErrorInfo on every change. */
    val signupEligibilityErrorInfoFlow: Flow<app.eligibility.EligibilityErrorInfo>
        get() = SignupEligibilityErrorFlow(dataStore.data)

    /** The serial number of the pod last connected, on every change (empty when none). */
    val lastZalleNiaSerial: Flow<String>
        get() = LastZalleNiaSerialFlow(dataStore.data)

    val showFirstWeekPlanActivity: Flow<Boolean>
        get() = ShowFirstWeekPlanActivityFlow(dataStore.data)

    /** Whether the unplanned activities' tutorial is to be shown (until it ends or is closed), on every change. */
    fun observeMoveShowUnplannedActivityTutorial(): Flow<Boolean> = MoveShowUnplannedActivityTutorialFlow(dataStore.data)

    /** Whether an in-app message is to be shown, on every change (InAppMessageFlowMapper reads the message). */
    val showInAppMessage: InAppMessageFlow
        get() = InAppMessageFlow(dataStore.data)

    /** The stored answer of the last update check, on every change (null when none). */
    val appUpdateFlow: Flow<appupdate.AppUpdate?>
        get() = kotlinx.coroutines.flow.flow { dataStore.data.collect(AppUpdateMapper(this)) }

    /** Stores [update] as the answer of the update check; null forgets it. */
    fun persist(update: appupdate.AppUpdate?) {
        if (update == null) remove("appUpdate") else appUpdate = com.google.gson.Gson().toJson(update)
    }

    private fun getString(key: String): String =
        runBlocking { dataStore.data.first()[stringPreferencesKey(key)] }.orEmpty()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        runBlocking { dataStore.data.first()[booleanPreferencesKey(key)] } ?: defaultValue

    private fun putString(key: String, value: String) {
        runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } }
    }

    private fun putBoolean(key: String, value: Boolean) {
        runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } }
    }

    private fun remove(vararg keys: String) {
        runBlocking {
            dataStore.edit { prefs ->
                keys.forEach { key ->
                    prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) }
                }
            }
        }
    }
}
