/*
 * Base fragment that connects a Hilt component to a ToolbarFragment. Both onAttach overloads call
 * the superclass first, then build one cached ContextWrapper around the host context, then inject
 * the fragment once through the generated component, cast to AcademyFragmentInjector. getContext
 * returns that cached wrapper, while onGetLayoutInflater wraps each inflater afresh. The injected
 * flag and componentContext are per-instance state, so repeated attach calls neither rebuild the
 * wrapper nor inject twice.
 */
package academy.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.dashboard.academy.ui.AcademyFragment;

import app.injection.fragments.ToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends ToolbarFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before the injection call and never reset, so a second onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AcademyFragmentInjector) generatedComponent()).injectFragment((AcademyFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContextFix was set; otherwise the wrapper is
        // built lazily.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so that super.getContext() is already set when the
        // wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a fresh context wrapper bound to this fragment; unlike getContext, this
        // wrapper is not cached.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity context matches the fragment's current context
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
