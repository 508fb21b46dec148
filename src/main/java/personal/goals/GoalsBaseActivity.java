package personal.goals;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class GoalsBaseActivity extends BaseComposeActivity implements rI.b_2 {
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GoalsBaseActivity() {
        addOnContextAvailableListener(new GoalsActivityCallback(this));
    }

    /**
     * This is double-checked locking. volatile makes the built manager visible to other threads,
     * and the second check under the lock keeps the instance single.
     */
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
    public final Object b() {
        return getComponentManager().b();
    }

    public oI.f_2 savedStateHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application app = getApplication();
        // savedStateHolder is assigned only here, so it stays null when the application does not
        // implement rI.b_2.
        if (app instanceof rI.b_2) {
            savedStateHolder = getComponentManager().c();
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This null check covers the case where the application does not implement rI.b_2.
        oI.f_2 sStateHolder = savedStateHolder;
        if (sStateHolder != null) {
            sStateHolder.a = null;
        }
    }
}
