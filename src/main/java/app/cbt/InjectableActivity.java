package app.cbt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseComposeActivity;
import wearable.utils.ContextListener;

public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 fullscreenDecorator;
    /**
     * volatile together with componentLock gives double-checked lazy creation, so only one manager
     * is ever built.
     */
    public volatile oI.a_2 observable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    public final oI.a_2 componentManager() {
        if (this.observable == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock: two threads may both pass the first check, and
                // only the first one creates the manager.
                if (this.observable == null) {
                    this.observable = new oI.a_2(this);
                }
            }
        }
        return this.observable;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only fetched when the application implements rI.b_2. Otherwise
        // fullscreenDecorator stays null, which onDestroy allows for.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 extrasHolder = componentManager().c();
            this.fullscreenDecorator = extrasHolder;
            if (extrasHolder.a()) {
                this.fullscreenDecorator.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 extrasHolder = this.fullscreenDecorator;
        if (extrasHolder != null) {
            // Drops the stored creation extras so the holder keeps nothing from this activity
            // after destroy.
            extrasHolder.a = null;
        }
    }
}
