package enablecamera;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import componentmanagers.ActivityComponentHolder;
import componentmanagers.SavedStateHolder;
import viewmodelfactories.ViewModelFactories;

public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    public volatile ActivityComponentHolder generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHolder componentManager;

    public InjectableActivity() {
        // Registered in the constructor so it is in place before the context becomes available. It
        // performs the one-time injection.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    /**
     * Double-checked creation. The volatile field lets other threads see the holder only once it
     * is fully built, and the lock ensures only one is created.
     */
    public final ActivityComponentHolder componentManager() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ActivityComponentHolder(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override // app.core.providers.ValueProvider
    public final Object get() {
        return componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application does not provide values, componentManager stays null.
        if (getApplication() instanceof ValueProvider) {
            SavedStateHolder savedStateHolder = componentManager().getSavedStateHolder();
            this.componentManager = savedStateHolder;
            // Extras are attached only when the holder reports itself invalid.
            if (savedStateHolder.isInvalid()) {
                this.componentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.componentManager;
        if (holder != null) {
            // Drops the extras so the holder does not keep them past this activity's destruction.
            holder.extras = null;
        }
    }
}
