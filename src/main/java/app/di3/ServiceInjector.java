/*
 * Fills the fields of background services and a wearable listener, reading everything from the
 * application component passed in. Each method sets one target's fields, mostly from component
 * providers plus objects built on the spot, such as notification helpers, use cases over database
 * DAOs and Wear OS messaging clients. The two timer services share one NotificationCompat.Builder,
 * which the nested provider creates on first use and DoubleCheck memoizes.
 */
package app.di3;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.push2.PushAnalytics;
import app.notifications.NotificationsApi;
import app.notifications.NotificationsRemoteSource;
import app.notifications.NotificationsRequest;
import app.notifications.wearos.MarkNotificationsReadWearOSUseCase;
import app.notifications.wearos.SendNotificationsUnreadWearOSUseCase;
import app.wear.WearOsServiceInjector;
import app.wearos.WearableListenerRegistrar;
import com.google.android.gms.wearable.Wearable;
import com.talratix.guarda.network.events.ServiceCode;
import com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService;
import wearos.message.WearOSLiveMessenger;
import com.talratix.guarda.bridge.wearos.WelreRelListener;
import com.talratix.guarda.loki.LokiAudioPlayerService;
import com.talratix.guarda.mind.session.logic.timer.TimerService;
import com.talratix.guarda.workout.logic.cardio.NordaLixTimerService;
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService;
import notifications6.NotificationBuilder;
import notifications6.NotificationItemParser;
import provider.PushDataProvider;
import app.mind.session.AddHeartRateUseCase;
import app.mind.session.DeleteHeartRatesByIdUseCase;
import kotlinx.coroutines.Dispatchers;
import mind.session.wearable.MindWelreRelCollector;
import timer.session.TimerNotificationHelper;

/**
 * Performs field injection for the app's services.
 */
public final class ServiceInjector extends BaseServiceInjector implements WearableListenerRegistrar, WearOsServiceInjector {
    public final AppComponent component;
    /**
     * DoubleCheck memoizes the nested provider, so the first get() builds the builder and every
     * later get() through this field returns that same instance.
     */
    public final dagger.internal.Provider<NotificationCompat.Builder> notificationBuilderProvider;

    public ServiceInjector(AppComponent appComponent) {
        component = appComponent;
        notificationBuilderProvider = dagger.internal.DoubleCheck.provider(new NotificationBuilderProvider<>(appComponent));
    }

    @Override
    public final void injectMessagingService(MemberAppMessagingService service) {
        AppComponent appComponent = component;
        service.appSharedPreferences = appComponent.appSharedPreferences.get();
        service.pushNotificationStateManager = appComponent.pushNotificationStateManager.get();
        // The notification builder and parser are new plain objects for each injection; the
        // notification manager and push data provider are made from the application context.
        service.notificationBuilder = new NotificationBuilder();
        service.notificationManagerCompat = NotificationManagerCompat.from(appComponent.context());
        service.notificationParser = new NotificationItemParser();
        service.pushDataProvider = new PushDataProvider(appComponent.context(), appComponent.appSharedPreferences.get());
        service.pushNotificationsEvents = new PushAnalytics(appComponent.analyticsEvents.get());
    }

    @Override
    public final void injectLokiAudioPlayerService(LokiAudioPlayerService service) {
        AppComponent appComponent = component;
        service.lokiAudioPlayer = appComponent.audioPlayer.get();
        // Both values come from component providers; nothing is constructed here.
        service.coroutineScope = appComponent.applicationScope.get();
    }

    @Override
    public final void injectTimerService(TimerService service) {
        AppComponent appComponent = component;
        // Uses the same notificationBuilderProvider as the NordaLix timer, so both helpers hold
        // one builder object, and any change one makes to it is seen by the other.
        service.notificationManager = new TimerNotificationHelper(appComponent.localizedStrings.get(),
                NotificationManagerCompat.from(appComponent.context()), notificationBuilderProvider.get());
        // The heart rate of a session is collected from the paired wearable's workout.
        service.mindWelreRelCollector = new MindWelreRelCollector(new AddHeartRateUseCase(appComponent.database.get().heartRateDao()),
                new DeleteHeartRatesByIdUseCase(appComponent.database.get().heartRateDao()), component.createWearWorkoutNotifier(), Dispatchers.getIO());
    }

