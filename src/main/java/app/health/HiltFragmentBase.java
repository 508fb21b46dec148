/*
 * Gives the fragment a context wrapped with its Hilt component and injects it once, on the first
 * attach. Both onAttach overloads build the wrapper and inject. getContext and the layout inflater
 * hand out that wrapper, so views and lookups see the component. The injected flag and the
 * one-time wrapper are the shared state that keeps repeated attaches from injecting twice.
 */
package app.health;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;

/**
 * The Move discovery tab's Hilt base: it injects the fragment through the component's
 * MoveDiscoveryFragmentInjector once a context is attached, as BaseMoveHomeFragment does for the Move home.
 */
public abstract class HiltFragmentBase extends ToolbarFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the injection call, so later attaches skip it; if injection throws, it is not
        // tried again.
        this.injected = true;
        ((MoveDiscoveryFragmentInjector) generatedComponent()).injectDiscoveryFragment((MoveDiscoveryFragment) this);
    }

    public final void initializeComponentContext() {
        // Built only on the first call; later calls reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While unattached, with the fix on, this returns null as a plain fragment would.
        // Otherwise it returns the cached wrapper, which is not cleared on detach.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater puts the component wrapper under every view this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A wrapper made for an earlier activity makes attaching to a different activity fail
        // here; a first attach or the same activity passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
