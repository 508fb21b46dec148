/*
 * Abstract activity base that connects a Compose activity to Hilt. Its constructor registers the
 * injection listener, its ActivityComponentManager is built lazily and exposed through
 * generatedComponent, and its default view-model factory is wrapped by Hilt's activity factory.
 * onCreate gives the manager's SavedStateHandleHolder the default creation extras when needed, and
 * onDestroy clears that holder.
 */
package app.splash.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import app.ui.base.BaseComposeActivity;

public abstract class BaseSplashVideoActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile plus componentLock gives double-checked creation, so at most one ActivityComponentManager is built
     * even with concurrent callers.
     */
    public volatile ActivityComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Stays null unless onCreate ran with a GeneratedComponentManager application, which is why
     * onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Read and set only by ActivityInjectionListener, which keeps injection to one run per
     * instance.
     */
    public boolean injected = false;

    public BaseSplashVideoActivity() {
        super();
        // Added during construction so the listener is registered before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in as the delegate that Hilt falls back to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object applicationContext = getApplication();
        // The holder is filled only when the application is a GeneratedComponentManager.
        if (applicationContext instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while isInvalid is true, so a valid holder keeps its current
            // extras.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) creationExtrasHolder.clear();
    }
}
