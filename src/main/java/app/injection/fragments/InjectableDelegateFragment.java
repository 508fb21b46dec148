package app.injection.fragments;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


/**
 * Works like {@link InjectableFragment}, but injects itself through {@link ActivityInjector}.
 */
public abstract class InjectableDelegateFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The lazily created component manager.
     */
    public volatile FragmentComponentManager componentManager;
    /** The lock for creating the component. */
    public final Object componentManagerLock = new Object();
    /**
     * This is set before the injector runs, so a later attach through either onAttach overload
     * does not inject again.
     */
    public boolean injected = false;
    /** If true, getContext returns the wrapper even when the fragment has no context yet. */
    public boolean disableGetContextFix;
    /**
     * The wrapper around this fragment's context that getContext returns.
     */
    public ContextWrapper componentContext;

    public InjectableDelegateFragment() {
        super();
    }
    public InjectableDelegateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the published manager visible across threads, and
        // the lock ensures it is created only once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Creates the context wrapper on first use. */
    public final void initializeContext() {
        if (componentContext == null) {
            // The wrapper is built once from the base context, and disableGetContextFix is fixed at
            // that moment.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment the first time it is called.
     */
    public void injectIfNeeded() {
        // Subclasses must be a ToolbarFragment, or the cast in the inject call throws.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((ToolbarFragment) this);
        }
    }

    /**
     * Fragment methods
     */
    @Nullable
    @Override
    public Context getContext() {
        // Before attach this returns null unless disableGetContextFix is set. Otherwise it returns
        // the wrapper, never the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        final ContextWrapper thisHiltWrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must come from the
        // activity the existing wrapper holds.
        final boolean states = thisHiltWrapper == null || FragmentComponentManager.findActivity(thisHiltWrapper) == activity;
        final String msg = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(
                states,
                msg);

        // The wrapper is created before injection runs.
        initializeContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initializeContext();
        injectIfNeeded();
    }
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
