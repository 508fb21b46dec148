package feedback.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.fragments.ToolbarFragment;

import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltGenericFeedbackErrorFragment extends ToolbarFragment {
    public ContextWrapper componentManager;
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final void injectIfNeeded() {
        // Both onAttach overloads call this method. The flag limits injection to one pass per
        // instance.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((GenericFeedbackErrorInjector) generatedComponent()).inject((GenericFeedbackErrorFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no host context and injected is false. Otherwise
        // the component manager is created if needed and then returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // The manager is built once. Later calls keep the first manager and the first injected
        // value.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // This requires either that no manager exists yet or that the existing one belongs to this
        // same activity. The message covers the case of a fragment reattached to a different
        // activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
