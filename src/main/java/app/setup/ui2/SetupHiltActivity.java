/*
 * The constructor registers a context-available listener that casts the generated component to
 * SetupInjector and injects this instance as a SetupActivity, so the concrete subclass must be
 * SetupActivity or the cast fails. Every component lookup goes through getComponentManager, which
 * creates one ActivityComponentManager per instance. onCreate takes the saved-state holder only
 * when the application is itself a Hilt component manager, and onDestroy clears it.
 */
package app.setup.ui2;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.mind.setup.ui.SetupActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The setup's Hilt base: lazily builds its component manager, injects the activity once its context is available
 * and installs the Hilt view-model factory as the default.
 */
public abstract class SetupHiltActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked read in getComponentManager see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run per instance, whatever the number of listener calls.
     */
    public boolean injected = false;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public SetupHiltActivity() {
        this.addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SetupInjector) generatedComponent()).injectSetupActivity((SetupActivity) this);
            }
        });
    }

    /**
     * Double-checked locking: the second null test under the lock stops two threads from each
     * building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt view models are created by Hilt and all others by
        // the usual factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is given the activity's
            // defaults.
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
