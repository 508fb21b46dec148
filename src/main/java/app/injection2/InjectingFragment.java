/*
 * Fragment base that swaps its context for a component context and injects itself once when
 * attached. Both onAttach overloads call super first, so super.getContext() is already set when
 * initializeComponentContext builds the wrapper. They then call injectIfNeeded, so the component
 * context exists before injection. getContext and the attach check share the single
 * componentContext. onGetLayoutInflater builds a separate wrapper for each inflater.
 */
package app.injection2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;


public abstract class InjectingFragment extends ToolbarFragment {

    /**
     * Null until the first attach, then built once and never replaced.
     */
    public ContextWrapper componentContext;

    /**
     * Read at the moment componentContext is built, so it stays false before the first attach.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injection call, so a later attach never injects again,
            // even if this injection throws.
            injected = true;
            // The component must implement FragmentInjector and this must be a ProfileFragment, or
            // these casts throw ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment((ProfileFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and the fix is not disabled, so null is
        // returned. When the fix is disabled, the flag was set during initialization, so the
        // existing wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in its own component context wrapper, so views inflated
        // through it resolve against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If an instance already exists, FragmentComponentManager.findActivity of it must equal the
        // activity passed now. Otherwise the check fails with this message.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt"
                        + " Fragments should not be retained.");
        // The check above runs before this call, so it compares against the wrapper from an
        // earlier attach; on a first attach the field is null and the check passes.
        initializeComponentContext();
        injectIfNeeded();
    }
}
