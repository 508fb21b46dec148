/*
 * Extends the Sendbird channel fragment with a lazily built Hilt component and one-time field
 * injection. The first onAttach call, through either overload, fills componentContext and then
 * injects the fragment through the FragmentInjector that the component returns. The injected flag
 * stops any later attach from injecting again. getContext, the layout inflater and the default
 * ViewModel factory all go through the same component manager, so the contexts they hand out wrap
 * the host context together with this fragment's component.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.sendbird.uikit.fragments.ChannelFragment;

/**
 * Channel fragment base that creates its injection component lazily and injects the
 * concrete fragment once it is attached.
 */
public abstract class HiltChannelFragment extends ChannelFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second null check under the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null unless disableGetContextFix was set when the component
        // context was created.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            // Here the wrapper is created on demand, so callers get the component-wrapped context
            // rather than the host's own context.
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested from this fragment can come from
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once: after the first call componentContext is non-null, so both fields keep
        // the values read from the first attach context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();

        // The flag is set before injecting, so a later onAttach through either overload never
        // injects twice. The cast requires the concrete subclass to be a ChatFragment2, or it
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ChatFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater's own context and carries this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. Reattaching to
        // a different activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ChatFragment2) this);
        }
    }
}
