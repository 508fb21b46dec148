/*
 * Injects an EnableCameraActivity; the kind 0 context listener calls it behind the injected flag.
 */
package enablecamera;

import com.talratix.guarda.cv.session.ui.enablecamera.EnableCameraActivity;

public interface EnableCameraInjector {
    void injectEnableCameraActivity(EnableCameraActivity enableCameraActivity);
}
