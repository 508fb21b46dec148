/*
 * Gives an activity a lazily built Hilt ActivityComponentManager, injects it once through
 * ActivationJourneyComponent, and ties a SavedStateHandleHolder to its lifecycle. get() and
 * generatedComponent() both go through componentManager(). The manager is therefore created on
 * first use by whichever caller comes first: the context listener, onCreate or a view-model
 * factory lookup. onCreate fetches the holder only when the application is a
 * GeneratedComponentManager, and onDestroy clears it only if it was set.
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
import ui.compose.InjectionListener;

/**
 * Base for activities that get their dependencies from a lazily built ComponentManager. The
 * constructor registers the listener that injects it once through ActivationJourneyComponent.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {

    /**
     * Stays null unless onCreate found the application to be a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * volatile, so a thread that reads it as non-null outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the inject call, so a later context callback skips injection even if the
     * first one threw.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // The listener casts this to ActivationJourneyActivity, so a subclass of any other type
        // throws ClassCastException when the context arrives.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ActivationJourneyComponent) get()).injectActivationJourney((com.talratix.guarda.activation.journey.ui.ActivationJourneyActivity) this);
            }
        });
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: two threads that both saw null still create only
                // one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object get() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to get(), which asks the manager rather than calling back here, so the two
        // methods do not loop.
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with the activity factory that
        // DefaultViewModelFactories builds for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // The holder asks for the view-model creation extras when it has none yet.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = savedStateHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
