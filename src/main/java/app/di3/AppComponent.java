/*
 * Hand-wired dependency graph for the Android app. The constructor stores the sixteen modules and
 * wraps each shared object in a DoubleCheck over a SwitchingProvider, whose get switches on an
 * integer id and builds that object the first time it is asked for. The create methods build new
 * objects on every call from those singletons, and request() and service() give each network
 * request object its error handling and Retrofit service. Calls to the member's environment go
 * through one OkHttp client, made from interceptors() and a refresh-token authenticator, and
 * through the RetrofitProvider built over it; the refresh call uses a copy of that client without
 * the authenticator. The injection methods fill the application's and the broadcast receivers'
 * fields, and the builders hand out activity-retained and service components tied to this
 * instance.
 */
package app.di3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import analytics3.ApiCallAnalytics;
import app.auth.refresh.RefreshTokenApi;
import app.bluetooth2.BluetoothManager2;
import app.auth.refresh.RefreshTokenAuthenticator;
import app.featureflags.FeatureFlags;
import app.lifecycle2.ChatMessageReceiver;
import app.lifecycle2.LifecycleObserverSet;
import app.network.compression.GzipDecompressionInterceptor;
import app.network.retrofit.RetrofitProvider;
import app.bodymass.ServiceEndpoint;
import app.login.GetCalvaLixUseCase;
import app.member.MemberApi;
import app.network.request.BaseRequest;
import app.onboarding5.OnboardingApi;
import minolia.requests.ServiceCodeRequest;
import onboarding.logic.GetFaqsUseCase;
import region.links.GetRegionLinksUseCase;
import region.links.RegionLinksApi;
import sessions.SessionServiceRequest;
import app.remoteconfig.RemoteConfigWrapper;
import app.session.holder.SessionHolder;
import app.holder.SourceHolder;
import app.consent.ColorResolver;
import app.preferences2.ThemePreferences;
import text.lookup.TextLookup;
import account.usecase.UserAuthenticatedUseCase;
import account.memberinfo.MemberInfoUseCase;
import account.me.usecases.GetMeUseCase;
import app.account.config.GetConfigUseCase;
import app.account.config.ConfigRequest;
import account.setconfigs.SetConfigsUseCase;
import account.setconfigs.SetConfigsRequest;
import app.account.memberprograms.GetMemberProgramsUseCase;
import com.talratix.guarda.activation.journey.logic.assign.AssignActivationJourneyUseCase;
import activation.journey.ActivationJourneyApi;
import app.onboarding.usecases.FetchAppOnboardingUseCase;
import app.onboarding.usecases.PreloadOnboardingAssetsUseCase;
import app.onboarding.usecases.OnboardingAssetLookup;
import app.onboarding8.OnboardingService;
import app.ui.compose6.RiveAnimationPreloader;
import app.images.ImagePreloader;
import chat.usecases.GetChatConfigsUseCase;
import chat.configs.EventServiceCode;
import app.chat.api.ChatApi2;
import account.theme.usecases.GetThemeUseCase;
import app.cv.session.GetCvModelsUseCase;
import app.computervision.api.ComputerVisionModelsApi;
import auth.emailpassword.EmailPasswordEnvironmentRequest;
import app.drararo.phase.PhaseDetailsRequest;
import servicecode.ServiceCodeRouter;
import app.api2.AppApi;
import app.featureflags.MoveFeatureFlags;
import telrevio.RemoteTelreVioSource;
import telrevio.TelreVioSource;
import app.preferences2.MindPreferences;
import app.preferences2.HealthPreferences;
import app.preferences2.RenravoPreferences;
import app.preferences2.CvPreferences;
import app.preferences2.OnboardingPreferences;
import app.preferences2.WearablePreferences;
import app.preferences2.PrecisionOfCarePreferences;
import app.update2.AppUpdateApi;
import app.update2.AppUpdateRequest;
import app.update5.UpdateManager;
import authentication.refresh2.RefreshTokenRequest;
import authentication.refresh2.RefreshTokenUseCase;
import com.talratix.guarda.storage.database.Database;
import com.talratix.guarda.update.worker.UpdateWorker;
import interceptor.ApiCallLoggingInterceptor;
import interceptor.ApiVersionInterceptor;
import interceptor.AppVersionInterceptor;
import interceptor.BaseUrlInterceptor;
import interceptor.FlavorInterceptor;
import interceptor.LocalizedRequestInterceptor;
import interceptor.MarkerAnnotationInterceptor;
import interceptor.OsInterceptor;
import interceptor.OsVersionInterceptor;
import interceptor.TimeZoneOffsetInterceptor;
import interceptor.UnitHeaderInterceptor;
import notifications6.NotificationBuilder;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import sendbird.SendbirdDependencies;
import sendbird.SendbirdRepository;
import sendbird.init.SendbirdInitializationManager;

import accounts.AccountsModule;
import analytics7.SegmentAnalyticsProvider;
import app.analytics.di.AppInfoFactory;
import app.analytics.di.StorageFactory;
import app.analytics6.AnalyticsTracker;
import app.analytics6.EventGroupIdManager;
import app.chipper.ChipperApi;
import app.analytics7.ServiceErrorReporter;
import app.audio2.ExoPlayerController;
import app.sound.MediaProvider;
import app.sound.PhoenixMoveMediaProvider;
import app.sound.ThrivePhoenixMediaProvider;
import com.talratix.guarda.domain.member.MemberProgramType;
import com.talratix.guarda.domain.member.MemberUnitType;
import com.talratix.guarda.loki.ui.audio.bloom.MediaUnitCatalog;
import app.login.PrefetchDawnDataUseCase;
import app.network.retrofit.ErrorBodyParser;
import app.notification.ProgressNotification;
import app.preferences2.ChatPreferences;
import app.preferences2.DawnPreferences;
import app.qa.storage.QaPreferences;
import app.share.FlavorInfo;
import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.talratix.guarda.R;
import com.talratix.guarda.deeplink.deferred.DeferredDeeplinkEndpoints;
import com.talratix.guarda.deeplink.deferred.GetDeferredDeeplinkRequest;
import com.talratix.guarda.deeplink.deferred.usecases.GetDeferredDeeplinkUseCase;
import deeplink.DeeplinkManager;
import deeplink.IntentFactory;
import deeplink.UriDeeplinkParser;
import deeplink2.DeepLinkHandler;
import app.preferences2.MemberPreferences;
import app.wearos.UserStateWearableNotifier;
import appsetup.AppSetupModule;
import cipher.util.ToggleStateHolder;
import com.talratix.guarda.MemberApplication;
import com.talratix.guarda.loki.LokiAudioPlayer;
import android.media.AudioManager;
import app.flags.DefaultFeatureToggles;
import app.flags.FeatureToggles;
import app.loki.ai.GetAiRequestBodyUseCase;
import app.loki.ai.LokiMessagesService;
import app.loki.audio.LokiMessagesApi;
import app.loki.audio.PlayerContext;
import app.loki.events.LokiEvents;
import app.loki.streaming.LokiMediaSourceFactory;
import app.storage.bloom.BloomSessionPreferences;
import evtaro.MomentPropertiesMapper;
import kotlinx.coroutines.Dispatchers;
import com.talratix.guarda.locale.AppLocaleResolver;
import content.ContentModule;
import core.AppDependency;
import core.ConfigModule;
import core.CoreModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import database.DatabaseModule;
import devices.DevicesModule;
import di.AnalyticsParamsModule;
import exercises.ExercisesModule;
import localization.LocalizedStrings;
import media.MediaModule;
import messaging.MessagingModule;
import networking.NetworkingModule;
import notifications.NotificationManagerWrapper;
import notifications.PushNotificationStateManager;
import programs.ProgramsModule;
import remoteconfig.RemoteConfigs;
import sendbird.init.SendbirdService;
import sessions.SessionsModule;
import settings.SettingsModule;
import tracking.TrackingModule;
import wearos.publish.PublishUserStateUseCase;
import workers.InjectingWorkerFactory;

import java.util.Collections;
import java.util.UUID;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.location.LocationManager;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import api2.TelemetryApi;
import app.academy.watchedtime.ServiceEndpoints;
import app.approach.RemoteApproachConfiguration;
import app.bluetooth.BluetoothConnect;
import app.bluetooth.PodSessionBinder;
import app.bluetooth.TouchPressureGenerator;
import app.bluetooth2.BluetoothConnectionManager;
import app.bluetooth2.FakePodDevice;
import app.booking.slot.TimestampUtils;
import app.device2.SendTelemetryEventsUseCase;
import app.metrics3.SendSessionMetricsEventsUseCase;
import app.metrics3.SessionMetricsApiCall;
import app.qa.counter.MutableCounter;
import app.qa.counter.StoredCounter;
import app.session3.SessionEventsManager;
import app.sessiondata.SendSessionDataUseCase;
import app.sessiondata.SessionDataApi;
import app.sessiondata.SessionDataLogger;
import app.sessiondata.SessionDataRequest;
import app.share.PausableCountdown;
import app.storage.bloom.BloomPreferences;
import app.tellalor.SensorHolder;
import app.zallenia.ZalleNiaSettingsImpl;
import bluetooth.BleScanner;
import bluetooth.commands.BluetoothCommandManager;
import bluetooth.gatt.GattCallback;
import bluetooth.gatt.LegacyGattCallback;
import bluetooth.gatt.ModernGattCallback;
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler;
import firmwareupdate.CheckFirmwareUpdateRequestEvent;
import firmwareupdate.DownloadFileEvent;
import firmwareupdate.FirmwareUpdateEvent;
import firmwareupdate.FirmwareUpdateManager;
import pod.config.PodConfigManager;
import session.logging.SessionEvents;
import session.telemetry.TelemetryLogger;
import signal.StoredSignalThresholds;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * The application component. BaseApplication builds it once from its modules; it creates every
 * object it hands out, keeps one instance of each singleton (the providers below are double
 * checked), fills MemberApplication's injected fields and builds the activity-retained
 * components that activities are injected from.
 */
