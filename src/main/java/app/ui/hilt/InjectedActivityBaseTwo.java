package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import app.ui.base.BaseComposeActivity;


/**
 * Same component setup as InjectedActivityBase, but injection is registered through
 * ActivityInjectorListener with kind 1.
 */
public abstract class InjectedActivityBaseTwo extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectedActivityBaseTwo() {
        // ActivityInjectorListener's case 1, which R8 merged with other activities' injections (not built).
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SessionInjector) generatedComponent()).injectSessionActivity((com.talratix.guarda.mind.session.ui.SessionActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under componentManagerLock so two threads that both saw null still create
                // only one instance.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are stored only when holder.isInvalid() returns true; otherwise the holder's field is
            // left as it was.
            if (holder.isInvalid())
            {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null)
        {
            // A null holder here means onCreate skipped setup because the application is not an
            // GeneratedComponentManager.
            holder.clear();
        }

    }
}
