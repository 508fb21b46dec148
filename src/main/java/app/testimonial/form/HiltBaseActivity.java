package app.testimonial.form;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentCache;
    public boolean injected = false;
    public SavedStateHandleHolder extrasHolder;


    public HiltBaseActivity() {
        // Kind 0 makes the listener inject this activity as a TestimonialTranslucentActivity.
        addOnContextAvailableListener(new HiltActivityListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final ActivityComponentManager getComponent()
    {
        // Double-checked locking on lock. The volatile field makes the published holder visible to
        // other threads.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache ==
                        null) {
                    componentCache = new ActivityComponentManager(this);

                }
            }

        }
        return componentCache;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // extrasHolder is assigned only when the application is a GeneratedComponentManager. Extras are set
        // only if the holder needs them.
        if (getApplication() instanceof GeneratedComponentManager && (extrasHolder = getComponent().getSavedStateHandleHolder()).isInvalid()) {
            extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extras = extrasHolder;
        if (extras != null) {
            // Drops the extras set in onCreate. extrasHolder may be null if the first condition
            // there failed.
            extras.clear();
        }
    }
}
