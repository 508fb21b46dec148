package app.wear;

import com.google.android.gms.wearable.WearableListenerService;
import com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base listener service that lazily creates its component manager and injects
 * the notification service once on creation.
 */
public abstract class WearOsListenerBase extends WearableListenerService implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked lock in generatedComponent() hand a fully built manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public WearOsListenerBase() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag limits injection to once per instance, and it runs before
        // super.onCreate(). The cast throws for any subclass that is not
        // NotificationWearOSService.
        if (!injected) {
            injected = true;
            ((WearOsServiceInjector) generatedComponent()).injectService(
                    (NotificationWearOSService) this);
        }
        super.onCreate();
    }
}
