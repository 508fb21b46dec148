package editprofile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;

import app.ui.base.BaseComposeActivity;

import activation.journey3.ActivityInjectionListener;

import injection.ActivityComponentHolder;
import injection.SavedStateHolder;

import viewmodels.DefaultFactories;

/**
 * Base activity that creates its component holder lazily and supplies the default view model
 * factory through DefaultFactories.
 */
public abstract class InjectableActivity extends BaseComposeActivity implements ValueProvider {
    public SavedStateHolder componentHolder;
    public volatile ActivityComponentHolder componentInstance;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    /**
     * Double-checked locking. The volatile field lets the fast path see a fully built holder, and
     * the lock ensures at most one holder per activity.
     */
    public final ActivityComponentHolder componentManager() {
        if (this.componentInstance == null) {
            synchronized (this.lock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentInstance;
    }

    @Override
    public final Object get() {
        return componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the Application is not a ValueProvider, componentHolder stays null. onDestroy checks
        // for that.
        if (getApplication() instanceof ValueProvider) {
            this.componentHolder = componentManager().savedStateHolder();
            // Extras are assigned only when the holder reports itself invalid.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHolder = this.componentHolder;
        if (savedStateHolder != null) {
            // Drops the extras reference once the activity is destroyed.
            savedStateHolder.extras = null;
        }
    }
}
