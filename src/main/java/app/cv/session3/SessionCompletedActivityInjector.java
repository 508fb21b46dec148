/*
 * Called by SessionCompletedInjectionListener, which casts the activity's b() result to this type.
 */
package app.cv.session3;

import com.talratix.guarda.cv.session.ui.sessioncompleted.SessionCompletedActivity;

/** Injection entry point for SessionCompletedActivity. */
public interface SessionCompletedActivityInjector {
    void injectSessionCompletedActivity(SessionCompletedActivity sessionCompletedActivity);
}
