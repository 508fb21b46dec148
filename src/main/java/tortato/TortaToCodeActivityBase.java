/*
 * Hilt base for TortaToCodeActivity. It lazily builds one ActivityComponentManager and injects the
 * activity once, when a context first becomes available. It routes default view model creation
 * through Hilt's activity factory. It keeps a SavedStateHandleHolder that gets creation extras in
 * onCreate and is cleared in onDestroy.
 */
package tortato;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class TortaToCodeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Null unless onCreate ran with an application that is a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection if the context listener fires again.
     */
    public boolean injected = false;

    public TortaToCodeActivityBase() {
        // ComponentActivity dispatches this callback during its onCreate, so injection comes
        // before onCreate code that uses injected fields.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TortaToCodeActivityInjector) generatedComponent()).injectActivity((TortaToCodeActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first call if needed, then returns its component.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models without Hilt bindings still resolve
        // through super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application builds components. Otherwise it stays
        // null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Only an invalid holder is given the default creation extras.
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field publishes the manager, and the lock ensures at
        // most one is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every caller, including generatedComponent and onCreate, gets the same manager once it
        // exists.
        return this.componentManager;
    }
}
