/*
 * Base fragment that swaps in a component-aware context and injects dependencies once, when the
 * fragment attaches. Both onAttach overloads first create the context wrapper and then call
 * injectIfNeeded. The injected flag stops later calls from injecting again. getContext and
 * onGetLayoutInflater both hand out FragmentComponentManager wrappers, so callers get a wrapped
 * context rather than the raw host context.
 */
package login.clientselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;


import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment;

public abstract class InjectableFragment extends ToolbarFragment {
    /**
     * Created on the first attach or getContext call that finds it null; this class never clears
     * it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before inject runs, so any further call, including one made during injection, returns
     * early.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((ClientSelectionFragment) this);
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. disableGetContextFix is set only when the wrapper is created, so
        // once it is true the wrapper is returned even if super's context is null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The disable flag is read at the same moment, from the same context the wrapper was
            // built on.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapped context, so inflated views receive the wrapper
        // instead of the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach, with a null wrapper, always passes. A later attach to a different
        // activity while an earlier wrapper exists fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
