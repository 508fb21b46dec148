package app.pin.notmatch;

import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPinCodesNotMatchFragment extends app.injection.fragments.ToolbarFragment {

    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Injects fragment.
     */
    @Override
    public final void injectIfNeeded() {
        // Marking injected first means a repeat attach never injects a second time.
        if (!injected) {
            injected = true;
            ((PinCodesNotMatchFragmentInjector) generatedComponent())
                    .injectFragment((PinCodesNotMatchFragment) this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only before attach, when neither a super context nor contextReady
        // exists.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // The first context wins. Later calls reuse this instance, and the activity check compares
        // against it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Wraps the inflater in a fresh instance each time rather than reusing componentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // If an earlier attach already built componentManager, the new activity must match it or
        // this check fails.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
