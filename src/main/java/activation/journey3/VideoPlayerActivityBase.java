package activation.journey3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;
import components.ComponentManager;
import components.SavedStateHolder;
import factories.ViewModelFactories;

/**
 * Base for the video player activity. It is injected through VideoRenravoInjectionListener
 * kind 0 and VideoPlayerComponent.
 */
public abstract class VideoPlayerActivityBase extends BaseComposeActivity implements ValueProvider {
    public SavedStateHolder savedStateHolder;
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock;
    public boolean injected;

    public VideoPlayerActivityBase() {
        componentLock = new Object();
        injected = false;
        // Kind 0 must match this class, because the listener casts host to VideoPlayerActivityBase
        // for that kind.
        addOnContextAvailableListener(new VideoRenravoInjectionListener(this, 0));
    }

    // Lazily created with double-checked locking.
    public final ComponentManager componentManager() {
        // Only one ComponentManager survives, even if several threads reach this point together.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object get() {
        return componentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a ValueProvider, which leaves savedStateHolder null.
        if (getApplication() instanceof ValueProvider) {
            savedStateHolder = componentManager().savedStateHolder();
            if (savedStateHolder.needsExtras()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Clears the extras so the holder does not keep them after destruction.
            savedStateHolder.extras = null;
        }
    }
}
