package app.loki.introduction;

public abstract class HiltLokiIntroductionActivity extends app.ui.base.BaseComposeActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public HiltLokiIntroductionActivity() {
        // Injects once, through the component's LokiBilateralIntroductionInjector.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LokiBilateralIntroductionInjector) generatedComponent()).injectActivity(
                        (com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity) this);
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. Because the field is volatile, the unlocked read sees a fully
        // built object. Only one ActivityComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is also a GeneratedComponentManager. Otherwise
        // savedStateHandleHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder =
                    componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are stored only when the holder reports itself invalid.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Clears the stored creation extras so they are not held after destroy.
            savedStateHandleHolder.clear();
        }
    }
}
