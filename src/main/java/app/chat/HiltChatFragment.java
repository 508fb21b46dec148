/*
 * Hilt base for ChatFragment: it replaces the fragment's context with a component context wrapper
 * and injects the fragment once through the generated component. Both onAttach overloads call
 * super first, then build the wrapper and inject. Whichever overload runs first does the work, and
 * the injected flag turns the later one into a no-op. getContext returns the wrapper, while
 * onGetLayoutInflater hands out an inflater bound to a separate wrapper.
 */
package app.chat;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment;

public abstract class HiltChatFragment extends ToolbarFragment {

    /**
     * Built once by initializeComponentContext from super.getContext(); stays null until that
     * method first runs.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the base context at the same moment the wrapper is built; it is false before that,
     * which is why getContext can return null early on.
     */
    public boolean disableGetContextFix;

    /**
     * Set before the injector call, so injection is attempted at most once even if that call
     * throws.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ChatFragmentInjector) generatedComponent()).injectChatFragment((ChatFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and disableGetContextFix was false. Otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Once componentContext is set, later calls return without change; the flag is only read
     * alongside the first wrapper.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own wrapper from FragmentComponentManager.createContextWrapper
        // around the parent inflater, separate from componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // Passes when no wrapper exists yet or the existing one belongs to this activity; a
        // wrapper built for another activity fails with the message shown.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
