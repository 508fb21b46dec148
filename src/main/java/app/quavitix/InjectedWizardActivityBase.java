/*
 * Base activity that wires Hilt injection into the QuaviTix screen. The constructor registers a
 * context-available listener that casts this to QuaviTixActivity and injects it through the
 * component returned by generatedComponent(). componentManager() lazily builds the one
 * ActivityComponentManager that both injection and onCreate use. onCreate takes that manager's
 * SavedStateHandleHolder, and onDestroy clears whatever holder onCreate stored.
 */
package app.quavitix;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.quavitix.ui.QuaviTixActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Wizard base activity. Injection is registered as a context-available listener in
 * the constructor, so it is in place before any context is available.
 */
public abstract class InjectedWizardActivityBase extends BaseComposeActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread skipping the lock in componentManager() still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectedWizardActivityBase() {
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a second context-available callback does not
            // inject again.
            if (!injected) {
                injected = true;
                ((QuaviTixInjector) generatedComponent()).injectQuaviTixActivity((QuaviTixActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls still
        // create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the application hosts a generated component; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clear().
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are written only when holder.isInvalid() is true.
            if (holder.isInvalid())
            {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null)
        {
            holder.clear();
        }

    }
}
