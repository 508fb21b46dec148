package recoverpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.injection.fragments.ToolbarFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment;

/**
 * Base for the recover password fragment. Injection and context wrapping are the same as in the
 * hub fragment base.
 */
public abstract class RecoverPasswordFragmentBase extends ToolbarFragment {

    public ContextWrapper componentManager;
    public boolean contextReady = false;
    
    public boolean injected = false;
    
    // Members are injected only once, on the first attach.
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((RecoverPasswordInjector) generatedComponent()).injectRecoverPassword((RecoverPasswordFragment) this);
        }
    }
    
    @Override
    public final Context getContext() {
        // Before attach this gives null unless contextReady is true. After attach every caller
        // receives the ComponentManager wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }
    
    public final void initComponentManager() {
        // The manager is created only once. contextReady is read from FragmentContextFix for the
        // context present at that time.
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
        // Views inflated through this inflater resolve a ComponentManager as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the one already wrapped fails this check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
