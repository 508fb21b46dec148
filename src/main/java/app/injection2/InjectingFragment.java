package app.injection2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;


/**
 * Base class that injects the fragment once it is attached. injectIfNeeded casts this to
 * ProfileFragment, so any other subclass fails with ClassCastException on attach.
 */
public abstract class InjectingFragment extends ToolbarFragment {

    public ContextWrapper componentManager10;

    public boolean disableGetContextFix2;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting. Both onAttach overloads call this, so the second
            // call does nothing.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment((ProfileFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null. It never builds a wrapper
        // around a null context.
        if (super.getContext() == null && !disableGetContextFix2) {
            return null;
        }
        initComponentManager();
        return componentManager10;
    }

    public final void initComponentManager() {
        // Built at most once, so later calls keep the first instance and its flag.
        if (componentManager10 == null) {
            componentManager10 =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix2 =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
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
        ContextWrapper componentManager = componentManager10;
        // If an instance already exists, FragmentComponentManager.c of it must equal the activity passed now. Otherwise
        // the check fails with this message.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt"
                        + " Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
