/*
 * Adds one-time injection to the PIN-mismatch toolbar fragment. Attaching builds a
 * FragmentComponentManager context wrapper around the host context, then passes the fragment, cast
 * to PinCodesNotMatchFragment, to the PinCodesNotMatchFragmentInjector obtained from
 * generatedComponent(). getContext returns that wrapper, and each layout inflater is cloned into a
 * new wrapper. Either onAttach overload creates the wrapper before injecting, and repeated
 * attaches skip both steps.
 */
package app.pin.notmatch;

import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPinCodesNotMatchFragment extends app.injection.fragments.ToolbarFragment {

    public android.content.ContextWrapper componentContext;
    /**
     * Captured from FragmentGetContextFix when the wrapper is first built; while true, getContext
     * returns the wrapper even if super.getContext() is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Injects fragment.
     */
    @Override
    public final void injectIfNeeded() {
        // Because the flag is set before injectFragment runs, a failure during injection is not
        // retried on the next attach.
        if (!injected) {
            injected = true;
            ((PinCodesNotMatchFragmentInjector) generatedComponent())
                    .injectFragment((PinCodesNotMatchFragment) this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only before attach, when neither a super context nor disableGetContextFix
        // exists.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        // Calling super first gives super.getContext() a value for the wrapper built on the next
        // line.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a fresh instance each time rather than reusing componentContext.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // If an earlier attach already built componentContext, the new activity must match it or
        // this check fails.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Reached only after the state check passes, so a wrapper kept from an earlier attach
        // belongs to this same activity.
        initializeComponentContext();
        injectIfNeeded();
    }
}
