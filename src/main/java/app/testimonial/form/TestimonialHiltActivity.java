package app.testimonial.form;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.providers.ValueProvider;
import app.ui.base.BaseComposeActivity;

import component.ActivityComponentHolder;
import component.ExtrasHolder;

import viewmodel.ViewModelFactories;

public abstract class TestimonialHiltActivity extends BaseComposeActivity implements ValueProvider {
    public final Object lock = new Object();
    public volatile ActivityComponentHolder componentCache;
    public boolean injected = false;
    public ExtrasHolder extrasHolder;

    public TestimonialHiltActivity() {
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new TestimonialInjectListener(this));
    }

    @Override
    public final Object get() {
        return getComponent().get();
    }

    public final ActivityComponentHolder getComponent()
    {
        // Double-checked locking on lock. The volatile field makes the published holder visible to
        // other threads.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache ==
                        null) {
                    componentCache =
                            new ActivityComponentHolder(this);

                }
            }

        }
        return this.componentCache;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // extrasHolder is assigned only when the application is a ValueProvider. Extras are set
        // only if the holder needs them.
        if (getApplication() instanceof ValueProvider && (extrasHolder = getComponent().getExtrasHolder()).needsExtras()) {
            extrasHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder extras = extrasHolder;
        if (extras != null) {
            // Drops the extras set in onCreate. The null check covers activities where onCreate
            // never assigned extrasHolder.
            extras.extras = null;
        }
    }
}
