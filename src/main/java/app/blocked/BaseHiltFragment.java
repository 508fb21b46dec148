package app.blocked;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment;

import app.injection.fragments.ToolbarFragment;

public abstract class BaseHiltFragment extends ToolbarFragment {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The wrapper is built only once; later calls keep the first wrapper and the
     * disableGetContextFix value read at that time.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach never injects again. The casts
        // throw if generatedComponent() or this has another type.
        if (!this.injected) {
            this.injected = true;
            ((AccountBlockedInjector) generatedComponent()).injectAccountBlockedFragment((AccountBlockedFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless disableGetContextFix is set.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // Rejects attaching to a different activity once a wrapper exists.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
