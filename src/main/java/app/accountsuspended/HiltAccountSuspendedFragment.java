package app.accountsuspended;

import com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment;

public abstract class HiltAccountSuspendedFragment extends app.injection.fragments.ToolbarFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Handles the Hilt injection.
     */
    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once.
        if (!injected) {
            injected = true;
            ((SuspendedFragmentInjector) generatedComponent())
                    .injectFragment(
                            (AccountSuspendedFragment) this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only while there is no super context and contextReady was never set.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // Built once. Later calls keep the first context, and onAttach(Activity) checks against
        // it.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own new wrapper rather than componentManager.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Fails on a repeat attach whose activity differs from the one tied to the existing
        // componentManager.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
