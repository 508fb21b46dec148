/*
 * Gives a fragment Hilt injection through a component-aware context. Both onAttach overloads build
 * a context wrapper once and inject once, and the Activity overload first checks that any existing
 * wrapper belongs to the same activity. getContext returns the wrapper, and inflaters are cloned
 * with a wrapper so inflated views see the component context.
 */
package app.pin;

import app.injection.fragments.ToolbarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PinSetBaseFragment extends ToolbarFragment {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The injected flag stops a second injection when both onAttach overloads run. The cast to
     * NewPinSetFragment throws for any other subclass.
     */
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PinSetFragmentInjector) generatedComponent()).injectPinSetFragment((NewPinSetFragment) this);
        }
    }

    /**
     * The wrapper and the fix flag are read together, once; later calls keep both even after a new
     * attach.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no host context, null is returned unless the fix is disabled, in
        // which case the wrapper is built or reused.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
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
        // Cloning with a wrapper around the inflater makes views inflated through it get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // A wrapper kept from an earlier attach must point at the same activity; otherwise
        // checkState throws with the message shown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
