/*
 * Injection entry point for a SessionActivity, called from InjectedActivityBaseTwo's context
 * listener.
 */
package app.ui.hilt;

import com.talratix.guarda.mind.session.ui.SessionActivity;

public interface SessionInjector {

    void injectSessionActivity(SessionActivity sessionActivity);
}
