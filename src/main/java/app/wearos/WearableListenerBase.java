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
     * volatile lets the double-checked lock in get() hand a fully built manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Whether this service has already registered itself.
     */
    public boolean injected = false;

    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This is rechecked under the lock so that concurrent callers create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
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
