package academy.fullscreen;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import components.ComponentManager;
import components.ExtrasHolder;

import factories.ViewModelFactories;

import app.injection3.ActivityInjectorCallback;

import app.core.providers.ValueProvider;

/**
 * Base activity that lazily creates its component manager and hands it default view model creation
 * extras.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {

    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;
    public boolean injected = false;
    public ExtrasHolder componentBuilder;

    public InjectableActivity() {
        // Registered in the constructor so the injector callback is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 2));
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so at most one manager is created and other
        // threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With any other application type the holder is never set up and componentBuilder stays
        // null.
        if (!(getApplication() instanceof ValueProvider)) {
            return;
        }

        ExtrasHolder componentBuilder = this.getComponentManager().getExtrasHolder();
        this.componentBuilder = componentBuilder;
        // Extras are assigned only when the holder asks for them.
        if (componentBuilder.needsExtras()) {
            componentBuilder.extras = this.getDefaultViewModelCreationExtras();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder builder = this.componentBuilder;
        // Stays null when onCreate returned early. Clearing releases this activity's creation
        // extras.
        if (builder != null) {
            builder.extras = null;
        }
    }
}
