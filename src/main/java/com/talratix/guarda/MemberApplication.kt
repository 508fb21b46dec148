/*
 * Runs the app's process-wide startup when the application is created, after the base class's own
 * onCreate. The steps set up Firebase, logging, animation, error reporting, chat, analytics,
 * lifecycle observers, notification channels, remote config, the crash handler and WorkManager.
 * Every injected lateinit field is read during onCreate, so all of them must be set by then, or
 * Kotlin throws UninitializedPropertyAccessException. The companion's sendbirdInitState is the one
 * piece of shared state: startup posts FAILED to it when chat is not configured.
 */
package com.talratix.guarda

import com.talratix.guarda.R
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.rive.runtime.kotlin.RiveInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.talratix.guarda.chat.sendbird.manager.SendbirdInitState
import com.talratix.guarda.locale.AppLocaleResolver
import core.AppDependency
import app.di3.AppLifecycleObserver
import app.di3.BaseApplication
import app.di3.LoggingExceptionHandler
import app.di3.SendbirdInitHandler
import app.booking.slot.DateUtils2
import errorreporting.ErrorReporting
import events.ApplicationEvents
import dagger.Lazy
import javax.inject.Inject
import app.chipper.ChipperApi
import notifications.NotificationChannelFactory
import notifications6.NotificationChannelItem
import notifications.PushNotificationStateManager
import notifications.NotificationStatus
import app.preferences2.MemberPreferences as AppSharedPreferences
import push.PushNotificationsEvents
import remoteconfig.RemoteConfigs
import reporting.AppErrorReporting
import sendbird.init.SendbirdService
import androidx.startup.AppInitializer
import app.wearos.UserStateWearableNotifier
import workers.InjectingWorkerFactory
import androidx.work.WorkManager

public class MemberApplication : BaseApplication() {

    @Inject
    lateinit var pushNotificationsEvents: PushNotificationsEvents

    @Inject
    lateinit var sendbirdManager: SendbirdService

    @Inject
    lateinit var userStateWearableNotifier: UserStateWearableNotifier

    @Inject
    lateinit var localeManager: AppLocaleResolver

    @Inject
    lateinit var pushNotificationStateManager: PushNotificationStateManager

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var loggerManager: ChipperApi

    @Inject
    lateinit var appDependency: Lazy<AppDependency>

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var workerFactory: InjectingWorkerFactory

    @Inject
    lateinit var notificationChannelFactory: NotificationChannelFactory

    @Inject
    lateinit var applicationEvents: ApplicationEvents

    @Inject
    lateinit var remoteConfigs: RemoteConfigs

    @Inject
    lateinit var notificationPermissions: NotificationStatus

    override fun onCreate() {
        super.onCreate()
        // FirebaseApp is initialized before any other step, so it exists before the remote-config
        // step reads its Firebase object later in this method.
        initCrashlytics()
        val currLocaleLang = localeManager.getLanguageWithCountry()
        val currAppLang = appSharedPreferences.currentAppLanguage
        val isEligibleForTrainers = appSharedPreferences.eligibleForPrograms
        // The logger is set up early from stored preferences, the UTC offset and the resolved
        // locale, so later startup steps can log through it.
        loggerManager.initialize(
            DateUtils2.utcOffset,
            currLocaleLang,
            currAppLang,
            isEligibleForTrainers,
            appSharedPreferences.environmentLoggingUrl,
            appSharedPreferences.eventLoggingApiKey,
            appSharedPreferences.getTrainerName(),
            appSharedPreferences.clearCysaRex()
        )
        // Rive is initialized explicitly through AppInitializer here, rather than relying on the
        // startup library's manifest discovery.
        AppInitializer.getInstance(applicationContext).initializeComponent(RiveInitializer::class.java)
        ErrorReporting.errorState = AppErrorReporting()
        hookSendbirdLifeCycle()
        // The startup event is logged only after chat init has been started, so analytics exists
        // once the earlier steps have run.
        applicationEvents.analytics.logEvent("DG_app_startup")
        observeAppState()
        addNotificationChannelFactory()
        initRemoteConfig()
        observeAppNotificationState()
        setupExceptionHandler()
        setupWorkManagerFactory()
        Purchases.logLevel = LogLevel.INFO
    }

