/*
 * Base for the enrollment activity that wires it to a Hilt activity component. A context-available
 * listener injects it once, the component manager is created lazily on first use, and view models
 * get Hilt's activity factory. When the application is a GeneratedComponentManager, onCreate
 * fetches the saved-state holder and onDestroy clears it.
 */
package app.enrollment5;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.talratix.guarda.enrollment.ui.EnrollmentActivity;

public abstract class HiltBaseActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with ActivityInjectorListener, which checks and sets the same flag, so only the first
     * of them injects.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltBaseActivity() {
        addOnContextAvailableListener(context -> {
            // Set before injecting, so a second context-available callback returns without
            // injecting again.
            if (!injected) {
                injected = true;
                ((EnrollmentActivityInjector) generatedComponent()).injectEnrollmentActivity((EnrollmentActivity) this);
            }
        });
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state helper is set up only when the application is a GeneratedComponentManager. Otherwise
        // the field stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = helper;
            // Only an invalid holder receives the default creation extras; a valid one keeps the
            // extras it already has.
            if (helper.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = this.savedStateHandleHolder;
        if (helper != null) {
            helper.clear();
        }
    }
}
