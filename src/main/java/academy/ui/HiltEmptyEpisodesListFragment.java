/*
 * Wraps the fragment's context in a Hilt component context and injects the fragment's dependencies
 * once, when it is attached. Both onAttach overloads build the shared componentContext on first
 * use and then call injectIfNeeded, whose injected flag stops a second injection. getContext hands
 * out that wrapper instead of the host context, and each layout inflater is cloned with a wrapper
 * of its own. Reattaching to a different activity fails the state check.
 */
package academy.ui;

import app.injection.fragments.ToolbarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for EmptyEpisodesListFragment.
 */
public abstract class HiltEmptyEpisodesListFragment extends ToolbarFragment {
    /**
     * Created once in initializeComponentContext and kept for the fragment's lifetime, so later
     * attaches reuse it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;


    @Override
    public final void injectIfNeeded() {
        // The flag is set before inject runs, so a later call from either onAttach overload
        // returns at once. The cast needs this object to be an EmptyEpisodesListFragment, or it
        // throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((EmptyEpisodesListInjector) generatedComponent()).inject((EmptyEpisodesListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and disableGetContextFix has never been
        // set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Because of this null check, the wrapper and the fix flag are both taken from the first
        // context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the inflater holding a new context wrapper built from the original
        // inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when a wrapper from an earlier attach belongs to another activity. A first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
