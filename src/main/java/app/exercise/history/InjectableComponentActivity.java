package app.exercise.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableComponentActivity extends BaseComposeActivity implements rI.b_2 {
    /**
     * volatile is required by the double-checked locking in componentManager, so other threads see
     * a fully built instance.
     */
    public volatile oI.a_2 generatedComponent;
    public oI.f_2 extrasHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableComponentActivity() {
        // Registered in the constructor so injection happens as soon as a context is available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final oI.a_2 componentManager() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new oI.a_2(this);
                }
            }
        }
        return this.generatedComponent;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment sits inside the condition, so extrasHolder stays null when the
        // application is not an rI.b_2, and onDestroy then skips it.
        if ((getApplication() instanceof rI.b_2) && (this.extrasHolder = componentManager().c()).a()) {
            this.extrasHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 extras = this.extrasHolder;
        if (extras != null) {
            // Drops the stored creation extras so they are not kept after destroy.
            extras.a = null;
        }
    }
}
