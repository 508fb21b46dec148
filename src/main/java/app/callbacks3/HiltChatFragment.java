package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;

/**
 * Builds the component context and runs injection on attach. The subclass must be a
 * SwordChatFragment, because injection casts this.
 */
public abstract class HiltChatFragment extends ToolbarFragment {
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first, so super.getContext() is available when the wrapper is built.
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads disableGetContextFix. Later calls keep what
        // was captured then.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting so repeat attaches skip it. If injection throws, the flag stays
            // set and injection is not retried.
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).injectSwordChatFragment((SwordChatFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a component context wrapper built from the base inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach must come from the same activity instance, compared by reference.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