    @SuppressLint("MissingPermission")
    private fun observeAppNotificationState() {
        // The permission check is reduced to a string: true logs state "active", false logs
        // "inactive".
        val notificationsEnabled = notificationPermissions.notificationsEnabled()
        val status = if (notificationsEnabled) "active" else "inactive"
        pushNotificationsEvents.analytics.logEvent("MA_notifications_state", "Notifications",
            hashMapOf("state" to status))
    }

    private fun observeAppState() {
        // Observers on the process lifecycle get app-wide foreground and background events rather
        // than per-activity ones; LifecycleRegistry requires these addObserver calls on the main
        // thread, where onCreate runs.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(appLifecycleObserver)
            addObserver(userStateWearableNotifier)
            addObserver(pushNotificationStateManager)
        }
    }

    private fun initCrashlytics() {
        FirebaseApp.initializeApp(this)
    }

    private fun addNotificationChannelFactory() {
        val factory = notificationChannelFactory
        val managerWrapper = factory.managerWrapper
        val context = factory.context

        // Remove channels that are no longer used by the app
        val obsoleteChannelIds = context.resources.getStringArray(R.array.obsolete_notification_channels)
        // Each obsolete ID listed in the resource array is deleted only if the channel currently
        // exists.
        for (channelId in obsoleteChannelIds) {
            if (factory.managerWrapper.notificationManager.getNotificationChannel(channelId) != null) {
                managerWrapper.notificationManager.deleteNotificationChannel(channelId)
            }
        }

        // Create the current channels that don't exist yet
        for (item in listOf(factory.channelProvider.channel, NotificationChannelItem())) {
            // A channel that already exists is skipped, so its current settings stay as they are;
            // only missing channels get the settings below.
            val channelId = context.getString(item.idRes)
            if (factory.managerWrapper.notificationManager.getNotificationChannel(channelId) != null) {
                continue
            }
            val channelName = context.getString(item.nameRes)
            // Name and importance come from the channel item's resources and fields, so each item
            // decides its own priority.
            val channel = NotificationChannel(channelId, channelName, item.importance)
            channel.description = null
            channel.group = null
            channel.setShowBadge(true)
            // New channels use the system default sound with default audio attributes, a badge,
            // and no lights or vibration.
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            channel.enableLights(false)
            channel.lightColor = 0
            channel.vibrationPattern = null
            channel.enableVibration(false)
            managerWrapper.notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initRemoteConfig() {
        val firebaseRemoteConfig = remoteConfigs.firebaseRemoteConfig

        val firebaseRemoteConfigSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = remoteConfigs.minimumFetchIntervalInSeconds
        }
        // The settings are applied twice; the later call also sets a two-second fetch timeout
        // while keeping the same minimum fetch interval.
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        // Defaults from the XML resource answer lookups until a fetch succeeds and is activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.defaults)
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(2)
                .apply { minimumFetchIntervalInSeconds = remoteConfigs.minimumFetchIntervalInSeconds }
                .build()
        )
        // The fetch result is not awaited, so fetched values become active asynchronously after
        // startup continues.
        firebaseRemoteConfig.fetchAndActivate()
    }

    private fun hookSendbirdLifeCycle() {
        // Chat UI setup starts only when the service reports it is configured; otherwise FAILED is
        // posted so observers of sendbirdInitState learn of it.
        if (sendbirdManager.isConfigured) {
            sendbirdManager.initUIKit(SendbirdInitHandler(this))
        } else {
            sendbirdInitState.postValue(SendbirdInitState.FAILED)
        }
    }

    private fun setupWorkManagerFactory() {
        val config = androidx.work.Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        // WorkManager.initialize throws IllegalStateException if WorkManager was already
        // initialized, so this custom setup relies on default initialization not having run first.
        WorkManager.initialize(this, config)
    }

    private fun setupExceptionHandler() {
        // The current default handler is read before it is replaced, so it can be handed to the
        // logging handler.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(defaultExceptionHandler))
    }

    /**
     * Current state of the Sendbird SDK
     */
    companion object {
        /**
         * postValue may be called from any thread, and observers receive the value on the main
         * thread.
         */
        internal val sendbirdInitState = MutableLiveData<SendbirdInitState>()
    }
}
