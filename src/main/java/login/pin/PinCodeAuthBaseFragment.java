/*
 * Sets up Hilt for a fragment. On attach, it builds a component-aware context wrapper once and
 * then injects the fragment once through PinCodeAuthInjector. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapper. The onAttach(Activity) overload also
 * checks that the fragment is not reattached to a different activity.
 */
package login.pin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.login.ui.authentication.pin.PinCodeAuthenticationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PinCodeAuthBaseFragment extends ToolbarFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards injectIfNeeded so inject runs at most once, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PinCodeAuthInjector) generatedComponent()).inject((PinCodeAuthenticationFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and disableGetContextFix is false; otherwise returns the
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built once, so later calls keep the first wrapper and the first disableGetContextFix result.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Order matters: the wrapper is built from super.getContext(), which super.onAttach sets,
        // and injection comes after the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built from the inflater on every call; componentContext is not reused
        // here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A null wrapper means a first attach and passes. Otherwise, the wrapper's activity must
        // be the one now attaching, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
