/*
 * Implemented by the activity's component and called once per CV session activity.
 */
package app.camera;

import com.talratix.guarda.cv.session.ui.base.CVSessionActivity;

public interface CVSessionInjector {
    void injectSession(CVSessionActivity activity);
}
