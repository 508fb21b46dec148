package tortato;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import components.ActivityComponentManager;
import components.ComponentManagerHolder;

import app.injection3.ActivityInjectorCallback;

import app.core.providers.ValueProvider;

import viewmodel.ViewModelFactoryProviders;

public abstract class TortaToCodeActivityBase extends BaseActivity implements ValueProvider {
    public ActivityComponentManager componentManager;
    public volatile ComponentManagerHolder componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TortaToCodeActivityBase() {
        // The callback is registered in the constructor so it is in place before the context
        // becomes available during creation.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 3));
    }

    @Override
    public final Object get() {
        // Creates the holder on first call if needed, then returns its component.
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProviders.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is assigned only when the application is a ValueProvider. Otherwise it stays
        // null, which is why onDestroy checks it.
        if (getApplication() instanceof ValueProvider && (this.componentManager = getComponentManager().createComponentManager()).isCreationExtrasNeeded()) {
            this.componentManager.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentManager activityComponentManager = this.componentManager;
        if (activityComponentManager != null) {
            // Drops the creation extras so they are not held after the activity is gone.
            activityComponentManager.creationExtras = null;
        }
    }

    public final ComponentManagerHolder getComponentManager() {
        // Double-checked locking. The volatile field publishes the holder, and the lock ensures at
        // most one is created.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ComponentManagerHolder(this);
                }
            }
        }
        return this.componentManagerHolder;
    }
}
