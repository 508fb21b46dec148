/*
 * Base activity that gets its dependencies from a Hilt activity component. The constructor
 * registers an InjectActivityCallback, which injects once the context is available. The component
 * manager behind generatedComponent is built lazily and shared under a lock. onCreate fetches the
 * saved-state handle holder from that manager, onDestroy clears it, and the default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package app.oncall.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity
extends BaseComposeActivity
implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the double-checked creation in componentManager publish a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by InjectActivityCallback before injecting, so a second context-available call does
     * nothing.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        this.injected = false;
        // Registering in the constructor puts the listener in place before the context becomes
        // available during creation.
        this.addOnContextAvailableListener(new InjectActivityCallback(this, 0));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the
        // re-check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup is skipped unless the application implements GeneratedComponentManager, which leaves
        // savedStateHandleHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder;
            this.savedStateHandleHolder = savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras are set only on a holder that reports itself invalid, using the
                // activity's default creation extras.
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate skipped setup, so nothing is cleared in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
