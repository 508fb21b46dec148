package app.dashboard.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import components.ActivityComponentManager;

import components.SavedStateHolder;

import context.InjectableActivityContextWrapper;

import app.core.providers.ValueProvider;

import viewmodel.ViewModelFactoryProvider;

/**
 * Base activity that lazily creates its component manager for injection.
 */
public abstract class InjectableActivity extends BaseActivity implements ValueProvider {
    public SavedStateHolder savedStateHolder;
    /**
     * volatile, so a manager published under componentLock is seen fully built by threads that
     * skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectableActivityContextWrapper(this, 1));
    }

    @Override
    public final Object get() {
        return componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The holder is only fetched when the application is a ValueProvider. Otherwise it stays
        // null, which is why onDestroy checks for null.
        if (getApplication() instanceof ValueProvider) {
            savedStateHolder = componentManager().getSavedStateHolder();

            if (savedStateHolder.isEnabled()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the extras on destroy stops the holder from keeping this activity's creation
        // extras after it is gone.
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }

    /**
     * Double-checked: the outer test keeps later calls lock-free, and the inner one stops two
     * threads from each building a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
