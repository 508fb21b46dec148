package app.wearos;

import com.google.android.gms.wearable.WearableListenerService;
import com.talratix.guarda.bridge.wearos.WelreRelListener;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.core.providers.ValueProvider;

/**
 * A WearableListenerService that lazily creates its component and registers
 * itself as the wearable data listener when created.
 */
public abstract class WearableListenerBase extends WearableListenerService implements ValueProvider {

    /**
     * volatile lets the double-checked lock in get() hand a fully built Program to other threads.
     */
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();

    /**
     * Whether this service has already registered itself.
     */
    public boolean injected = false;

    @Override
    public final Object get() {
        if (component == null) {
            synchronized (lock) {
                // This is rechecked under the lock so that concurrent callers create only one
                // manager.
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Registration happens at most once per instance. The casts throw unless get() yields a
        // WearableListenerRegistrar and this is a WelreRelListener.
        if (!injected) {
            injected = true;
            ((WearableListenerRegistrar) get()).registerListener((WelreRelListener) this);
        }
        super.onCreate();
    }
}
