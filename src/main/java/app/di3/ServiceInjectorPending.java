package app.di3;

// Inject methods of ServiceInjector for services not yet in the build, moved here unchanged (with
// the builder provider, the constructor line and the imports that only they use), and their
// declarations from BaseServiceInjector; each moves back when its service joins. This file is not
// on the build list.

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cardionotification.CardioTimerNotificationHelper;
import nordalix.CardioMetricsCalculator;
import nordalix.CardioSessionSaver;
import nordalix.NordaLixController;
import com.talratix.guarda.bridge.wearos.WelreRelListener;
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationSync;
import com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService;
import com.talratix.guarda.workout.logic.cardio.NordaLixTimerService;
import core.CalibrationRepository;
import di.AnalyticsParamsModule;
import healthdata.GetSessionUseCase;
import healthdata.SaveSessionUseCase;
import notificationsapi.CalibrationRequest;
import app.notifications.NotificationsApi;
import notificationsync.NotificationSyncRequest;
import app.network.request.BaseRequest;
import syncrepository.NotificationSyncRepository;
import welrerel.WelreRelHandler;
import wearmessaging.WearMessageClient;
import wearnotifications.WearNotificationSync;
import workoutanalytics.WorkoutAnalyticsTracker;

abstract class BaseServiceInjectorPending {
    public abstract void injectWelreRelListener(WelreRelListener welreRelListener);

    public abstract void injectNotificationWearOSService(NotificationWearOSService notificationWearOSService);
}

final class ServiceInjectorPending {
    public final AppComponent component;
    public final dagger.internal.Provider<NotificationCompat.Builder> notificationBuilderProvider;

    ServiceInjectorPending(AppComponent appComponent) {
        component = appComponent;
        // Wrapped once per injector, and shared by injectTimerService and
        // injectNordaLixTimerService.
        notificationBuilderProvider = dagger.internal.DoubleCheck.provider(new ServiceInjector.NotificationBuilderProvider<>(appComponent));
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
}
