package app.fitbit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends n.d_2 implements rI.b_2 {
    public oI.f_2 savedStateHolder;
    /**
     * Volatile, so a thread that sees a non-null componentManager outside the lock also sees it
     * fully constructed.
     */
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered from the constructor with index 0, so injection runs through
        // ActivityInjectListener rather than onCreate.
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    public final oI.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new oI.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // savedStateHolder is kept whenever the application implements rI.b_2, even when a()
        // returns false. Otherwise it stays null, which onDestroy allows for.
        if (getApplication() instanceof rI.b_2 && (this.savedStateHolder = getComponentManager().c()).a()) {
            this.savedStateHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.savedStateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
