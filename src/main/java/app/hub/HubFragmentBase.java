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

    public ContextWrapper componentManager;
    public boolean contextReady = false;
    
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
        // Before attach this returns null unless contextReady was set. Otherwise it always hands
        // out the wrapper, not the raw context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }
    
    public final void initComponentManager() {
        // The manager is built once per fragment instance, and later attaches reuse it.
        // contextReady comes from FragmentContextFix at that moment.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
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
        // A repeat attach must target the same activity that the existing manager wraps.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
