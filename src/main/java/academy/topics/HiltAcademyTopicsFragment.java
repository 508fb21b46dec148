package academy.topics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.academy.ui.topics.AcademyAllTopicsFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAcademyTopicsFragment extends ToolbarFragment {

    public ContextWrapper componentManager6;

    public boolean contextReady;

    public boolean injected = false;

    /**
     * Only the first call creates the wrapper, so the context from the first attach is kept
     * afterwards. contextReady is computed once, together with it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager6 == null) {
            this.componentManager6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set. Otherwise every call
        // returns the same wrapper, not the host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager6;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach on the same instance cannot
        // inject twice.
        if (!this.injected) {
            this.injected = true;
            ((AcademyTopicsInjector) generatedComponent()).injectFragment((AcademyAllTopicsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, or when the wrapper's activity is the one being
        // attached again.
        Preconditions.checkState(this.componentManager6 == null || FragmentComponentManager.findActivity(this.componentManager6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
