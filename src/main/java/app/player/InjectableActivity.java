/*
 * Base activity that gives each instance a lazily built Hilt ActivityComponentManager and exposes
 * its generated component, which ContextInjectionListener uses to inject the activity. The
 * constructor registers that listener, so injection runs when ComponentActivity's onCreate
 * dispatches context availability, inside the super.onCreate call. The default ViewModel factory
 * is routed through Hilt. The SavedStateHandleHolder fetched in onCreate is cleared in onDestroy.
 */
package app.player;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * False until ContextInjectionListener first runs; the listener sets it before injecting, so a
     * repeat callback does nothing.
     */
    public boolean injected;
    public final Object componentManagerLock;

    public InjectableActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    /**
     * Double-checked locking: the volatile field plus the lock give one ActivityComponentManager
     * per activity even when called from several threads.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Returns Hilt's activity factory built around the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creation extras are stored only when the application is also a component manager and
        // the holder asks for them.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when onCreate's instanceof check failed, because the && then skips the assignment;
        // nothing needs clearing in that case.
        if (holder != null) {
            holder.clear();
        }
    }
}
