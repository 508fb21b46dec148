package app.dashboard.oncall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talratix.guarda.dashboard.oncall.ui.OnCallFragment;

import app.injection.fragments.ToolbarFragment;

/**
 * Fragment base that wraps its context in a wrapper from
 * FragmentComponentManager.createContextWrapper and runs injection once.
 */
public abstract class HiltBaseFragment extends ToolbarFragment {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated calls from both onAttach overloads inject
        // only once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((OnCallFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the earlier check did not mark it
        // initialized. Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The wrapper is created once. Later calls keep the first instance and the first value of
        // disableGetContextFix.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets its own new wrapper around the inflater, not the stored
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes before any wrapper exists. After that, it passes only when
        // FragmentComponentManager.findActivity of the wrapper is this same activity.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectIfNeeded();
    }
}
