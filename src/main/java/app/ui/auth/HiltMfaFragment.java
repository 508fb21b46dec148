/*
 * Builds the fragment's Hilt context wrapper once and injects the MFA setup fragment once on
 * attach. getContext and inflated layouts hand out that wrapper instead of the host context, and
 * attaching again to a different activity fails.
 */
package app.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.fragments.ToolbarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment;

/**
 * Base of the MFA setup fragment: injection and context wrapping as in the other login fragments'
 * bases.
 */
public abstract class HiltMfaFragment extends ToolbarFragment {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;

    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting. The cast needs the concrete fragment to be MFASetupFragment.
            injected = true;
            ((MfaSetupInjector) generatedComponent()).injectMfaSetup((MFASetupFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled; otherwise it builds the wrapper
        // on demand and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only the first call builds the wrapper, and it reads the fix flag from the base
            // context of that moment.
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
        // Cloned so views inflated by this fragment get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches, so attaching to another activity trips this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
