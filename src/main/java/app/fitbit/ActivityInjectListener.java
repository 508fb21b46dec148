package app.fitbit;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.nps.ui.NpsActivity;

import app.nps.ComponentBaseActivity;
import app.nps.NpsActivityInjector;

/**
 * Injects the activity it was created for once its context becomes available.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {
    /**
     * Picks the branch in a, and so the type token is cast to. A mismatch throws
     * ClassCastException only when a runs, not at construction.
     */
    public final int tokenId;

    public final ComponentActivity token;

    public ActivityInjectListener(ComponentActivity activity, int tokenId) {
        this.tokenId = tokenId;
        this.token = activity;
    }

    /**
     * Every branch sets injected before calling the injector, so a repeat call for the same
     * activity does nothing. Indices other than 0 to 2 take the NPS path; those three (the Fitbit
     * redirect, the dashboard and the pod serial number) stand in ActivityInjectListenerOtherJobs.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.tokenId) {
            default:
                ComponentBaseActivity componentBaseActivity = (ComponentBaseActivity) this.token;
                if (!componentBaseActivity.injected) {
                    componentBaseActivity.injected = true;
                    ((NpsActivityInjector) componentBaseActivity.generatedComponent()).injectNpsActivity((NpsActivity) componentBaseActivity);
                }
                break;
        }
    }
}
