/*
 * Wires Hilt dependency injection into a Compose base activity. The constructor registers a
 * listener that injects once the context is available, and componentManager lazily creates the
 * ActivityComponentManager that backs generatedComponent. The default view model factory is
 * wrapped with Hilt's activity factory. The saved-state holder obtained in onCreate is cleared in
 * onDestroy.
 */
package ui.base.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import app.ui.base.BaseComposeActivity;

public abstract class HiltBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lock for the double-checked creation in componentManager; the volatile field lets other
     * threads see the finished instance without taking the lock.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set by InjectOnContextListener so that injection happens at most once per activity instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // Variant 0 selects the prescription injection path in InjectOnContextListener.
        addOnContextAvailableListener(new InjectOnContextListener(this, 0));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHandleHolder is only set when the application implements GeneratedComponentManager. Otherwise it stays
        // null, which onDestroy tolerates.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
