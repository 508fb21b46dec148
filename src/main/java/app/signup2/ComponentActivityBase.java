package app.signup2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.InjectionListener;

import app.ui.base.BaseComposeActivity;

public abstract class ComponentActivityBase extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 viewModelCreationExtras;
    /**
     * volatile so a thread that sees a non-null value at the unlocked check also sees the fully
     * constructed object.
     */
    public volatile oI.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the activity's context
     * becomes available.
     */
    public ComponentActivityBase() {
        addOnContextAvailableListener(new InjectionListener(this, 1));
    }

    // Lazily creates the component manager with double-checked locking.
    public final oI.a_2 getComponentManager() {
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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application implementing rI.b_2 gets an extras holder. Otherwise
        // viewModelCreationExtras stays null, which onDestroy checks for.
        if ((getApplication() instanceof rI.b_2)) {
            oI.f_2 create = getComponentManager().c();
            this.viewModelCreationExtras = create;
            if (create.a()) {
                this.viewModelCreationExtras.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 extrasHolder = this.viewModelCreationExtras;
        if (extrasHolder != null) {
            // Drops the holder's reference once the activity is destroyed.
            extrasHolder.a = null;
        }
    }
}
