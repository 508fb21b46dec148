package app.testimonial.form;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TestimonialHiltActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public TestimonialHiltActivity() {
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new TestimonialInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager()
    {
        // Double-checked locking on componentManagerLock. The volatile field makes the published holder visible to
        // other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager ==
                        null) {
                    componentManager =
                            new ActivityComponentManager(this);

                }
            }

        }
        return this.componentManager;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // savedStateHandleHolder is assigned only when the application is a GeneratedComponentManager. Extras are set
        // only if the holder needs them.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extras = savedStateHandleHolder;
        if (extras != null) {
            // Drops the extras set in onCreate. The null check covers activities where onCreate
            // never assigned savedStateHandleHolder.
            extras.clear();
        }
    }
}
