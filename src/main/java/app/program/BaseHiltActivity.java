package app.program;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;
import app.inject2.InjectActivityListener;

public abstract class BaseHiltActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 creationExtrasHolder;
    public volatile oI.a_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new InjectActivityListener(this, 1));
    }

    /**
     * Double-checked locking: the volatile field publishes the built manager to other threads, and
     * the lock keeps it to one instance.
     */
    public final oI.a_2 getComponentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new oI.a_2(this);
                }
            }
        }
        return this.componentManagerCache;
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
        // Extras are kept only when the application implements rI.b_2; otherwise
        // creationExtrasHolder stays null.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 holder = getComponentManager().c();
            this.creationExtrasHolder = holder;
            if (holder.a()) {
                this.creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the held extras on destroy. The null check covers activities whose onCreate
        // skipped the holder.
        oI.f_2 creationExtrasHolder = this.creationExtrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a = null;
        }
    }
}
