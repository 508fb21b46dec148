package app.monalisa.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import belrevel.ActivityInjectListener;
import app.ui.base.BaseComposeActivity;

/**
 * Base for activities that build their component manager lazily and attach it to the view model
 * creation extras between onCreate and onDestroy.
 */
public abstract class InjectableActivity extends BaseComposeActivity
        implements rI.b_2 {

    /**
     * Volatile so a thread that sees this non-null outside the lock also sees the fully built
     * object.
     */
    public volatile oI.a_2 componentManager;
    public final Object componentLock = new Object();
    public oI.f_2 savedStateHolder;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    public final oI.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads that both saw null still build only
                // one instance.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is only fetched when the application implements the same interface; otherwise
        // it stays null, which onDestroy checks for.
        if (getApplication() instanceof rI.b_2) {
            savedStateHolder = getComponentManager().c();

            // Hand the view model creation extras to the holder
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release the view model creation extras
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }
}
