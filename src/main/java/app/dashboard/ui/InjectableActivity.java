/*
 * Gives DashboardActivity Hilt injection. A context-available listener, registered in the
 * constructor, asks the generated component to inject this activity, and componentManager() builds
 * the ActivityComponentManager on first use. onCreate then pulls the SavedStateHandleHolder from
 * that manager when the application generates components, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the inherited factory through Hilt's
 * DefaultViewModelFactories.
 */
package app.dashboard.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import com.talratix.guarda.dashboard.ui.DashboardActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that lazily creates its component manager for injection.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile, so a manager published under componentManagerLock is seen fully built by threads that
     * skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so repeated context-available callbacks inject at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Injection waits for the context-available callback instead of running in the
        // constructor. The cast that follows requires this instance to be a DashboardActivity; any
        // other subclass throws ClassCastException.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((DashboardActivityInjector) generatedComponent()).injectDashboardActivity((DashboardActivity) this);
            }
        });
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The holder is only fetched when the application builds components. Otherwise it stays
        // null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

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

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two racing threads from each building one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
