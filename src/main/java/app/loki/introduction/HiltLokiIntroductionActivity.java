package app.loki.introduction;

public abstract class HiltLokiIntroductionActivity extends app.ui.base.BaseComposeActivity
        implements rI.b_2 {
    public volatile oI.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public oI.f_2 savedStateHolder;

    public HiltLokiIntroductionActivity() {
        addOnContextAvailableListener(
                new app.shorts.player.ActivationJourneyViewModel(this, 1));
    }

    public final oI.a_2 generatedComponent() {
        // Double-checked locking. Because the field is volatile, the unlocked read sees a fully
        // built object. Only one oI.a_2 is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new oI.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object b() {
        return generatedComponent().b();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is also an rI.b_2. Otherwise
        // savedStateHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 savedStateHandleHolder =
                    generatedComponent().c();
            savedStateHolder = savedStateHandleHolder;
            // Extras are stored only when the holder's a() reports true.
            if (savedStateHandleHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Clears the stored creation extras so they are not held after destroy.
            savedStateHolder.a = null;
        }
    }
}
