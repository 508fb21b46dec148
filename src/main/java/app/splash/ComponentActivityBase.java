package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.camera.ContextAvailableListener;
import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;

import oI.a_2;
import oI.f_2;

/**
 * Lazily creates its component manager; the saved-state holder is set only when the application is
 * a ValueProvider.
 */
public abstract class ComponentActivityBase extends BaseComposeActivity
        implements ValueProvider {
    public volatile a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 1));
    }

    /**
     * Double-checked locking: the volatile field lets later reads skip the lock, and the inner
     * check stops two threads from creating two managers.
     */
    public final a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object get() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public f_2 savedStateHolder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ValueProvider) {
            savedStateHolder = componentManager().c();
            f_2 holder = savedStateHolder;
            if (holder.a()) {
                holder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 holder = savedStateHolder;
        // Null when onCreate found no ValueProvider application, so this check is needed.
        if (holder != null) {
            holder.a = null;
        }
    }
}
