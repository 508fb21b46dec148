package activation.journey3;

import com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity;

/**
 * ActivityInjectionListener kind 0 casts the component from get() to this type.
 */
public interface UpcomingAppointmentComponent {
    void injectUpcomingAppointment(UpcomingAppointmentActivity activity);
}
