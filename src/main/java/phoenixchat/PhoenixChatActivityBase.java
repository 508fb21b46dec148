package phoenixchat;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import app.ui.base.BaseComposeActivity;


/**
 * Base of the Phoenix chat activity: its component, injected through PhoenixChatActivityInjector,
 * and Hilt's view-model factory.
 */
public abstract class PhoenixChatActivityBase extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public PhoenixChatActivityBase() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((app.hilt.PhoenixChatActivityInjector) generatedComponent()).inject((com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity) this);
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
