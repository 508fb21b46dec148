/*
 * Hilt base for the channel fragment subclass, built on BaseScreenFragment. It replaces the
 * fragment's context with a component context wrapper and injects dependencies once through the
 * generated component, cast to this package's injector interface. Either onAttach overload calls
 * super first, then builds the wrapper and injects. The injected flag makes the later call a
 * no-op, and onGetLayoutInflater binds each inflater to its own wrapper.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.BaseScreenFragment;

import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment;

public abstract class HiltSendBirdChannelFragment extends BaseScreenFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Flipped before the injector runs, so a throwing injection is not retried on the next attach.
     */
    public boolean injected = false;

    /**
     * i is handed straight to BaseScreenFragment; this class does not read it.
     */
    public HiltSendBirdChannelFragment(int i) {
        super(i);
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((SendBirdChannelInjector) generatedComponent()).injectSendBirdChannelFragment((SendBirdChannelFragment) this);
        }
    }

    public final void initializeComponentContext() {
        // The wrapper and disableGetContextFix are fixed on first use and are not refreshed when the
        // base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the base context is missing and disableGetContextFix is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so the wrapper is built around the newly attached base
        // context.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the parent inflater in a new wrapper instead of reusing
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // Passes when no wrapper exists yet or the existing one belongs to this activity; a
        // re-attach to another activity fails with the message shown.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
