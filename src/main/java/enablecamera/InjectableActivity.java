package enablecamera;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider, GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder componentManager;

    public InjectableActivity() {
        // Registered in the constructor so it is in place before the context becomes available. It
        // performs the one-time injection.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    /**
     * Double-checked creation. The volatile field lets other threads see the holder only once it
     * is fully built, and the lock ensures only one is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override // app.core.providers.ValueProvider
    public final Object get() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application does not provide values, componentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = savedStateHolder;
            // Extras are attached only when the holder reports itself invalid.
            if (savedStateHolder.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            // Drops the extras so the holder does not keep them past this activity's destruction.
            holder.clear();
        }
    }
}
