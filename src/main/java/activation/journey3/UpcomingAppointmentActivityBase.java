/*
 * Gives the upcoming appointment activity its Hilt component, its one-time injection and its
 * saved-state holder. The component manager is created on the first call to componentManager(),
 * which get(), generatedComponent() and onCreate all reach. The constructor's context listener
 * uses get() to inject this activity as an UpcomingAppointmentActivity. The holder fetched in
 * onCreate is cleared in onDestroy after the superclass has run. ActivityInjectionListener kind 0
 * does the same injection and uses the same injected flag, so whichever path runs first injects
 * and the other skips.
 */
package activation.journey3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for the upcoming appointment activity. Injection runs through
 * UpcomingAppointmentComponent.
 */
public abstract class UpcomingAppointmentActivityBase extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    /**
     * Null until onCreate sets it; onDestroy checks for null before clearing it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile, so the unlocked first read in componentManager() sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Public and shared with ActivityInjectionListener kind 0. It is set before the inject call,
     * so a throwing inject is not retried.
     */
    public boolean injected;

    public UpcomingAppointmentActivityBase() {
        componentManagerLock = new Object();
        injected = false;
        // Injected once, through UpcomingAppointmentComponent.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((UpcomingAppointmentComponent) get()).injectUpcomingAppointment((com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity) this);
            }
        });
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so that concurrent first callers build one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Calls get(), which asks the manager, not this method again.
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a GeneratedComponentManager, which leaves savedStateHandleHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default
            // view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
