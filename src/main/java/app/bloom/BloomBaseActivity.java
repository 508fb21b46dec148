package app.bloom;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

public abstract class BloomBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 contextHolder;
    public volatile oI.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BloomBaseActivity() {
        // Registers the listener that binds this activity once its context becomes available.
        addOnContextAvailableListener(new BackPressListener(this, 0));
    }

    public final oI.a_2 getComponentManager() {
        // With the volatile field and the lock, the component manager is created only once, even
        // with concurrent callers.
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
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application also implements rI.b_2. Otherwise
        // contextHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 c = getComponentManager().c();
            this.contextHolder = c;
            if (c.a()) {
                this.contextHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        oI.f_2 holder = this.contextHolder;
        if (holder != null) {
            // Clears the stored extras so the holder does not keep them after destroy.
            holder.a = null;
        }
    }
}
