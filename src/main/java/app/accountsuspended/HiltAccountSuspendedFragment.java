/*
 * Gives an account-suspended toolbar fragment one-time dependency injection. On attach it wraps
 * the host context through FragmentComponentManager, then hands itself, cast to
 * AccountSuspendedFragment, to the SuspendedFragmentInjector taken from generatedComponent().
 * getContext and the layout inflater return wrapped contexts instead of the raw host one. Both
 * onAttach overloads run the same build-then-inject sequence, and the null check and the injected
 * flag make repeated attaches do nothing.
 */
package app.accountsuspended;

import com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment;

public abstract class HiltAccountSuspendedFragment extends app.injection.fragments.ToolbarFragment {
    /**
     * Built once on the first attach and kept afterwards; the Activity overload of onAttach
     * compares its activity with this wrapper.
     */
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before the injector call, so a second attach never injects again.
     */
    public boolean injected = false;

    /**
     * Handles the Hilt injection.
     */
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SuspendedFragmentInjector) generatedComponent())
                    .injectFragment(
                            (AccountSuspendedFragment) this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only while there is no super context and disableGetContextFix was never set.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads disableGetContextFix; later calls leave
        // both as they are.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        // Runs first so super.getContext() has a value when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own new wrapper rather than componentContext.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Fails on a repeat attach whose activity differs from the one tied to the existing
        // componentContext.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
