/*
 * Injection entry point that fills in a MediaSessionActivity; ContextListener calls it for kind 0.
 */
package app.ui.hilt;

import com.talratix.guarda.mind.session.ui.MediaSessionActivity;

public interface MediaSessionInjector {

    void injectMediaSessionActivity(MediaSessionActivity mediaSessionActivity);
}
