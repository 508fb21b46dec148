package app.hub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import app.injection.fragments.ToolbarFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talratix.guarda.dashboard.hub.ui.hub.HubFragment;

/**
 * Base for the hub fragment. It wraps the host context in a component context wrapper and runs member
 * injection when the fragment attaches.
 */
public abstract class HubFragmentBase extends ToolbarFragment {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    
    public boolean injected = false;
    
    // Members are injected only once, on the first attach.
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((HubFragmentInjector) generatedComponent()).injectHub((HubFragment) this);
        }
    }
    
    @Override
    public final Context getContext() {
        // Before attach this returns null unless disableGetContextFix was set. Otherwise it always hands
        // out the wrapper, not the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    
    public final void initializeComponentContext() {
        // The wrapper is built once per fragment instance, and later attaches reuse it.
        // disableGetContextFix comes from FragmentGetContextFix at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // The inflater is cloned so that views inflated by this fragment get a component context
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the same activity that the existing wrapper holds.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
