/*
 * Performs Hilt member injection for an activity the first time its context becomes available,
 * guarded by the activity's injected flag so that repeated notifications do nothing. The only
 * handled variant, 0, casts the activity to HiltBaseActivity and PrescriptionActivity and casts
 * its generated component to PrescriptionActivityInjector.
 */
package ui.base.hilt;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.move.prescription.ui.PrescriptionActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    // 0: prescription activity. The contact support activity's variant (HiltActivityBase's 1) stands in
    // InjectOnContextListenerOtherJobs until that activity is built.
    public final int variant;
    public final BaseComposeActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        // Any variant other than 0 falls through the switch with no action.
        switch (this.variant) {
            case 0:
                HiltBaseActivity owner = (HiltBaseActivity) this.activity;
                // Setting injected before injecting means any later callback skips injection.
                if (!owner.injected) {
                    owner.injected = true;
                    ((PrescriptionActivityInjector) owner.generatedComponent()).injectPrescription((PrescriptionActivity) owner);
                }
                break;
        }
    }

    public InjectOnContextListener(BaseComposeActivity baseComposeActivity, int variant) {
        this.variant = variant;
        this.activity = baseComposeActivity;
    }
}
