/*
 * Base for injected Compose activities that builds one ComponentManager lazily, serves its value
 * through get() and wraps the default view-model factory. Between onCreate and onDestroy it keeps
 * an ExtrasHolder filled with creation extras. Its constructor registers ActivityInjectListener
 * with variant 0, which injects through StoryPlayerInjector when the context becomes available and
 * sets injected so injection runs once.
 */
package dashboard.academy.stories;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;
import hilt.ComponentManager;
import hilt.ExtrasHolder;
import app.core.providers.ValueProvider;

public abstract class InjectableBaseActivity extends BaseComposeActivity implements ValueProvider {
    public boolean injected;
    public final Object lock = new Object();
    public volatile ComponentManager cachedComponentManager;
    public ExtrasHolder extrasHolder;
    public InjectableBaseActivity() {
        injected = false;
        // Variant 0 is required here, because that branch casts the owner to
        // InjectableBaseActivity while the other branch expects a ComponentBaseActivity.
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    public final ComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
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
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        return factories.ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ValueProvider) {
            extrasHolder = componentManager().getExtrasHolder();
            // Extras are copied only when the holder asks for them, and onDestroy sets them back
            // to null so the holder no longer references them after the activity.
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }

}
