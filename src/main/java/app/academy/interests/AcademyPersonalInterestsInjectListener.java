/*
 * Injects an AcademyPersonalInterestsBaseActivity the first time its context becomes available, by
 * casting the activity's component to the injector interface.
 */
package app.academy.interests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.dashboard.academy.ui.interests.AcademyPersonalInterestsActivity;

public final class AcademyPersonalInterestsInjectListener implements OnContextAvailableListener {
    public final AcademyPersonalInterestsBaseActivity activity;

    public AcademyPersonalInterestsInjectListener(AcademyPersonalInterestsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AcademyPersonalInterestsBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject runs, so a later context event skips injection; the
            // cast requires the activity to be an AcademyPersonalInterestsActivity.
            activity.injected = true;
            ((AcademyPersonalInterestsInjector) activity.get()).inject((AcademyPersonalInterestsActivity) activity);
        }
    }
}
