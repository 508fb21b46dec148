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

    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    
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
        // Before attach this gives null unless disableGetContextFix is true. After attach every caller
        // receives the component context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    
    public final void initializeComponentContext() {
        // The wrapper is created only once. disableGetContextFix is read from FragmentGetContextFix for the
        // context present at that time.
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
        // Views inflated through this inflater get a new wrapper from
        // FragmentComponentManager.createContextWrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the one already wrapped fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
