package app.inject;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class BaseComponentActivity
        extends BaseComposeActivity
        implements rI.b_2 {

    public oI.f_2 componentHolder;
    public volatile oI.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        // Registered in the constructor so injection happens once the context is available,
        // through ActivityInjector case 0.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    public final oI.a_2 getComponentManager() {
        // Double-checked locking. The volatile read skips the lock once the manager is set, and
        // the inner check keeps it to a single manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new oI.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only applications implementing rI.b_2 get a holder. Otherwise componentHolder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof rI.b_2) {
            componentHolder = getComponentManager().c();
            if (componentHolder.a()) {
                componentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Drops the stored creation extras so the holder no longer keeps them after destroy.
            componentHolder.a = null;
        }
    }
}
