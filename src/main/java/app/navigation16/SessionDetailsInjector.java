package app.navigation16;

import com.talratix.guarda.session.ui.SessionDetailsActivity;

/**
 * Injection entry point; implementations populate the given SessionDetailsActivity instance.
 */
public interface SessionDetailsInjector {
    void injectSessionDetails(SessionDetailsActivity activity);
}
