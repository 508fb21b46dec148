package academy.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.dashboard.academy.ui.AcademyFragment;

import app.injection.fragments.ToolbarFragment;

/**
 * Only AcademyFragment may extend this, because injectIfNeeded casts this to AcademyFragment.
 */
public abstract class HiltFragmentBase extends ToolbarFragment {
    public oI.h_2 componentContext;
    public boolean componentInjected;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((AcademyFragmentInjector) generatedComponent()).injectFragment((AcademyFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless componentInjected was set; otherwise the wrapper is
        // built lazily.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new oI.h_2(context, this);
            componentInjected = kI.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a fresh oI.h_2 bound to this fragment; unlike getContext, this
        // wrapper is not cached.
        return inflater.cloneInContext(new oI.h_2(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity context matches the fragment's current context
        Ko.i_2.g(
                componentContext == null || oI.e_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
