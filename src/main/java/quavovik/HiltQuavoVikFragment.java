/*
 * Base fragment that gives QuavoVikFragment Hilt injection. On attach it builds one component
 * context wrapper around the host context and injects the fragment once, then returns that wrapper
 * from getContext and wraps every layout inflater. The injected and componentContext fields make
 * both steps idempotent across repeated attach calls. The Activity overload of onAttach also
 * rejects attaching to a different activity.
 */
package quavovik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.desk.ui.quavovik.QuavoVikFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltQuavoVikFragment extends ToolbarFragment {

    public ContextWrapper componentContext;
    public boolean injected = false;

    // Result of the context-fix check made when the wrapper is created
    public boolean disableGetContextFix;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is raised before inject runs, so a repeated or re-entrant call cannot
            // inject twice. The casts require the concrete fragment to be a QuavoVikFragment and
            // the component to implement QuavoVikFragmentInjector.
            injected = true;
            ((QuavoVikFragmentInjector) generatedComponent()).inject((QuavoVikFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, disableGetContextFix is still false, so a missing base context yields
        // null. Once the check has reported the fix disabled, the existing wrapper is returned
        // even after the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on every call; componentContext is not reused
        // here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // The check passes on first attach, when no wrapper exists yet. initializeComponentContext never
        // rebuilds the wrapper, so a later attach is checked against it.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
