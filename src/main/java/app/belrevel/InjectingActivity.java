package app.belrevel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import managers.ActivityComponentManager;
import managers.ViewModelHandle;

import factories.ViewModelFactories;

/**
 * Base activity that injects itself through its component manager and ties view-model creation
 * extras to its lifecycle.
 */
public abstract class InjectingActivity extends BaseComposeActivity implements ValueProvider {

    /**
     * volatile is needed by the double-checked locking below, so other threads see a fully built
     * manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock;
    public boolean injected;
    public ViewModelHandle viewModelHandle;

    public InjectingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new StatusInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getActivityComponentManager() {
        if(this.activityComponent == null) {
            synchronized(this.componentLock) {
                if(this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public final Object get() {
        return this.getActivityComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The handle is created only when the application is a ValueProvider. Otherwise
        // viewModelHandle stays null.
        if(this.getApplication() instanceof ValueProvider) {
            ViewModelHandle handle = this.getActivityComponentManager().viewModelHandle();
            this.viewModelHandle = handle;
            if(handle.needsExtras()) {
                // Extras are attached only when the handle asks for them.
                this.viewModelHandle.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never created a handle. Clearing extras
        // drops the activity's creation extras once it is destroyed.
        ViewModelHandle handle = this.viewModelHandle;
        if(handle != null) {
            handle.extras = null;
        }
    }
}
