package app.signup2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.talratix.guarda.sign.up.ui.SignupActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BaseComposeActivity;

public abstract class ComponentActivityBase extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelCreationExtras;
    /**
     * volatile so a thread that sees a non-null value at the unlocked check also sees the fully
     * constructed object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the activity's context
     * becomes available.
     */
    public ComponentActivityBase() {
        // Case 1 of app.injection.InjectionListener, the signup activity's injection.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SignupInjector) generatedComponent()).injectSignupActivity((SignupActivity) this);
            }
        });
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application implementing GeneratedComponentManager gets an extras holder. Otherwise
        // viewModelCreationExtras stays null, which onDestroy checks for.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder create = getComponentManager().getSavedStateHandleHolder();
            this.viewModelCreationExtras = create;
            if (create.isInvalid()) {
                this.viewModelCreationExtras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.viewModelCreationExtras;
        if (extrasHolder != null) {
            // Drops the holder's reference once the activity is destroyed.
            extrasHolder.clear();
        }
    }
}
