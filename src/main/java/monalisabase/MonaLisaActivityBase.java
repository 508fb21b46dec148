/*
 * Hooks MonaLisaActivity into Hilt. A lazily created ActivityComponentManager supplies the
 * component that injects the activity once its context is available. It also supplies the default
 * view model factory and owns the saved-state holder, which onCreate fills with view model
 * creation extras and onDestroy clears.
 */
package monalisabase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.monalisa.ui.MonaLisaActionHandler;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MonaLisaActivityBase extends BaseComposeActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked lock in componentManager() hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public MonaLisaActivityBase() {
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to a single run even if the context-available listener
            // fires again.
            if (!injected) {
                injected = true;
                ((MonaLisaActionHandler) generatedComponent()).onAction((MonaLisaActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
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
        // Hilt's activity factory, given the activity's own default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an application that is itself a GeneratedComponentManager gives the holder a value
        // here; otherwise savedStateHandleHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

            // Hand the view model creation extras to the holder
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release the view model creation extras
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
