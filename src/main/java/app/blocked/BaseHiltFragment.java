package app.blocked;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment;

import app.injection.fragments.ToolbarFragment;

public abstract class BaseHiltFragment extends ToolbarFragment {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public boolean injected = false;

    /**
     * The wrapper is built only once; later calls keep the first wrapper and the
     * contextFixDisabled value read at that time.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach never injects again. The casts
        // throw if b() or this has another type.
        if (!this.injected) {
            this.injected = true;
            ((AccountBlockedInjector) generatedComponent()).injectAccountBlockedFragment((AccountBlockedFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless contextFixDisabled is set.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Rejects attaching to a different activity once a wrapper exists.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
