package app.login.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.injection.fragments.ToolbarFragment;

public abstract class BrokenPasswordFragmentBase extends ToolbarFragment {
    public ContextWrapper componentManager;
    public boolean injected;
    public boolean injectionPending = false;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting and never cleared. Both onAttach overloads call this,
        // yet injection happens at most once.
        if (!this.injectionPending) {
            this.injectionPending = true;
            ((BrokenPasswordFragmentInjector) generatedComponent()).injectFragment((BrokenPasswordFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so this returns null unless the flag is set.
        // Otherwise it returns the component manager, not the base context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        // The manager is built once, from the first base context seen.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater request gets a clone wrapped in a new manager, so views inflate with it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The first attach passes because the manager is still null. A later attach to a different
        // activity fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
