package app.player;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 viewModelHolder;
    public volatile oI.a_2 componentManager;
    public boolean injected;
    public final Object lock;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs as soon as the context becomes
        // available.
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    /**
     * Double-checked locking: the volatile field plus the lock give one oI.a_2 per activity even
     * when called from several threads.
     */
    public final oI.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new oI.a_2(this);
                }
            }
        }
        return this.componentManager;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creation extras are stored only when the application also implements rI.b_2 and the
        // holder's a() returns true.
        if (getApplication() instanceof rI.b_2 && (this.viewModelHolder = getComponentManager().c()).a()) {
            this.viewModelHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.viewModelHolder;
        // Null when onCreate did not set the holder; otherwise the stored extras reference is
        // dropped.
        if (holder != null) {
            holder.a = null;
        }
    }
}
