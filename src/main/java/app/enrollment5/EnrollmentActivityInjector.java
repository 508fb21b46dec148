/*
 * Declares the single call that injects dependencies into an enrollment activity.
 */
package app.enrollment5;

import com.talratix.guarda.enrollment.ui.EnrollmentActivity;

public interface EnrollmentActivityInjector {
    void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity);
}