    @Override
    public final void registerListener(WelreRelListener listener) {
        // Both fields come straight from component providers; nothing else on the listener is set
        // here.
        listener.publishUserStateUseCase = component.publishUserState.get();
        listener.appSharedPreferences = component.appSharedPreferences.get();
    }

    @Override
    public final void injectService(NotificationWearOSService service) {
        Context context = component.context();
        // One messenger over the Wearable message and capability clients serves both use cases
        // below.
        WearOSLiveMessenger messenger = new WearOSLiveMessenger(Wearable.getMessageClient(context), Wearable.getCapabilityClient(context), context);
        NotificationsApi api = component.service(NotificationsApi.class);
        // The two requests share one NotificationsApi and differ only in service code,
        // NOTIFICATIONS versus NOTIFICATIONS_READ, and each is passed through component.request.
        NotificationsRemoteSource notifications = new NotificationsRemoteSource(
                component.request(new NotificationsRequest<>(api, ServiceCode.NOTIFICATIONS)),
                component.request(new NotificationsRequest<>(api, ServiceCode.NOTIFICATIONS_READ)));
        // Both use cases share the messenger and the remote source, so they hold the same request
        // objects and wearable clients.
        service.sendNotificationsUnreadWearOSUseCase = new SendNotificationsUnreadWearOSUseCase(messenger, notifications);
        service.markAsReadFromWearOSUseCase = new MarkNotificationsReadWearOSUseCase(messenger, notifications);
    }

    @Override
    public final void injectNordaLixTimerService(NordaLixTimerService service) {
        AppComponent appComponent = component;
        service.ioDispatcher = Dispatchers.getIO();
        // Same provider as TimerService, and therefore the same builder instance.
        service.nordaLixNotificationManager = new TimerNotificationHelper(appComponent.localizedStrings.get(),
                NotificationManagerCompat.from(appComponent.context()), notificationBuilderProvider.get());
        service.wearWorkoutNotifier = component.createWearWorkoutNotifier();
        app.preferences2.MemberPreferences preferences = appComponent.appSharedPreferences.get();
        // The workout state source combines a playback view model, preferences and two star use
        // cases over their DAOs, and it runs on Dispatchers.getDefault() rather than IO.
        service.workoutStateSource = new app.whiteboard.StarSystemController(new app.audio2.PlaybackViewModel(appComponent.context()), preferences,
                new app.workout.star.UpdateWorkoutSessionStarUseCase(appComponent.database.get().workoutSessionStarDao()),
                new app.workout.star.UpdateWorkoutSessionExerciseStarUseCase(appComponent.database.get().exerciseStarDao()),
                Dispatchers.getDefault());
        // The DAO is fetched once and passed to both workout use cases.
        com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao sessionDao =
                appComponent.database.get().workoutSessionDao();
        // preferences is the same object given to the state source above, so both hold one
        // preferences instance.
        service.workoutRepository = new workout.data.WorkoutRepository(
                new app.workout5.CreateDraftWorkoutSessionUseCase(new utils.UuidGenerator(), sessionDao, preferences),
                new app.workout5.UpdateWorkoutSessionDurationUseCase(sessionDao));
    }

    /**
     * Builds the timer notification builder. The enclosing injector wraps it in DoubleCheck, so
     * through that field get() runs only once per injector.
     */
    public static final class NotificationBuilderProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;

        public NotificationBuilderProvider(AppComponent appComponent) {
            component = appComponent;
        }

        // Builds the ongoing notification shown while a timer service runs in the foreground.
        @Override
        public final T get() {
            Context context = component.context();
            // On Android 8 and later a notification is shown only if this channel id matches an
            // existing notification channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TIMER_NOTIFICATION_ID");
            // The accent 2131100640 is a colour id of the original table, where colours had another type code: named here.
            builder.setColor(ContextCompat.getColor(context, com.talratix.guarda.R.color.mind_timer_notification));
            builder.setSmallIcon(2131231782);
            // Ongoing stops the user from swiping the notification away, and public visibility
            // shows its full content on the lock screen.
            builder.setOngoing(true);
            builder.setCategory("service");
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // The cast is unchecked; the injector creates this provider with T inferred as
            // NotificationCompat.Builder.
            return (T) builder;
        }
    }
}
