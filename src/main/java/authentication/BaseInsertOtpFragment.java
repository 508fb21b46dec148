package authentication;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;

import app.injection.fragments.ToolbarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment;

/**
 * Base of the one-time-code fragment: injection and context wrapping as in the other login
 * fragments' bases, and the hook that receives the SMS consent screen's result.
 */
public abstract class BaseInsertOtpFragment extends ToolbarFragment {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;

    public boolean injected = false;

    /** Receives the result of the activity the fragment started; does nothing by default. */
    public void handleActivityResult(ActivityResult activityResult) {
    }

    /** The result of an activity the fragment's navigation started for a result (the change of MFA method). */
    @Override
    public void onActivityResult(ActivityResult activityResult) {
        handleActivityResult(activityResult);
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((InsertOtpInjector) generatedComponent()).injectInsertOtp((InsertOTPFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
