package app.pin;

import app.injection.fragments.ToolbarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PinSetBaseFragment extends ToolbarFragment {
    public android.content.ContextWrapper fragmentComponentManager;
    public boolean contextInitialized;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            // The cast requires this to be a NewPinSetFragment; any other subclass throws
            // ClassCastException.
            injected = true;
            ((PinSetFragmentInjector) generatedComponent()).injectPinSetFragment((NewPinSetFragment) this);
        }
    }

    public final void ensureComponentManager() {
        // Created once; later attaches reuse it, which is why onAttach(Activity) checks that it
        // still matches.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the context was already initialized.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.fragmentComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.fragmentComponentManager;
        // A first attach, or a reattach to the same activity, passes; attaching to a different
        // activity fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
