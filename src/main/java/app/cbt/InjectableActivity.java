/*
 * Base activity that connects a Hilt ActivityComponentManager to the activity's lifecycle. The
 * manager is created lazily on first use and is shared by generatedComponent, onCreate and the
 * default ViewModel factory. onCreate fetches a SavedStateHandleHolder from the manager and fills
 * in its extras when needed. onDestroy clears the holder. Subclasses inherit all of this, because
 * the lifecycle and factory methods are final.
 */
package app.cbt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import wearable.utils.ContextListener;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile together with componentManagerLock gives double-checked lazy creation, so only one manager
     * is ever built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so that the listener is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    /**
     * Returns the single manager. The outer null check avoids taking the lock after the first
     * creation, and the inner check stops a second thread from building another manager.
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
        // Hilt's activity factory wraps the factory that the superclass would have returned, which
        // is passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the activity is set up before the component manager is
        // asked for the holder.
        super.onCreate(bundle);
        // The holder is only fetched when the application is a GeneratedComponentManager. Otherwise
        // savedStateHandleHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder extrasHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = extrasHolder;
            // Extras are supplied only when the holder reports itself invalid. A holder that is
            // already valid keeps its current extras.
            if (extrasHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after super.onDestroy. The null check covers activities whose
        // application was not a GeneratedComponentManager.
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
