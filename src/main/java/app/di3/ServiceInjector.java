package app.di3;

import dagger.internal.Provider;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cardionotification.CardioTimerNotificationHelper;
import nordalix.CardioMetricsCalculator;
import nordalix.CardioSessionSaver;
import nordalix.NordaLixController;
import com.talratix.guarda.bridge.wearos.WelreRelListener;
import com.talratix.guarda.loki.LokiAudioPlayerService;
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationSync;
import com.talratix.guarda.mind.session.logic.timer.TimerService;
import com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService;
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService;
import com.talratix.guarda.workout.logic.cardio.NordaLixTimerService;
import core.CalibrationRepository;
import di.AnalyticsParamsModule;
import healthdata.GetSessionUseCase;
import healthdata.SaveSessionUseCase;
import mindtimer.MindTimerController;
import notificationsapi.CalibrationRequest;
import app.notifications.NotificationsApi;
import notificationsync.NotificationSyncRequest;
import pushtoken.RegisterPushTokenUseCase;
import app.network.request.BaseRequest;
import syncrepository.NotificationSyncRepository;
import timer.session.TimerNotificationHelper;
import welrerel.WelreRelHandler;
import wearmessaging.WearMessageClient;
import wearnotifications.WearNotificationSync;
import workoutanalytics.WorkoutAnalyticsTracker;

/**
 * Performs field injection for the app's services. Both timer services draw their notification
 * builder from the provider created in the constructor.
 */
public final class ServiceInjector extends BaseServiceInjector {
    public final AppComponent component;
    public final dagger.internal.Provider<NotificationCompat.Builder> notificationBuilderProvider;

    public ServiceInjector(AppComponent appComponent) {
        component = appComponent;
        // Wrapped once per injector, and shared by injectTimerService and
        // injectNordaLixTimerService.
        notificationBuilderProvider = dagger.internal.DoubleCheck.provider(new NotificationBuilderProvider<>(appComponent));
    }

    @Override
    public final void injectMessagingService(MemberAppMessagingService service) {
        AppComponent appComponent = component;
        service.preferences = appComponent.appSharedPreferences.get();
        service.pushNotificationHandler = appComponent.pushNotificationHandler.get();
        service.notificationFactory = appComponent.notificationFactory.get();
        service.notificationChannelManager = appComponent.notificationChannelManager.get();
        service.inAppMessageDispatcher = appComponent.inAppMessageDispatcher.get();
        // The push-token use case gets a repository created anew on every injection.
        service.registerPushToken = new RegisterPushTokenUseCase(appComponent.createPushTokenRepository(), 1);
        service.pushEventLogger = appComponent.pushEventLogger.get();
    }

    @Override
    public final void injectLokiAudioPlayerService(LokiAudioPlayerService service) {
        AppComponent appComponent = component;
        service.lokiAudioPlayer = appComponent.audioPlayer.get();
        service.coroutineScope = appComponent.applicationScope.get();
    }

    @Override
    public final void injectWelreRelListener(WelreRelListener listener) {
        AppComponent appComponent = component;
        listener.preferences = appComponent.appSharedPreferences.get();
        // The context is read from the component's holder and cast. The holder must contain a
        // Context, or this throws ClassCastException.
        Context context = appComponent.context();
        listener.dataHandler = new WelreRelHandler(context);
    }

    @Override
    public final void injectTimerService(TimerService service) {
        AppComponent appComponent;
        // appComponent is assigned inside the first argument. Java evaluates arguments left to
        // right, so it is set before the later arguments read it; that assignment must stay in the
        // leftmost use.
        service.timerNotification = new TimerNotificationHelper((appComponent = component).notificationManager.get(), appComponent.notificationChannelManager.get(), notificationBuilderProvider.get());
        // The get and save use cases are built separately, each with its own sessionStore.get()
        // call.
        service.timerController = new MindTimerController(new GetSessionUseCase(appComponent.sessionStore.get()), new SaveSessionUseCase(appComponent.sessionStore.get()), appComponent.timerStateHolder.get(), AnalyticsParamsModule.provideEventDispatcher());
    }

    @Override
    public final void injectNordaLixTimerService(NordaLixTimerService service) {
        AppComponent appComponent;
        // Uses the same left-to-right assignment as injectTimerService, so appComponent must be
        // assigned in the leftmost argument.
        service.timerNotification = new CardioTimerNotificationHelper((appComponent = component).notificationManager.get(), appComponent.notificationChannelManager.get(), notificationBuilderProvider.get());
        service.workoutTimer = appComponent.timerStateHolder.get();
        service.cardioSessionSaver = new CardioSessionSaver(appComponent.workoutRepository.get(), appComponent.sessionStore.get());
        // workoutRepository.get() is called three times in this method. The saver, the controller
        // and the calculator each receive the result of a separate call.
        service.nordaLixController = new NordaLixController(appComponent.workoutSessionRepository.get(), appComponent.workoutRepository.get(), appComponent.cardioMetricsRepository.get(), appComponent.wearableConnection.get(), new CardioMetricsCalculator(appComponent.workoutRepository.get()), appComponent.scheduleStore.get(), appComponent.appSharedPreferences.get(), new WorkoutAnalyticsTracker(appComponent.analyticsEvents.get()), appComponent.workoutAnalytics.get());
        service.audioCues = appComponent.workoutAudioCues.get();
        service.dispatcher = AnalyticsParamsModule.provideEventDispatcher();
    }

    @Override
    public final void injectNotificationWearOSService(NotificationWearOSService service) {
        AppComponent appComponent = component;
        // Builds two independent chains, one for notification sync and one for calibration. Each
        // chain has its own message client, API and request.
        WearMessageClient wearMessageClient = appComponent.createWearMessageClient();
        NotificationsApi notificationsApi = appComponent.createNotificationsApi();
        BaseRequest syncRequest = new NotificationSyncRequest(notificationsApi, 2);
        // The client builder and network events are set before the request is handed to the
        // repository, so the repository constructor already sees them.
        syncRequest.clientBuilder = appComponent.clientBuilder.get();
        syncRequest.networkEvents = appComponent.networkEvents.get();
        NotificationSyncRepository notificationSyncRepository = new NotificationSyncRepository(syncRequest);
        service.notificationSync = new WearNotificationSync(wearMessageClient, notificationSyncRepository);
        WearMessageClient calibrationMessageClient = appComponent.createWearMessageClient();
        NotificationsApi calibrationApi = appComponent.createNotificationsApi();
        BaseRequest calibrationRequest = new CalibrationRequest(calibrationApi, 0);
        // The calibration request follows the same order: both fields are set before the
        // repository is built.
        calibrationRequest.clientBuilder = appComponent.clientBuilder.get();
        calibrationRequest.networkEvents = appComponent.networkEvents.get();
        CalibrationRepository calibrationRepository = new CalibrationRepository(calibrationRequest);
        service.calibrationSync = new CalibrationSync(calibrationMessageClient, calibrationRepository);
    }

    public static final class NotificationBuilderProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;

        public NotificationBuilderProvider(AppComponent appComponent) {
            component = appComponent;
        }

        // Builds the ongoing notification shown while a timer service runs in the foreground.
        @Override
        public final T get() {
            // Each get call builds a new builder around the component's context under the id
            // "TIMER_NOTIFICATION_ID".
            Context context = component.context();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TIMER_NOTIFICATION_ID");
            builder.setColor(ContextCompat.getColor(context, 2131100640));
            builder.setSmallIcon(2131231782);
            builder.setOngoing(true);
            builder.setCategory("service");
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            return (T) builder;
        }
    }
}