public final class AppComponent implements GeneratedComponent, ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, app.update.receiver.AppUpdateReceiverInjector, app.injection.receivers.ReminderReceiversInjector,
        app.share.ShareReceiverInjector,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * The modules are kept for the provider switch: SwitchingProvider.get calls their provide
     * methods through this component, so each module instance serves every singleton that needs it
     * and is never replaced after construction.
     */
    public final NetworkingModule networkingModule;
    public final DatabaseModule databaseModule;
    /**
     * Not read directly by the cases: context() passes it to the generated factory each time the
     * application context is needed.
     */
    public final ApplicationContextModule contextHolder;
    public final SettingsModule settingsModule;
    public final TrackingModule trackingModule;
    public final SessionsModule sessionsModule;
    public final CoreModule coreModule;
    public final MessagingModule messagingModule;
    public final ContentModule contentModule;
    public final ProgramsModule programsModule;
    public final DevicesModule devicesModule;
    public final AccountsModule accountsModule;
    public final ConfigModule configModule;
    public final MediaModule mediaModule;
    public final ExercisesModule exercisesModule;
    public final AppSetupModule appSetupModule;

    /**
     * Each Provider field below is a DoubleCheck over a SwitchingProvider. Its first get builds
     * the object, and every later get, from any thread, returns that same instance. The field's
     * declared type is what the unchecked cast in SwitchingProvider.get has to match.
     */
    public final Provider<MemberPreferences> appSharedPreferences;
    public final Provider<AppLocaleResolver> localeManager;
    public final Provider<EventGroupIdManager> eventGroupIdManager;
    public final Provider<AnalyticsTracker> analyticsEvents;
    public final Provider<ChipperApi> loggerManager;
    public final Provider<ToggleStateHolder> foregroundMonitor;
    public final Provider<LokiAudioPlayer> audioPlayer;
    public final Provider<AppLifecycleObserver> appLifecycleObserver;
    public final Provider<PublishUserStateUseCase> publishUserState;
    public final Provider<UserStateWearableNotifier> userStateWearableNotifier;
    public final Provider<PushNotificationStateManager> pushNotificationStateManager;
    public final Provider<NotificationManagerWrapper> notificationManagerWrapper;
    public final Provider<LocalizedStrings> localizedStrings;
    public final Provider<RemoteConfigs> remoteConfigs;
    public final Provider<AppDependency> appDependency;
    public final Provider<SendbirdService> sendbirdManager;
    public final Provider<InjectingWorkerFactory> workerFactory;
    public final Provider<DawnPreferences> dawnPreferences;
    public final Provider<ChatPreferences> chatPreferences;
    public final Provider<QaPreferences> qaLocalStorage;
    public final Provider<FlavorInfo> flavorInfo;
    public final Provider<CoroutineScope> applicationScope;
    public final Provider<Gson> gson;
    public final Provider<ErrorBodyParser> clientBuilder;
    public final Provider<ServiceErrorReporter> networkEvents;
    public final Provider<DeeplinkManager> deeplinkManager;
    public final Provider<MediaProvider> syncProvider;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<OkHttpClient> refreshTokenOkHttpClient;
    public final Provider<RetrofitProvider> retrofitProvider;
    public final Provider<Database> database;
    public final Provider<RefreshTokenUseCase> refreshTokenUseCase;
    /**
     * The pod managers the activity-retained component picks between: the QA override
     * (FakePodDevice) and the pod itself (BluetoothConnectionManager).
     */
    public final Provider<BluetoothManager2> alertProvider;
    /**
     * Id 33 builds this one with createBluetoothConnectionManager, so its firmware manager is the
     * instance that createFirmwareUpdateManager caches.
     */
    public final Provider<BluetoothManager2> scanRepository;
    /** The session data log both pod managers write to. */
    public final Provider<SessionDataLogger> sessionDataLogger;
    /** The pod session's events (engine, metrics, timeouts): the pod's BLE manager and the game's view model share it. */
    public final Provider<SessionEventsManager> sessionEventsManager;
    /** The M-Band's connection over the one band SDK (its GATT connection to the band). */
    public final Provider<wear.WearableConnection> mbandConnection;
    /** The one band SDK: the M-Band's connection and its commands (the wearable sync's history read) share it. */
    public final Provider<mband.sdk.MBandSDK> mbandSdk;
    /** The Fitbit sign-in, one for the app: its redirect comes back to the sign-in that opened the browser. */
    public final Provider<app.fitbit.FitbitAuthFlow> fitbitAuth;
    /** What FragmentInjector gives every ToolbarFragment: navigator, themeHelper and helper. */
    public final Provider<SourceHolder> reminderScheduler;
    /**
     * Id 36 builds it over the member preferences. interceptors() builds a separate SessionHolder
     * of its own for the unit header, so that header does not read this instance.
     */
    public final Provider<SessionHolder> pairingProvider;
    /**
     * Id 37 fills this field with a ColorResolver built over the theme preferences and an empty
     * name-to-colour map.
     */
    public final Provider<TextLookup> feedbackProvider;
    /** The preference stores of the login and after-login jobs: one DataStore each. */
    public final Provider<MindPreferences> mindPreferences;
    public final Provider<HealthPreferences> healthPreferences;
    public final Provider<RenravoPreferences> renravoPreferences;
    public final Provider<CvPreferences> cvPreferences;
    public final Provider<OnboardingPreferences> onboardingPreferences;
    public final Provider<WearablePreferences> wearablePreferences;
    public final Provider<PrecisionOfCarePreferences> precisionOfCarePreferences;
    public final Provider<ThemePreferences> themePreferences;
    /** The Bloom session store the AI voice player and the pod's session logs share: one DataStore. */
    public final Provider<BloomSessionPreferences> bloomSessionPreferences;
    /** One store of the Bloom preferences: each store opens its own DataStore, and two on one file fail. */
    public final Provider<BloomPreferences> bloomPreferences;
    /** The one wrapper over Firebase Remote Config that every feature-flag reader shares. */
    public final Provider<RemoteConfigWrapper> remoteConfigWrapper;
    /** The walkthrough flags: one DataStore, so one instance (the dashboard's view model reads it). */
    public final Provider<app.preferences2.WalkthroughPreferences> walkthroughPreferences;
    /** One streak store: each instance opens the streak_preference DataStore, which allows one. */
    public final Provider<app.preferences2.StreakPreferences> streakPreferences;
    /** The chat's socket (the logout closes it) and the Segment holder AnalyticsTracker and the logout share. */
    public final Provider<app.chat.socket.SocketConnection> webSocket;
    public final Provider<SegmentAnalyticsProvider> segmentManager;
    /** The workout fetch-and-store the preview reads (one database, one Retrofit). */
    public final Provider<app.workout5.WorkoutRepository> workoutRepository;
    /**
     * Ids 70 and 71 build these with no arguments. Because they are singletons, the camera screens
     * that get them share one state for the life of this component.
     */
    public final Provider<app.cv.session2.CvSessionHolder> cvSessionHolder;
    public final Provider<running.RunningSession> runningSession;
    /** The camera session's screens' event channel: the enable-camera screen closes the session details through it. */
    public final Provider<app.navigation9.UiEventsHolder> uiEventsHolder;
    /**
     * Id 53, the last one assigned in the constructor. Like the other preference stores, it is
     * built over the member preferences and the context.
     */
    public final Provider<app.preferences2.MovePreferences> movePreferences;

    /**
     * Takes modules the caller has already built. It stores them and creates one provider per
     * singleton, and builds no object itself. The assignments can therefore come in any order, as
     * long as no provider's get is called before the constructor returns.
     */
    public AppComponent(NetworkingModule networkingModule, DatabaseModule databaseModule,
            ApplicationContextModule applicationContextModule, SettingsModule settingsModule,
            TrackingModule trackingModule, SessionsModule sessionsModule, CoreModule coreModule,
            MessagingModule messagingModule, ContentModule contentModule, ProgramsModule programsModule,
            DevicesModule devicesModule, AccountsModule accountsModule, ConfigModule configModule,
            MediaModule mediaModule, ExercisesModule exercisesModule, AppSetupModule appSetupModule) {
        this.networkingModule = networkingModule;
        this.databaseModule = databaseModule;
        this.contextHolder = applicationContextModule;
        this.settingsModule = settingsModule;
        this.trackingModule = trackingModule;
        this.sessionsModule = sessionsModule;
        this.coreModule = coreModule;
        this.messagingModule = messagingModule;
        this.contentModule = contentModule;
        this.programsModule = programsModule;
        this.devicesModule = devicesModule;
        this.accountsModule = accountsModule;
        this.configModule = configModule;
        this.mediaModule = mediaModule;
        this.exercisesModule = exercisesModule;
        this.appSetupModule = appSetupModule;
        // Each id must match its branch in SwitchingProvider.get.
        appSharedPreferences = singleton(0);
        localeManager = singleton(1);
        eventGroupIdManager = singleton(2);
        analyticsEvents = singleton(3);
        loggerManager = singleton(4);
        foregroundMonitor = singleton(5);
        audioPlayer = singleton(6);
        appLifecycleObserver = singleton(7);
        publishUserState = singleton(8);
        userStateWearableNotifier = singleton(9);
        pushNotificationStateManager = singleton(10);
        notificationManagerWrapper = singleton(11);
        localizedStrings = singleton(12);
        remoteConfigs = singleton(13);
        appDependency = singleton(14);
        sendbirdManager = singleton(15);
        workerFactory = singleton(16);
        dawnPreferences = singleton(17);
        chatPreferences = singleton(18);
        qaLocalStorage = singleton(19);
        flavorInfo = singleton(20);
        applicationScope = singleton(21);
        gson = singleton(22);
        clientBuilder = singleton(23);
        networkEvents = singleton(24);
        deeplinkManager = singleton(25);
        syncProvider = singleton(26);
        okHttpClient = singleton(27);
        refreshTokenOkHttpClient = singleton(28);
        retrofitProvider = singleton(29);
        database = singleton(30);
        refreshTokenUseCase = singleton(31);
        alertProvider = singleton(32);
        scanRepository = singleton(33);
        sessionDataLogger = singleton(34);
        reminderScheduler = singleton(35);
        pairingProvider = singleton(36);
        feedbackProvider = singleton(37);
        mindPreferences = singleton(38);
        healthPreferences = singleton(39);
        renravoPreferences = singleton(40);
        cvPreferences = singleton(41);
        onboardingPreferences = singleton(42);
        wearablePreferences = singleton(43);
        precisionOfCarePreferences = singleton(44);
        themePreferences = singleton(45);
        bloomSessionPreferences = singleton(46);
        // The ids are switch keys, not indexes. 21404, 7100, 8700, 14600, 20300 and 21550 sit out
        // of sequence and still work, because SwitchingProvider.get has a case for each. Giving
        // two fields the same id would build two separate instances of one object through two
        // DoubleChecks.
        bloomPreferences = singleton(21404);
        remoteConfigWrapper = singleton(47);
        walkthroughPreferences = singleton(48);
        streakPreferences = singleton(7100);
        webSocket = singleton(49);
        segmentManager = singleton(50);
        sessionEventsManager = singleton(51);
        workoutRepository = singleton(52);
        cvSessionHolder = singleton(70);
        runningSession = singleton(71);
        uiEventsHolder = singleton(8700);
        mbandConnection = singleton(14600);
        mbandSdk = singleton(20300);
        fitbitAuth = singleton(21550);
        movePreferences = singleton(53);
    }

    /**
     * The workout on the paired wearable (WearWorkoutNotifierImpl picks its notifier by the paired device's OS):
     * a Wear OS watch gets the workout's messages; the Move wearable's and the M-Band's notifiers are not built (A52,
     * their band SDKs stand nowhere), so they and no device get the one without a paired device.
     */
    public wearable.workout.WorkoutNotifier createWearWorkoutNotifier() {
        // Each call builds a new notifier. The Wear OS notifier is built only when the selector
        // first meets a Wear OS device, and the lazy reuses it for this notifier's later Wear OS
        // picks.
        Context context = context();
        // DoubleCheck.lazy holds off creating the message and capability clients until a Wear OS
        // device is actually picked, then keeps one instance.
        dagger.Lazy<wearable.workout.WorkoutNotifier> wearOs = dagger.internal.DoubleCheck.lazy((dagger.internal.Provider<wearable.workout.WorkoutNotifier>) () ->
                new wearos.workout.WearOSWorkoutNotifierImpl(wearablePreferences.get(),
                        new wearos.message.WearOSLiveMessenger(com.google.android.gms.wearable.Wearable.getMessageClient(context),
                        com.google.android.gms.wearable.Wearable.getCapabilityClient(context), context)));
        // The selector runs with the paired device. A null device, or one whose getOs is anything
        // but WEAR_OS, gets a new NoOpWorkoutNotifier on each pick instead of the lazy one.
        return new wearable.workout.WearWorkoutNotifierImpl(wearablePreferences.get(),
                device -> device != null && device.getOs() == com.talratix.guarda.domain.wearable.OS.WEAR_OS ? wearOs.get()
                        : new wearable.workout.NoOpWorkoutNotifier());
    }

    /** The feature toggles: Remote Config's flags, the member's language and the QA overrides. */
    public DefaultFeatureToggles createFeatureToggles() {
        // A new toggles object on every call. createLokiAudioPlayer makes one and shares it across
        // the Loki pieces, so they all read the same instance.
        return new DefaultFeatureToggles(remoteConfigWrapper.get(), appSharedPreferences.get(), localeManager.get(),
                qaLocalStorage.get());
    }

    /** The Bloom session's analytics events, on the app's scope. */
    public SessionEvents createSessionEvents() {
        // New on every call. createSessionDataLogger builds its own SessionEvents from the same
        // four inputs instead of calling this method.
        return new SessionEvents(analyticsEvents.get(), appSharedPreferences.get(), bloomSessionPreferences.get(),
                applicationScope.get());
    }

    /** The Fitbit account's stored token. */
    public app.fitbit.FitbitAccount createFitbitAccount() {
        // New on every call, over the shared preferences and Gson. The Fitbit singleton (id 21550)
        // makes one and hands it to both its data client and the authorizer, so those two share
        // one account object.
        return new app.fitbit.FitbitAccount(appSharedPreferences.get(), gson.get(), Dispatchers.getIO());
    }

    /** Fitbit's Web API through [client], at the address the fitbitApiUrl setting keeps. */
    retrofit2.Retrofit fitbitRetrofit(okhttp3.OkHttpClient client) {
        // The base URL is read from the preferences on each call, so a changed fitbitApiUrl
        // reaches only Retrofits built after the change. Retrofit's builder rejects a base URL
        // whose path does not end in a slash.
        return new retrofit2.Retrofit.Builder().baseUrl(appSharedPreferences.get().getFitbitApiUrl()).client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson.get())).build();
    }

    /** The Bluetooth scanner, with the location settings it checks (high accuracy, every 10 s). */
    public BleScanner createBleScanner() {
        // Each call builds a new scanner over the system's Bluetooth adapter and location
        // services. The scan settings are the builder's defaults.
        Context context = context();
        return new BleScanner(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter(),
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE),
                LocationServices.getSettingsClient(context),
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
                        .build(),
                new ScanSettings.Builder().build());
    }

    /**
     * Cache of the last manager and the device it was made for. Both are read and written only
     * inside the synchronized method below, so they always change together.
     */
    private wearable.connection.WearableConnectionManager wearableConnectionManager;
    private com.talratix.guarda.domain.wearable.Device wearableConnectionManagerDevice;

    /**
     * The workout screens' wearable connection: the scanner's Bluetooth and location state, and the
     * paired wearable's connection. One manager serves every screen while the paired wearable stays the same, so that the
     * state one screen's connection found is the next screen's (the success page reads it as it opens).
     */
    public synchronized wearable.connection.WearableConnectionManager createWearableConnectionManager() {
        // The paired wearable's connection, by its OS as the manager is made: a Wear OS watch's link (WearOSImpl); the
        // Move wearable's, the Fitbit's and the M-Band's are not built (A52), theirs is the one without a device.
        com.talratix.guarda.domain.wearable.Device paired;
        // runBlocking blocks the calling thread until the stored paired device has been read from
        // the wearable preferences. An interrupt is treated as no paired device, which leads to
        // the no-device connection.
        try {
            paired = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> wearablePreferences.get().getWearableInfo().readWearablePaired(continuation));
        } catch (InterruptedException e) {
            paired = null;
        }
        // Reuse is decided by equals on the device. A first call with nothing paired builds a
        // manager for null, and a second call with still nothing paired returns it. A call made
        // after a Wear OS watch is paired sees a different device and builds a new manager.
        if (wearableConnectionManager != null && java.util.Objects.equals(paired, wearableConnectionManagerDevice)) {
            return wearableConnectionManager;
        }
        Context context = context();
        // Each new manager gets a new scanner and its own connection. Earlier screens' managers
        // are simply no longer returned from the cache.
        BleScanner scanner = createBleScanner();
        wear.WearableConnection connection = paired != null && paired.getOs() == com.talratix.guarda.domain.wearable.OS.WEAR_OS
                ? new app.wear.os.WearOSImpl(Dispatchers.getIO(), context,
                        com.google.android.gms.wearable.Wearable.getCapabilityClient(context),
                        new wearos.message.WearOSLiveMessenger(com.google.android.gms.wearable.Wearable.getMessageClient(context),
                                com.google.android.gms.wearable.Wearable.getCapabilityClient(context), context),
                        com.google.android.gms.wearable.Wearable.getDataClient(context), wearablePreferences.get())
                : new wear.NoOpWearableConnection();
        wearableConnectionManagerDevice = paired;
        // The one connection goes both to the connect use case and to the manager itself, so both
        // act on the same link.
        wearableConnectionManager = new wearable.connection.WearableConnectionManager(scanner,
                new wearable.usecases.ConnectWearableUseCase(wearablePreferences.get(), new app.wear.config.EmptyWearConfig(),
                        connection), connection);
        return wearableConnectionManager;
    }

    /**
     * The Health Connect sync of the wearable sync: the records other apps wrote since each kind's own anchor read into
     * the app's tables, then the wearable's steps, heart rates and sleep written into Health Connect.
     */
    public app.healthconnect.sync.HealthConnectSync createHealthConnectSync() {
        // Each call builds a new sync graph. The HealthConnectClient lazy is shared by the
        // authenticator, the reader and the wrapper, so getOrCreate runs at most once per sync
        // object, and only when one of them first needs the client.
        Context context = context();
        // Made here, not as a singleton. This one object goes to all eight read use cases and to
        // the write use case, so within this sync they all read and write through the same
        // preferences instance.
        app.preferences2.HealthConnectPreferences preferences = new app.preferences2.HealthConnectPreferences(appSharedPreferences.get(), context);
        dagger.Lazy<androidx.health.connect.client.HealthConnectClient> client = DoubleCheck.lazy(
                (Provider<androidx.health.connect.client.HealthConnectClient>) () -> androidx.health.connect.client.HealthConnectClient.getOrCreate(context));
        app.healthconnect.HealthConnectData data = new app.healthconnect.HealthConnectData(new app.healthconnect.HealthConnectWrapper(
                DoubleCheck.lazy((Provider<app.healthconnect.HealthConnectAuthenticator>) () -> new app.healthconnect.HealthConnectAuthenticator(
                        context, applicationScope.get(), healthPreferences.get(), client)),
                DoubleCheck.lazy((Provider<app.healthconnect.HealthConnectReader>) () -> new app.healthconnect.HealthConnectReader(context, client)),
                client));
        // One database get serves the read and write sides, and each use case takes the DAO of its
        // own table.
        Database db = database.get();
        // The sleep DAO inside is made by casting the database to Database_Impl. This needs the
        // database singleton to be the Room-generated class; a Database of any other class throws
        // ClassCastException when this method runs.
        return new app.healthconnect.sync.HealthConnectSync(preferences, new app.healthconnect.sync.ReadHealthConnectUseCase(
                new app.healthconnect.sync.ReadHealthConnectBmiUseCase(preferences, data, db.bodyMassDao()),
                new app.healthconnect.sync.ReadHealthConnectDistanceUseCase(preferences, data, db.sessionResultsDao()),
                new app.healthconnect.sync.ReadHealthConnectRestingHeartRateUseCase(preferences, data, db.restingHeartRateDao()),
                new app.healthconnect.sync.HealthConnectStepsSync(preferences, data, db.stepsDao()),
                new app.healthconnect.sync.ReadHealthConnectHeartRateUseCase(preferences, data, db.heartRateDao()),
                new app.healthconnect.sync.ReadHealthConnectActivitiesUseCase(preferences, data, db.activityDao()),
                new app.healthconnect.sync.ReadHealthConnectMindfulnessUseCase(preferences, data, db.mindfulnessDao()),
                new app.healthconnect.sync.ReadHealthConnectCaloriesUseCase(preferences, data, db.caloriesDao())),
                new wearable.sync.WriteHealthConnectDataUseCase(data, preferences,
                        new app.onboarding.logic.GetStepsByDateAndSourceUseCase(db.stepsDao()),
                        new app.mind.session.GetHeartRatesByDateAndSourceUseCase(db.heartRateDao()),
                        // The sleep tables' DAO, which the database class does not hand out.
                        new storage.sleep.SleepDaoImpl((com.talratix.guarda.storage.database.Database_Impl) db)));
    }

    /** The Wear OS link to the watches connected to the phone (the Wear OS setup's). */
    public app.wear.os.WearOSImpl createWearOS() {
        // A new link on every call, with its own messenger from createWearOSLiveMessenger.
        // createWearableConnectionManager builds the same kind of link inline for a paired Wear OS
        // watch.
        Context context = context();
        return new app.wear.os.WearOSImpl(Dispatchers.getIO(), context,
                com.google.android.gms.wearable.Wearable.getCapabilityClient(context), createWearOSLiveMessenger(),
                com.google.android.gms.wearable.Wearable.getDataClient(context), wearablePreferences.get());
    }

    /** The messages to and from the watch, over the Wear OS data layer. */
    public wearos.message.WearOSLiveMessenger createWearOSLiveMessenger() {
        // The message and capability clients come from the Wearable API for the application
        // context, and a new messenger is made on every call.
        Context context = context();
        return new wearos.message.WearOSLiveMessenger(com.google.android.gms.wearable.Wearable.getMessageClient(context),
                com.google.android.gms.wearable.Wearable.getCapabilityClient(context), context);
    }

    /**
     * A workout session with its workout, by the session's id: the stored session (a finished one refreshed
     * from GET move/v2/session-results/{id}), then its workout from the workout repository.
     */
    public app.workout5.GetWorkoutAndSessionResultByIdUseCase createGetWorkoutAndSessionResultByIdUseCase() {
        // The chain is built anew on each call. The service-code source wraps a fresh
        // SessionResultsService proxy and gets the error parser and reporter through request(),
        // while the workout side reuses the repository singleton of id 52.
        return new app.workout5.GetWorkoutAndSessionResultByIdUseCase(new app.workout5.GetWorkoutSessionResultByIdUseCase(
                request(new app.training.model.SessionServiceCodeSource(service(workout.session.SessionResultsService.class))),
                database.get().workoutSessionDao(), appSharedPreferences.get()), workoutRepository.get());
    }

    /**
     * A workout session as the workout's end screens read it: the session with its workout, and the
     * feedback, stats and stars kept for it.
     */
    public moments.GetWorkoutSessionDetailUseCase createGetWorkoutSessionDetailUseCase() {
        // Calls createGetWorkoutAndSessionResultByIdUseCase for its own chain. The stats DAO is
        // made by casting the database to Database_Impl, so the same class rule as in
        // createHealthConnectSync applies here.
        Database db = database.get();
        return new moments.GetWorkoutSessionDetailUseCase(createGetWorkoutAndSessionResultByIdUseCase(), db.feedbackDao(),
                new app.workout.session2.WorkoutSessionStatsDaoImpl((com.talratix.guarda.storage.database.Database_Impl) db),
                db.workoutSessionStarDao());
    }

    private <T> Provider<T> singleton(int id) {
        // Each call makes a new DoubleCheck, so two calls with one id give two separate instances.
        // The constructor calls this exactly once per field.
        return DoubleCheck.provider(new SwitchingProvider<T>(this, id));
    }

    /**
     * The fragments' applicationEvents.
     */
    public AnalyticsTracker createBackupManager() {
        // Returns the analytics singleton (id 3) itself. If this is the first get of the tracker,
        // it also runs the Firebase init and builds the Segment provider.
        return analyticsEvents.get();
    }

    /**
     * A Retrofit service on the member's environment.
     */
    <S> S service(Class<S> api) {
        // Takes whatever Retrofit the provider holds at the moment of the call, and a proxy keeps
        // the Retrofit it was created on. The first call also builds the Retrofit provider and
        // both OkHttp clients behind it (ids 29, 27 and 28).
        return retrofitProvider.get().getRetrofit().create(api);
    }

    /**
     * The after-login job: member info, me, configs, programs, activation journey, onboarding,
     * chat configs and theme, each request on the member's environment.
     */
    /** The member's info (GET of the member), kept in the preferences. */
    public MemberInfoUseCase createMemberInfoUseCase() {
        // New on every call. The AppApi proxy goes through request(), so a failed call gets the
        // shared error parser and reporter. The version name is read here at build time.
        return new MemberInfoUseCase(request(new health.acc.ServiceCodeProvider(service(AppApi.class))), appSharedPreferences.get(),
                chatPreferences.get(), healthPreferences.get(), mindPreferences.get(), dawnPreferences.get(),
                localeManager.get(), eventGroupIdManager.get(), loggerManager.get(), versionName());
    }

    /** The computer vision configs sent to the backend (after the login, and when the camera permission changes). */
    public SetConfigsUseCase createSetConfigsUseCase() {
        // The CV models use case is built first because SetConfigsUseCase takes it. The one
        // RemoteTelreVioSource goes to both, so they read through the same remote config wrapper.
        Context context = context();
        TelreVioSource visionConfigs = new RemoteTelreVioSource(remoteConfigWrapper.get());
        GetCvModelsUseCase cvModels = new GetCvModelsUseCase(
                request(new EmailPasswordEnvironmentRequest(service(ComputerVisionModelsApi.class), 1)), appSharedPreferences.get(),
                cvPreferences.get(), visionConfigs, Dispatchers.getIO(), context, okHttpClient.get());
        return new SetConfigsUseCase(request(new SetConfigsRequest(service(AppApi.class))), cvPreferences.get(),
                visionConfigs, AppInfoFactory.createAppInfo(versionName(), "sword"),
                new holder2.SessionHolder(analyticsEvents.get()), cvModels, applicationScope.get(), context, localeManager.get());
    }

    /**
     * Builds the whole after-login graph fresh on every call. One AppApi proxy serves the me,
     * config, member programs and theme requests, while member info and set configs create their
     * own proxies inside their create methods.
     */
    public UserAuthenticatedUseCase createUserAuthenticatedUseCase() {
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        AppApi appApi = service(AppApi.class);
        CoroutineScope scope = applicationScope.get();
        RemoteConfigWrapper remote = remoteConfigWrapper.get();
        MemberInfoUseCase memberInfo = createMemberInfoUseCase();
        SetConfigsUseCase setConfigs = createSetConfigsUseCase();
        OnboardingPreferences onboarding = onboardingPreferences.get();
        // The onboarding fetch preloads images and Rive animations on the IO dispatcher. Its asset
        // lookup reads the onboarding, wearable and precision-of-care stores, and the onboarding
        // store is the same instance the fetch itself gets.
        FetchAppOnboardingUseCase fetchOnboarding = new FetchAppOnboardingUseCase(
                request(new app.authentication.otp.ServiceCodeRequest(service(OnboardingService.class), 2)),
                new MoveFeatureFlags(remote, qaLocalStorage.get()), preferences, onboarding,
                new PreloadOnboardingAssetsUseCase(new ImagePreloader(Dispatchers.getIO(), context),
                        new RiveAnimationPreloader(Dispatchers.getIO(), context),
                        new OnboardingAssetLookup(onboarding, wearablePreferences.get(), precisionOfCarePreferences.get())));
        // The FeatureFlags here reads only the remote wrapper. It lacks the QA overrides that
        // MoveFeatureFlags adds in the onboarding fetch, so the same flag can read differently in
        // the two places when a QA override is set.
        return new UserAuthenticatedUseCase(memberInfo,
                new GetMeUseCase(request(new PhaseDetailsRequest(appApi, 3)), renravoPreferences.get(), preferences),
                new GetConfigUseCase(request(new ConfigRequest(appApi)), preferences), setConfigs,
                new GetMemberProgramsUseCase(request(new app.account.programs.ServiceCodeProvider(appApi, 0)), preferences),
                new AssignActivationJourneyUseCase(request(new ServiceCodeRouter(service(ActivationJourneyApi.class), 0))),
                fetchOnboarding,
                new GetChatConfigsUseCase(request(new EventServiceCode(service(ChatApi2.class), 0)), preferences,
                        chatPreferences.get()),
                new GetThemeUseCase(request(new app.theme.ServiceCodeSource(appApi, 0)), themePreferences.get()),
                new FeatureFlags(remote), scope);
    }

    /**
     * The application context.
     */
    public Context context() {
        // Goes through the generated factory on every call, which returns the context the
        // ApplicationContextModule was built with.
        return ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
    }

    /**
     * A new player for each caller: every sound owner keeps its own ExoPlayer.
     */
    public ExoPlayerController createExoPlayerController() {
        return new ExoPlayerController(context());
    }

    /**
     * The Loki moments player: its streams go to the AI host of the member's environment, the
     * moment's request to v1/loki/messages, its events to analytics.
     */
    public LokiAudioPlayer createLokiAudioPlayer() {
        // Built once, as the audioPlayer singleton (id 6). The AppLifecycleObserver of id 7 also
        // takes that singleton, so the first get of the lifecycle observer builds this player too.
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        // One toggles object feeds the events, the request body, the player and the moment mapper,
        // so all four read the same flags.
        FeatureToggles lokiConfigs = createFeatureToggles();
        LokiEvents lokiEvents = new LokiEvents(analyticsEvents.get(), bloomSessionPreferences.get(),
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE), lokiConfigs, applicationScope.get());
        // The LokiMessagesApi proxy is made on the first request, not with the player, so building
        // the player does not create that service.
        LokiMessagesService messages = request(new LokiMessagesService(DoubleCheck.lazy(
                (Provider<LokiMessagesApi>) () -> service(LokiMessagesApi.class))));
        // The player gets the app scope, the IO and main dispatchers, and a media source factory
        // over the shared OkHttp client and the member preferences.
        return new LokiAudioPlayer(context, new PlayerContext(context),
                new LokiMediaSourceFactory(okHttpClient.get(), preferences),
                new GetAiRequestBodyUseCase(messages, preferences, lokiEvents, lokiConfigs),
                lokiConfigs, lokiEvents, applicationScope.get(), Dispatchers.getIO(), Dispatchers.getMain(),
                new MomentPropertiesMapper(lokiConfigs, gson.get()));
    }

    /**
     * The installed version name, as analytics reports it.
     */
    public String versionName() {
        // Read from the package manager on each call. When the app's own package is not found, the
        // empty string comes back, and that empty value then goes into the app-version header and
        // into each AppInfo built from it.
        Context context = context();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Sendbird service: init and connect with the stored credentials, failures reported to
     * analytics, and the chat-message observers refreshed once the push token is registered.
     */
    public SendbirdService createSendbirdService() {
        // Reached through the sendbirdManager singleton (id 15), so the app gets one Sendbird
        // service. The dependencies object fills two constructor slots, and the observer set holds
        // only the chat-message receiver.
        MemberPreferences preferences = appSharedPreferences.get();
        SendbirdDependencies dependencies = new SendbirdDependencies(context(), preferences, analyticsEvents.get());
        LifecycleObserverSet observers = new LifecycleObserverSet(
                Collections.singleton(new ChatMessageReceiver(preferences, context())));
        return new SendbirdInitializationManager(context(), preferences, dependencies,
                new SendbirdRepository(preferences), dependencies, observers, analyticsEvents.get());
    }

    /**
     * The app-update check on the member's environment.
     */
    public UpdateManager createUpdateManager() {
        // New on every call. The UpdateWorker's factory entry calls this for each worker it makes,
        // so each update run gets its own manager, with the version name read at that time.
        AppUpdateRequest request = request(new AppUpdateRequest(
                service(AppUpdateApi.class), versionName()));
        return new UpdateManager(request, appSharedPreferences.get(), gson.get());
    }

    /**
     * The Dawn data prefetch that the splash starts on the Dawn flavor: the links of the stored
     * region, then the legal links and the FAQs (built on first use), each request on the member's
     * environment.
     */
    public PrefetchDawnDataUseCase createPrefetchDawnDataUseCase() {
        // The region is read from the preferences once, here, so the prefetch works with the
        // region stored when it was built.
        MemberPreferences preferences = appSharedPreferences.get();
        GetRegionLinksUseCase regionLinks = new GetRegionLinksUseCase(
                request(new SessionServiceRequest(service(RegionLinksApi.class))),
                preferences, chatPreferences.get(), dawnPreferences.get(), retrofitProvider.get());
        // The two lazies build the legal-links and FAQ use cases only on their first get. A
        // prefetch that never asks for them makes no request objects for them.
        return new PrefetchDawnDataUseCase(applicationScope.get(), preferences.getRegion(), preferences,
                flavorInfo.get(), regionLinks,
                DoubleCheck.lazy((Provider<GetCalvaLixUseCase>) () -> new GetCalvaLixUseCase(
                        request(new ServiceCodeRequest(service(MemberApi.class), 3)),
                        dawnPreferences.get())),
                DoubleCheck.lazy((Provider<GetFaqsUseCase>) () -> new GetFaqsUseCase(
                        request(new ServiceEndpoint(service(OnboardingApi.class), 3)),
                        dawnPreferences.get())));
    }

    /**
     * The pod's BLE manager: scanning, the GATT link and its commands, the session events and data
     * log, firmware updates through the pod's image manager, and the signal and gain settings from
     * remote config. GATT writes take the value-passing calls from Android 13 on.
     */
    public BluetoothConnectionManager createBluetoothConnectionManager() {
        // Built once, as the scanRepository singleton (id 33). It shares the session data logger,
        // the session events manager and the cached firmware manager with the rest of the app,
        // while its scanner, command manager and GATT callback are its own.
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        CoroutineScope scope = applicationScope.get();
        SessionDataLogger logger = sessionDataLogger.get();
        RemoteConfigWrapper remote = remoteConfigWrapper.get();
        BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BleScanner scanner = createBleScanner();
        SessionEventsManager sessionEvents = sessionEventsManager.get();
        FirmwareUpdateManager firmware = createFirmwareUpdateManager();
        // The command manager is handed to whichever GATT callback is picked, so this manager's
        // commands and the callback's events use one command manager.
        BluetoothCommandManager commands = new BluetoothCommandManager(scope);
        GattCallback gattCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new ModernGattCallback(scope, commands) : new LegacyGattCallback(scope, commands);
        // An empty ScanFilter list and a new MutableCounter go to each manager. The remote config
        // wrapper feeds both StoredSignalThresholds and ZalleNiaSettingsImpl.
        return new BluetoothConnectionManager(preferences, scanner,
                new BluetoothConnect(context, bluetooth, scope, Dispatchers.getIO()),
                new PodSessionBinder(SensorHolder.INSTANCE, logger), sessionEvents, logger, firmware,
                new StoredSignalThresholds(remote), scope, gattCallback, Collections.<ScanFilter>emptyList(),
                new ZalleNiaSettingsImpl(remote), qaLocalStorage.get(), new MutableCounter());
    }

    /**
     * The pod's firmware updates (v1/updates/bloom/firmware, the image flashed over BLE): the pod's manager and the
     * intro steps' view model check them.
     */
    private FirmwareUpdateManager firmwareUpdateManager;

    /**
     * Synchronized lazy init: two threads asking at once still get one manager. Every later call
     * returns the cached one, even if the preferences or the environment have changed since it was
     * built.
     */
    public synchronized FirmwareUpdateManager createFirmwareUpdateManager() {
        // One for the app: the pod's link hands it the image manager that the intro's check then uses.
        if (firmwareUpdateManager != null) {
            return firmwareUpdateManager;
        }
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        // One API proxy serves the check, update and download requests, and each of them goes
        // through request() for its error handling.
        firmwareupdate.FirmwareUpdateApi firmwareApi = service(firmwareupdate.FirmwareUpdateApi.class);
        return firmwareUpdateManager = new FirmwareUpdateManager(context, Dispatchers.getIO(), applicationScope.get(),
                request(new CheckFirmwareUpdateRequestEvent(firmwareApi, preferences)),
                request(new FirmwareUpdateEvent(firmwareApi, 0)), request(new DownloadFileEvent(firmwareApi, 0)),
                preferences, bloomPreferences.get(), sessionDataLogger.get());
    }

    /**
     * The events of the pod sessions: they drive the session engine and send the session metrics.
     */
    public SessionEventsManager createSessionEventsManager() {
        // Built once as id 51. Its metrics use case posts through a request built by this
        // component, and the countdown is a new PausableCountdown for this one manager.
        return new SessionEventsManager(applicationScope.get(), SessionEventHandler.INSTANCE,
                new SendSessionMetricsEventsUseCase(
                        request(new SessionMetricsApiCall(service(TelemetryApi.class), 0)),
                        appSharedPreferences.get(), bloomSessionPreferences.get(),
                        AppInfoFactory.createAppInfo(versionName(), "sword"), TimestampUtils.INSTANCE),
                sessionDataLogger.get(), localizedStrings.get(), new PausableCountdown(), localeManager.get());
    }

    /**
     * The session data log of the pod sessions: its entries go to v1/programs/current/session-data/raw,
     * the pod's telemetry frames to v1/bloom-firmware/telemetry; each app run logs under its own id.
     */
    public SessionDataLogger createSessionDataLogger() {
        // Built once as id 34, so the random UUID below is drawn once per component. Calling this
        // method outside that singleton would draw a second UUID and start a second log.
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        CoroutineScope scope = applicationScope.get();
        BloomSessionPreferences bloomSession = bloomSessionPreferences.get();
        RemoteConfigWrapper remote = remoteConfigWrapper.get();
        // The telemetry logger has its own TelemetryApi proxy and runs on the app scope.
        TelemetryLogger telemetry = new TelemetryLogger(new SendTelemetryEventsUseCase(
                request(new ServiceEndpoints(service(TelemetryApi.class), 3)),
                preferences, bloomSession, AppInfoFactory.createAppInfo(versionName(), "sword")), scope);
        // The package name and versionCode() are read once, here. The SessionEvents is built
        // inline over the same bloom session store that the logger itself takes.
        return new SessionDataLogger(context.getPackageName(), versionCode(), UUID.randomUUID().toString(),
                new SendSessionDataUseCase(request(new SessionDataRequest(
                        service(SessionDataApi.class), 0))),
                bloomSession, new RemoteApproachConfiguration(remote),
                new SessionEvents(analyticsEvents.get(), preferences, bloomSession, scope),
                preferences, telemetry, TimestampUtils.INSTANCE, PodConfigManager.INSTANCE, scope);
    }

    /**
     * Where the wearable pairing flow starts. The wearable connection is NoOpWearableConnection,
     * the only one built yet (no wearable: the state reads NotPair).
     */
    public app.wearable.setup.WearableSetupNavigation createWearableSetupNavigation() {
        // New on every call. Its HealthConnectClient lazy is separate from the one in
        // createHealthConnectSync, so each of the two can call getOrCreate on its own.
        Context context = context();
        MemberPreferences preferences = appSharedPreferences.get();
        HealthPreferences health = healthPreferences.get();
        WearablePreferences wearablePrefs = wearablePreferences.get();
        // The same wearable preferences object goes to the navigation and to the state use case,
        // so both read the pairing state through one instance.
        return new app.wearable.setup.WearableSetupNavigation(wearablePrefs,
                new wearable.usecases.GetWearableStateUseCase(wearablePrefs, new wear.NoOpWearableConnection()),
                flavorInfo.get(),
                new app.wearable.healthsetup.HealthConnectConditions(new app.healthconnect.HealthConnectAuthenticator(
                        context, applicationScope.get(), health,
                        DoubleCheck.lazy((Provider<androidx.health.connect.client.HealthConnectClient>) () ->
                                androidx.health.connect.client.HealthConnectClient.getOrCreate(context))),
                        health, new app.healthconnect.setup.SetupSeenUseCase(request(
                                new academy.audio.requests.AudioWatchServiceRequest(
                                        service(app.wearable.healthsetup.HealthSetupApi.class))), health)),
                new wearable.usecases.GetComponentUseCase(request(new app.onboarding.ServiceCodeSource(
                        service(app.wearable.healthsetup.ProgramComponentApi.class))), preferences));
    }

    /**
     * A client's sign-up eligibility (GET v1/client/{clientId}/eligibility), kept in Room for the
     * sign-up screens; the client selection checks it before it opens the sign-up.
     */
    public signup.eligibility.EligibilityUseCase createEligibilityUseCase() {
        // New on every call. The eligibility and legal-link DAOs both come from the one database
        // singleton.
        Database db = database.get();
        return new signup.eligibility.EligibilityUseCase(request(new app.signup.EligibilityServiceCodeSource(
                service(app.enrollment.api2.EnrollmentApi.class), 0)), db.eligibilityDao(), db.legalLinkDao());
    }

    /**
     * The installed version code, as the session data log reports it.
     */
    public int versionCode() {
        // getLongVersionCode returns a long, and the cast keeps only its low 32 bits. As with
        // versionName, a missing package gives 0.
        Context context = context();
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Gives a request the error parser and the error reporting that a failed call needs.
     */
    <R extends BaseRequest<?>> R request(R request) {
        // Changes and returns the same object, so it has to run before the request makes its first
        // call. Both values are singletons, so every request shares one parser and one reporter.
        request.setClientBuilder(clientBuilder.get());
        request.setNetworkEvents(networkEvents.get());
        return request;
    }

    /**
     * The headers and body handling every call to the member's environment goes through, in
     * order: the logging of each call sees the decompressed body.
     */
    public Set<Interceptor> interceptors() {
        // A LinkedHashSet keeps the insertion order below and drops an entry equal to one already
        // in it. OsInterceptor and GzipDecompressionInterceptor are shared instances; the others
        // are new on each call.
        Set<Interceptor> interceptors = new LinkedHashSet<>();
        // The auth header comes first and reads the member preferences. The refresh client of id
        // 28 is a newBuilder copy of the client built from this set, so it keeps every interceptor
        // the main client was built with.
        interceptors.add(new app.auth.AuthInterceptor(appSharedPreferences.get()));
        interceptors.add(new ApiVersionInterceptor());
        interceptors.add(new AppVersionInterceptor(versionName()));
        interceptors.add(OsInterceptor.INSTANCE);
        interceptors.add(new OsVersionInterceptor(Build.VERSION.RELEASE));
        interceptors.add(new FlavorInterceptor(flavorInfo.get().getFlavorName()));
        interceptors.add(new LocalizedRequestInterceptor(localeManager.get()));
        // Gets a new SessionHolder over the member preferences, not the singleton of id 36.
        interceptors.add(new UnitHeaderInterceptor(new SessionHolder(appSharedPreferences.get())));
        interceptors.add(new TimeZoneOffsetInterceptor());
        interceptors.add(new MarkerAnnotationInterceptor());
        // Comes after all the header interceptors and reads the same member preferences object as
        // the auth one.
        interceptors.add(new BaseUrlInterceptor(appSharedPreferences.get()));
        // Makes its own FeatureFlags over the shared remote config wrapper and reports each call
        // through a new ApiCallAnalytics over the tracker.
        interceptors.add(new ApiCallLoggingInterceptor(new ApiCallAnalytics(analyticsEvents.get()),
                new FeatureFlags(remoteConfigWrapper.get())));
        interceptors.add(GzipDecompressionInterceptor.INSTANCE);
        return interceptors;
    }

    @Override
    public void inject(com.talratix.guarda.update.ui.broadcast.AppUpdateReceiver receiver) {
        // The system creates receivers, so their fields are filled here on each broadcast. Only
        // the member preferences singleton is set.
        receiver.appSharedPreferences = appSharedPreferences.get();
    }

    /** The share chooser's broadcast: the receiver keeps the app the member shared with. */
    @Override
    public void injectReceiver(com.talratix.guarda.common.utils.ShareBroadcastReceiver receiver) {
        receiver.appSharedPreferences = appSharedPreferences.get();
    }

    /** A reminder's alarm went off: its notification is shown and its alarms are set again. */
    @Override
    public void inject(com.talratix.guarda.reminders.ui.receivers.AlarmTriggerReceiver receiver) {
        // A new handler on each broadcast. The notification builder, the session reminder
        // scheduler over the reminder DAO and the alarm manager are made here, while the source
        // holder and the localized strings are singletons.
        Context context = context();
        receiver.reminderNotificationAlarmHandler = new app.reminders3.ReminderNotificationAlarmHandler(context,
                new notifications6.NotificationBuilder(), androidx.core.app.NotificationManagerCompat.from(context),
                new app.reminders.SessionReminderScheduler(database.get().reminderDao()), createReminderAlarmManager(),
                reminderScheduler.get(), new app.reminders3.ReminderNotificationItemFactoryImpl(context, localizedStrings.get()));
    }

    /** After a boot, an update or a clock change, every stored reminder's alarms are set again. */
    @Override
    public void inject(com.talratix.guarda.reminders.ui.receivers.RemindersSchedulerAlarmReceiver receiver) {
        // Uses the same reminder DAO as the alarm trigger's handler, with a new alarm manager from
        // createReminderAlarmManager.
        receiver.scheduleRemindersAlarmsUseCase = new app.reminders.ScheduleRemindersAlarmsUseCase(
                database.get().reminderDao(), createReminderAlarmManager());
    }

    /** Sets and cancels the reminders' exact alarms through the system's AlarmManager. */
    public app.reminders.ReminderAlarmManager createReminderAlarmManager() {
        // The AlarmManager is taken from the system on each call and wrapped in a scheduler, a
        // fetcher and the manager; nothing is cached.
        Context context = context();
        return new app.reminders.ReminderAlarmManager(new app.reminders.ReminderFetcher(new app.injection.AlarmManagerScheduler(
                context, (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE))));
    }

    @Override
    public void injectApplication(MemberApplication app) {
        // The first line gets the analytics tracker before the Sendbird service, which takes the
        // tracker as well. Whichever first asks for the tracker runs the Firebase init of id 3.
        app.pushNotificationsEvents = trackingModule.providePushNotificationsEvents(analyticsEvents.get());
        app.sendbirdManager = sendbirdManager.get();
        app.userStateWearableNotifier = userStateWearableNotifier.get();
        app.localeManager = localeManager.get();
        app.pushNotificationStateManager = pushNotificationStateManager.get();
        app.appSharedPreferences = appSharedPreferences.get();
        app.loggerManager = loggerManager.get();
        // appDependency alone is handed over as a Lazy, so the application builds it on its first
        // get instead of during injection.
        app.appDependency = DoubleCheck.lazy(appDependency);
        app.appLifecycleObserver = appLifecycleObserver.get();
        app.workerFactory = workerFactory.get();
        // The messaging module builds the channel factory and the notification status on each
        // injection; neither is a singleton here. The progress notification gets the localized
        // strings singleton.
        app.notificationChannelFactory = messagingModule.provideNotificationChannelFactory(context(),
                notificationManagerWrapper.get(), new ProgressNotification(localizedStrings.get()));
        app.applicationEvents = trackingModule.provideApplicationEvents(analyticsEvents.get());
        app.remoteConfigs = remoteConfigs.get();
        app.notificationPermissions = messagingModule.provideNotificationStatus(context());
    }

    /**
     * No binding turns off Hilt's fix of Fragment.getContext, so fragments keep it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build makes a new SoundComponent with a new SoundModule, so each activity-retained
        // scope has its own objects, all reading this component's singletons.
        return new ActivityRetainedComponentBuilder() {
            // The retained component reads nothing from the saved-state holder.
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SoundComponent(AppComponent.this, new app.audio.di.SoundModule());
            }
        };
    }

    /**
     * The services' component: one ServiceInjector for each service it is built for.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            // The injector reads nothing from the service it is built for.
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Each service gets a new injector, and its singletons still come from this
                // component.
                return new ServiceInjector(AppComponent.this);
            }
        };
    }

    /**
     * Builds the singleton with the given id on its first get; the DoubleCheck around it keeps
     * that one instance.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The component whose fields and create methods the cases call. Every case reads its
         * dependencies through it, not through a cached copy.
         */
        public final AppComponent component;
        /**
         * Matches one case of the switch below and is set once per field in the constructor.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * The cast to T is unchecked. A case that returns the wrong type for its field does not
         * fail here; it fails later, with a ClassCastException where the value is used.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Cases get their dependencies through other singleton providers, so the first get of
            // one id can build a chain of others. For example, the first get of id 29 builds the
            // OkHttp client of id 27 with its interceptors, and then the copy of id 28.
            AppComponent c = component;
            switch (id) {
                case 0:
                    // The member preferences, which many singletons below are built over; it needs
                    // only the context.
                    return (T) c.settingsModule.provideAppSharedPreferences(c.context());
                case 1:
                    return (T) c.settingsModule.provideLocaleResolver(c.appSharedPreferences.get());
                case 2:
                    return (T) new EventGroupIdManager();
                case 3: {
                    // On a device Firebase's init provider has started the default app before any
                    // injection; where no provider ran (a test), it starts here from the local options.
                    FirebaseApp.initializeApp(c.context());
                    // Getting the Segment provider (id 50) here builds it before the tracker,
                    // since the tracker takes it as an argument.
                    SegmentAnalyticsProvider segment = c.segmentManager.get();
                    return (T) di.AnalyticsModule.INSTANCE.provideUserAnalytics(
                            app.analytics.di.AnalyticsModule.provideAnalytics(),
                            AppInfoFactory.createAppInfo(c.versionName(), "sword"),
                            AnalyticsParamsModule.INSTANCE.provideUserAnalyticsParams(c.appSharedPreferences.get(), c.eventGroupIdManager.get()),
                            segment);
                }
                case 4:
                    return (T) c.trackingModule.provideLoggerManager(c.context());
                case 5:
                    return (T) c.coreModule.provideForegroundMonitor();
                case 6:
                    return (T) c.createLokiAudioPlayer();
                case 7:
                    // Building the observer gets the Loki player of id 6 and the foreground
                    // monitor of id 5, so the first get of this id builds those too.
                    return (T) new AppLifecycleObserver(c.context(), c.coreModule.provideUpdateWorkerRequest(),
                            c.analyticsEvents.get(), c.coreModule.provideAppRateAccessCounter(c.appSharedPreferences.get()),
                            c.audioPlayer.get(), c.foregroundMonitor.get());
                case 8:
                    return (T) new PublishUserStateUseCase(c.context());
                case 9:
                    return (T) c.devicesModule.provideUserStateWearableNotifier(c.appSharedPreferences.get(), c.publishUserState.get());
                case 10:
                    return (T) c.messagingModule.providePushNotificationStateManager();
                case 11:
                    return (T) c.messagingModule.provideNotificationManagerWrapper(c.context());
                case 12:
                    return (T) new strings.LocalizedStrings(c.context(), c.localeManager.get());
                case 13:
                    return (T) c.configModule.provideRemoteConfigs();
                case 14:
                    return (T) c.coreModule.provideAppDependency();
                case 15:
                    return (T) c.createSendbirdService();
                // One factory for every worker. Each map value is a function of the context and
                // parameters the factory receives, and each lambda captures c, so workers use this
                // component's singletons.
                case 16: {
                    // The dependencies inside a lambda are built each time it is called, so every
                    // worker instance gets fresh use cases and request objects. For example, each
                    // UpdateWorker gets a new manager from createUpdateManager.
                    java.util.Map<String, kotlin.jvm.functions.Function2<Context, androidx.work.WorkerParameters, androidx.work.ListenableWorker>> workers = new java.util.HashMap<>();
                    // Keys are the fully qualified names from getName. The wearable sync entry
                    // goes one step further: its worker gets a supplier, so that whole graph,
                    // including createHealthConnectSync, is built only when the worker calls it.
                    workers.put(UpdateWorker.class.getName(),
                            (appContext, params) -> new UpdateWorker(Dispatchers.getIO(), appContext, params,
                                    new NotificationBuilder(), c.createUpdateManager(),
                                    new ProgressNotification(c.localizedStrings.get())));
                    // The camera sessions' raw motion files, uploaded to the URLs the backend hands out.
                    workers.put(com.talratix.guarda.result.files.sync.brirotra.BriroTraDataSyncWorker.class.getName(),
                            (appContext, params) -> new com.talratix.guarda.result.files.sync.brirotra.BriroTraDataSyncWorker(appContext, params,
                                    new app.factory.BriroTraRepository(c.database.get().briroTraDataDao(),
                                            c.service(app.factory.BriroTraUploadUrlApi.class), c.service(app.factory.BriroTraUploadApi.class),
                                            new app.factory.BriroTraAnalytics(c.analyticsEvents.get()))));
                    // The steps read from Google Fit since the last sync, sent day by day.
                    workers.put(com.talratix.guarda.health.ui.worker.StepsSyncWorker.class.getName(),
                            (appContext, params) -> new com.talratix.guarda.health.ui.worker.StepsSyncWorker(appContext, params,
                                    new app.health.push.UpdateStepsUseCase2(new fit.StepsHistoryReader(appContext, new fit.GoogleFitPermissions()),
                                            c.request(new feedback.oncall.FeedbackServiceCodes(c.service(app.health.api.StepCountApi.class))))));
                    // The wearable sync (WearableSyncOrchestratorImpl's work): the paired band's connection, then the
                    // health push of what is stored since the backend's anchors.
                    workers.put(com.talratix.guarda.wearable.sync.worker.SyncWelreRelWorker.class.getName(),
                            (appContext, params) -> new com.talratix.guarda.wearable.sync.worker.SyncWelreRelWorker(appContext, params,
                                    () -> new wearable.sync.SyncUseCase(
                                            new wearable.sync.SyncWearableUseCase2(new wearable.usecases.ConnectWearableUseCase(
                                                    c.wearablePreferences.get(), new app.wear.config.EmptyWearConfig(), c.mbandConnection.get()),
                                                    new wearable.sync.SyncWearableUseCase(new wearable.sync.SyncHealthDataUseCase(
                                                            new app.wearable.health.WearableRepositoryImpl(c.wearablePreferences.get(),
                                                                    new app.wearable.health.WearHealthHistoryFactoryImpl(
                                                                            () -> new mband.health.MBandHealthHistoryImpl(
                                                                                    new mband.cmd.GetStoredDataCmd(c.mbandSdk.get()),
                                                                                    new mband.cmd.AckStoredDataCmd(c.mbandSdk.get()),
                                                                                    new com.talratix.guarda.wearable.common.mband.MBandEvents(c.analyticsEvents.get()),
                                                                                    new app.wearable.mband.WearableLogger()),
                                                                            app.wearable.health.NopWearHealthHistory::new)),
                                                            c.database.get().healthDataDao()))),
                                            c.createHealthConnectSync(),
                                            new app.health.push.HealthUseCases(
                                                    new app.mind.session.WearableRepository(c.request(new app.health.anchors.HealthAnchorsService(
                                                            c.service(app.health.api.HealthApiV2.class), c.service(app.health.api.HealthApiV1.class)))),
                                                    new app.health.push.UpdateStepsUseCase(new app.storage.StepRepository(c.database.get().stepsDao()),
                                                            c.request(new fq.MoveHealthStepsRequest(
                                                                    c.service(app.health.api.HealthApiV2.class), c.service(app.health.api.HealthApiV1.class)))),
                                                    new app.health.push.UpdateHeartRateUseCase(new usecases.ActivityRepository(c.database.get().heartRateDao()),
                                                            c.request(new heartrate.logic.HeartRateServiceHandler(
                                                                    c.service(app.health.api.HealthApiV2.class), c.service(app.health.api.HealthApiV1.class)))),
                                                    new app.health.push.RestingHeartRateUpdateUseCase(
                                                            new profile.usecases.ProfileDataSource(c.database.get().restingHeartRateDao()),
                                                            c.request(new app.chat.highlight.ServiceCodeSource(c.service(app.health.api.HealthApiV1.class))))),
                                            c.analyticsEvents.get(), c.appSharedPreferences.get())));
                    // The factory gets the map exactly as built above.
                    return (T) new InjectingWorkerFactory(workers);
                }
                case 17:
                    // The Dawn and chat stores each take their own NotificationManagerCompat, made
                    // from the context at their first get.
                    return (T) new DawnPreferences(c.appSharedPreferences.get(), NotificationManagerCompat.from(c.context()), c.context());
                case 18:
                    return (T) new ChatPreferences(c.appSharedPreferences.get(), NotificationManagerCompat.from(c.context()), c.context());
                case 19:
                    return (T) new QaPreferences(c.context());
                case 20:
                    return (T) c.coreModule.provideFlavorInfo();
                case 21:
                    // The scope that the use cases built here launch on. As a singleton, it is one
                    // scope for the component's whole life.
                    return (T) c.coreModule.provideApplicationScope();
                case 22:
                    // One Gson for the app: the error parser, the deeplink endpoints, the update
                    // manager and Fitbit's converter all take this instance.
                    return (T) new Gson();
                case 23:
                    // Built over the Gson singleton. request() hands this one parser to every
                    // request.
                    return (T) new ErrorBodyParser(c.gson.get());
                case 24:
                    // The network error reporter that request() attaches, built over the analytics
                    // tracker.
                    return (T) AnalyticsParamsModule.INSTANCE.provideEventsTracker(c.analyticsEvents.get());
                case 25: {
                    // The backend the environment lookup stored; before any lookup, the resource.
                    String storedUrl = c.appSharedPreferences.get().getEnvironmentUrl();
                    String deeplinkUrl = storedUrl.isEmpty() ? c.context().getString(R.string.deeplink_url) : storedUrl;
                    GetDeferredDeeplinkRequest request = new GetDeferredDeeplinkRequest(
                            c.networkingModule.provideDeferredDeeplinkEndpoints(deeplinkUrl, c.gson.get()));
                    // The same two dependencies request() would attach, set directly on the
                    // request's fields.
                    request.clientBuilder = c.clientBuilder.get();
                    request.networkEvents = c.networkEvents.get();
                    return (T) new DeeplinkManager(c.context(), AnalyticsParamsModule.provideEventDispatcher(),
                            c.applicationScope.get(), deeplinkUrl, DeepLinkHandler.INSTANCE, new UriDeeplinkParser(),
                            new IntentFactory(), new GetDeferredDeeplinkUseCase(request));
                }
                case 26: {
                    // The member's unit picks the voice clips: DPT and DPT_GO the Thrive ones, MOVE the
                    // Move ones, any other unit the catalog.
                    String unitType = c.appSharedPreferences.get().clearCysaRex();
                    if (MemberUnitType.DPT.getValue().equals(unitType) || MemberProgramType.DPT_GO.getValue().equals(unitType)) {
                        return (T) new ThrivePhoenixMediaProvider();
                    }
                    if (MemberUnitType.MOVE.getValue().equals(unitType)) {
                        return (T) new PhoenixMoveMediaProvider();
                    }
                    return (T) new MediaUnitCatalog();
                }
                case 27:
                    // The authenticator gets the refresh use case and the Retrofit provider as
                    // lazies, because both need this client: id 29 directly, and id 31 through the
                    // Retrofit provider. A plain get here would ask for this client while it is
                    // still being built.
                    return (T) di.AnalyticsModule.INSTANCE.provideHttpClient(c.context(), c.interceptors(),
                            new RefreshTokenAuthenticator(c.appSharedPreferences.get(), c.networkEvents.get(),
                                    DoubleCheck.lazy(c.refreshTokenUseCase), DoubleCheck.lazy(c.retrofitProvider)));
                case 28:
                    // The refresh call goes out without the authenticator, so a failed refresh is not
                    // refreshed again.
                    return (T) c.okHttpClient.get().newBuilder().authenticator(Authenticator.NONE).build();
                case 29:
                    // Takes both clients, so its first get builds the main client and then the
                    // refresh copy.
                    return (T) new RetrofitProvider(c.okHttpClient.get(), c.refreshTokenOkHttpClient.get(), c.gson.get(),
                            c.appSharedPreferences.get(), c.qaLocalStorage.get());
                case 30:
                    return (T) c.databaseModule.provideDatabase(c.context());
                case 31: {
                    // Built on the refresh Retrofit, so the refresh call goes through the client
                    // without an authenticator. The error parser and reporter are attached as for
                    // any request.
                    RefreshTokenRequest request = c.request(new RefreshTokenRequest(
                            c.retrofitProvider.get().getRefreshTokenRetrofit().create(RefreshTokenApi.class)));
                    return (T) new RefreshTokenUseCase(request, c.appSharedPreferences.get());
                }
                case 32:
                    // FakePodDevice shares the QA store with its StoredCounter and writes through
                    // the session data logger singleton, as the other pod manager does.
                    return (T) new FakePodDevice(c.appSharedPreferences.get(), c.qaLocalStorage.get(),
                            new TouchPressureGenerator(), c.applicationScope.get(), c.sessionDataLogger.get(),
                            new StoredCounter(c.qaLocalStorage.get(), c.applicationScope.get()));
                case 33:
                    return (T) c.createBluetoothConnectionManager();
                case 34:
                    return (T) c.createSessionDataLogger();
                case 35:
                    return (T) new SourceHolder(c.appSharedPreferences.get());
                case 36:
                    return (T) new SessionHolder(c.appSharedPreferences.get());
                case 37:
                    // Theme colours stored by name; no colour resources stand behind the names, so a
                    // name the stored theme lacks gives null and the caller keeps its default colour.
                    return (T) new ColorResolver(c.context(), c.themePreferences.get(), Collections.<String, Integer>emptyMap());
                case 38:
                    return (T) new MindPreferences(c.appSharedPreferences.get(), c.context());
                case 39:
                    return (T) new HealthPreferences(c.appSharedPreferences.get(), c.context());
                case 40:
                    return (T) new RenravoPreferences(c.appSharedPreferences.get(), c.context());
                case 41:
                    return (T) new CvPreferences(c.appSharedPreferences.get(), c.context());
                case 42:
                    return (T) new OnboardingPreferences(c.appSharedPreferences.get(), c.context());
                case 43:
                    return (T) new WearablePreferences(c.appSharedPreferences.get(), c.context());
                case 44:
                    return (T) new PrecisionOfCarePreferences(c.appSharedPreferences.get(), c.context());
                case 45:
                    return (T) new ThemePreferences(c.appSharedPreferences.get(), c.context());
                case 46:
                    return (T) new BloomSessionPreferences(c.appSharedPreferences.get(), c.context());
                // Java's switch matches by value, so case order need not follow the ids; 21404
                // sitting between 46 and 47 is fine.
                case 21404:
                    return (T) new BloomPreferences(c.appSharedPreferences.get(), c.context());
                case 47:
                    // Its first get builds remoteConfigs (id 13), and the wrapper holds that
                    // object's FirebaseRemoteConfig.
                    return (T) new RemoteConfigWrapper(c.remoteConfigs.get().getFirebaseRemoteConfig());
                case 48:
                    return (T) new app.preferences2.WalkthroughPreferences(c.appSharedPreferences.get(), c.context());
                case 49:
                    // The socket takes the refresh token use case, so its first get also builds
                    // the Retrofit provider and both OkHttp clients if they do not exist yet.
                    return (T) new app.chat.socket.WebSocketIOImpl(c.appSharedPreferences.get(), c.chatPreferences.get(),
                            c.refreshTokenUseCase.get(), new chat.analytics.ChatAnalytics(c.analyticsEvents.get()),
                            new FeatureFlags(c.remoteConfigWrapper.get()));
                case 50:
                    // The Segment provider from the storage factory. The analytics tracker of id 3
                    // gets it before the tracker itself is built.
                    return (T) StorageFactory.createStorage(c.appSharedPreferences.get(), c.context());
                case 51:
                    return (T) c.createSessionEventsManager();
                case 52:
                    // The repository's API proxy is made on the Retrofit current at first get and
                    // kept with the singleton.
                    return (T) new app.workout5.WorkoutRepository(
                            c.request(new app.network.ApiService(c.service(workout.data.WorkoutSessionApi.class))),
                            c.database.get().workoutDao(), new MoveFeatureFlags(c.remoteConfigWrapper.get(), c.qaLocalStorage.get()));
                case 70:
                    // The camera session's data (the session, its exercises, the camera view), shared by its screens.
                    return (T) new app.cv.session2.CvSessionHolder();
                case 71:
                    // The camera session being run (its start, its exercises' results), shared by its screens.
                    return (T) new running.RunningSession();
                case 53:
                    return (T) new app.preferences2.MovePreferences(c.appSharedPreferences.get(), c.context());
                case 7100:
                    return (T) new app.preferences2.StreakPreferences(c.appSharedPreferences.get(), c.context());
                case 8700:
                    return (T) new app.navigation9.UiEventsHolder();
                case 14600:
                    // Building the connection gets the SDK singleton of id 20300 first; the
                    // wearable sync's stored-data commands take that same SDK.
                    return (T) new com.talratix.guarda.wearable.common.mband.MBandConnection(
                            c.mbandSdk.get(),
                            new com.talratix.guarda.wearable.common.mband.MBandEvents(c.analyticsEvents.get()));
                case 20300:
                    // The SDK gets the application context and the app scope.
                    return (T) new mband.sdk.MBandSDK(c.context(), c.applicationScope.get());
                case 21550: {
                    // The Fitbit sign-in (FitbitAuthorizer): the browser's authorization, its redirect (ActivityRedirect)
                    // and the token calls, to Fitbit's Web API at the address the fitbitApiUrl setting keeps.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.fitbit.data.AuthorizationConfiguration config =
                            new com.talratix.guarda.fitbit.data.AuthorizationConfiguration(preferences);
                    // One account is shared: the data client's interceptor, the refresh
                    // authenticator's supplier and the authorizer all get this object.
                    app.fitbit.FitbitAccount account = c.createFitbitAccount();
                    // Two separate OkHttp clients, neither of them the app's shared one, so Fitbit
                    // calls carry none of the app's interceptors or its refresh authenticator. The
                    // auth client adds only the configuration's interceptor.
                    fitbit.api.FitbitAuthService auth = c.fitbitRetrofit(new okhttp3.OkHttpClient.Builder()
                            .addInterceptor(new fitbit.api.AuthInterceptor(config)).build()).create(fitbit.api.FitbitAuthService.class);
                    // The authenticator's second supplier calls back into this singleton. OkHttp
                    // invokes it only when it answers a challenge, after this case has returned,
                    // so the DoubleCheck then hands back the finished authorizer.
                    fitbit.api.FitbitDataService data = c.fitbitRetrofit(new okhttp3.OkHttpClient.Builder()
                            .addInterceptor(new fitbit.api.FitbitInterceptor(account))
                            .authenticator(new fitbit.api.FitbitRefreshTokenAuthenticator(() -> account, () -> c.fitbitAuth.get()))
                            .build()).create(fitbit.api.FitbitDataService.class);
                    // The authorizer gets both services through FitbitApi, together with the
                    // shared Gson.
                    return (T) new app.fitbit.FitbitAuthorizer(new app.fitbit.ContextHolder(c.context()), account, config,
                            c.applicationScope.get(), new fitbit.api.FitbitApi(config, data, auth, c.gson.get()));
                }
                default:
                    // An id with no case is a wiring error. The AssertionError carries the id, so
                    // the constructor line that used it can be found.
                    throw new AssertionError(id);
            }
        }
    }
}
