package biometrics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;

public abstract class BaseComposeFragment extends ToolbarFragment {
    public ContextWrapper componentManager;
    public boolean injected;
    public boolean injectionPending = false;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before the injector runs and is never reset. Repeated attaches therefore
        // inject only once.
        if (!this.injectionPending) {
            this.injectionPending = true;
            ((BiometricActivationInjector) generatedComponent()).injectBiometricActivation((BiometricActivationFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag is set. After that, it returns the component
        // manager wrapping the base context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        // Built once, from the first base context. Later attaches reuse it.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        // Each call clones the inflater with a fresh manager, so inflated views see it as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A null manager means this is the first attach. Otherwise, the activity must be the one
        // the manager was built from.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
