/*
 * Runs one-time dependency injection for one of four activity kinds once the host's context
 * becomes available. The constructor stores a host and a kind number. onContextAvailable casts the
 * host to the base class that the kind expects. If that host's injected flag is still false, it
 * sets the flag and passes the host to the component that the host's get() returns. The flag lives
 * on the host, so a later callback for the same host does nothing.
 */
package activation.journey3;

import editprofile.EditProfileListener;
import editprofile.InjectableActivity;

import com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity;
import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity;
import com.talratix.guarda.move.workout.preview.ui.WorkoutRotatePhoneActivity;
import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity;

import activity.ActivityContext;
import app.hilt.PhoenixChatActivityInjector;
import app.ui.base.BaseComposeActivity;
import app.route.defaults.RotatePhoneActivityInjector;
import app.route.defaults.ComponentHostSavedActivity;
import contextaware.ContextListener;

public final class ActivityInjectionListener implements ContextListener {

    /**
     * Picks the branch: 0, 1 and 2 each have their own case, and every other value, negative ones
     * included, goes to the default branch.
     */
    public final int kind;

    /**
     * Must be an instance of the class that the chosen branch casts to, or onContextAvailable
     * throws ClassCastException.
     */
    public final BaseComposeActivity host;

    /**
     * arg is stored as kind without any check against the handled branches.
     */
    public ActivityInjectionListener(BaseComposeActivity host, int arg) {
        this.kind = arg;
        this.host = host;
    }

    // Injects the host activity once, through the component that matches kind.
    @Override
    public final void onContextAvailable(ActivityContext context) {
        switch (this.kind) {
            case 0: {
                UpcomingAppointmentActivityBase upcomingAppointmentActivityBase = (UpcomingAppointmentActivityBase) this.host;
                if (!upcomingAppointmentActivityBase.injected) {
                    // The flag is set before the inject call, so if that call throws, later
                    // callbacks see true and do not retry.
                    upcomingAppointmentActivityBase.injected = true;
                    ((UpcomingAppointmentComponent) upcomingAppointmentActivityBase.get()).injectUpcomingAppointment((UpcomingAppointmentActivity) upcomingAppointmentActivityBase);
                    return;
                }
                return;
            }
            case 1: {
                InjectableActivity injectableActivity = (InjectableActivity) this.host;
                // This flag belongs to the editprofile InjectableActivity, not the app.hilt class
                // in the next branch with the same simple name.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((EditProfileListener) injectableActivity.get()).onEditProfile((EditProfileActivity) injectableActivity);
                    return;
                }
                return;
            }
            case 2: {
                app.hilt.InjectableActivity injectableActivity2 = (app.hilt.InjectableActivity) this.host;
                if (!injectableActivity2.injected) {
                    injectableActivity2.injected = true;
                    ((PhoenixChatActivityInjector) injectableActivity2.get()).inject((PhoenixChatActivity) injectableActivity2);
                    return;
                }
                return;
            }
            // Example: kind 3 or kind -1 lands here and treats host as a
            // ComponentHostSavedActivity, then as a WorkoutRotatePhoneActivity for the inject
            // call.
            default: {
                ComponentHostSavedActivity injectableActivity3 = (ComponentHostSavedActivity) this.host;
                if (!injectableActivity3.injected) {
                    injectableActivity3.injected = true;
                    ((RotatePhoneActivityInjector) injectableActivity3.get()).inject((WorkoutRotatePhoneActivity) injectableActivity3);
                    return;
                }
                return;
            }
        }
    }
}
