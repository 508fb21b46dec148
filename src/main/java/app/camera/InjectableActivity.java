package app.camera;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import components.ComponentHolder;
import components.ExtrasHolder;
import viewmodels.DefaultFactories;

public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {

    public final Object lock = new Object();
    public volatile ComponentHolder component;
    public ExtrasHolder extrasHolder;

    public InjectableActivity() {
        // Registering in the constructor ensures injection is hooked up before the activity
        // context becomes available.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only ContextAvailableListener sets this. Nothing here ever resets it to false.
     */
    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are wired only when the application is a ValueProvider. Otherwise extrasHolder
        // stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof ValueProvider) {
            extrasHolder = getComponent().extrasHolder();
            // The default creation extras are stored only when the holder asks for them.
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // The extras reference is dropped on destroy, so the holder no longer points at this
            // activity's extras.
            extrasHolder.extras = null;
        }
    }

    @Override
    public final Object get() {
        return getComponent().component();
    }

    // Lazily creates the component holder with double-checked locking.
    public final ComponentHolder getComponent() {
        // The volatile field lets the unlocked first check see a fully built holder. The second
        // check, inside the lock, stops two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ComponentHolder(this);
                }
            }
        }
        return component;
    }
}
