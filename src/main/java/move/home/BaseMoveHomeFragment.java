package move.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment2.FragmentContextFix;

import app.game.components.SessionUtilsKt;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.move.dashboard.home.ui.MoveHomeFragment;

/**
 * Both onAttach overloads build the component manager before injecting, so inject already has a
 * context.
 */
public abstract class BaseMoveHomeFragment extends ToolbarFragment {
    public oI.h_2 componentManager;
    public boolean componentReady;
    public boolean injected = false;

    @Override // app.injection.fragments.ToolbarFragment
    public final void injectIfNeeded() {
        // injected keeps inject to a single run, although both onAttach overloads call it.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MoveHomeFragmentInjector) generatedComponent()).inject((MoveHomeFragment) this);
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new oI.h_2(super.getContext(), this);
            // componentReady is read once, when the manager is first built.
            this.componentReady = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while super has no context and componentReady is false. Otherwise it
        // returns componentManager in place of the platform context.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a new oI.h_2 built from it and this fragment.
        return inflater.cloneInContext(new oI.h_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oI.h_2 componentManager = this.componentManager;
        // Fails when a manager already exists whose oI.e_2.c value is a different activity, the
        // re-attach the message describes.
        SessionUtilsKt.requireState(componentManager == null || oI.e_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
