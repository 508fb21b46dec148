package app.quavitix;

import com.talratix.guarda.quavitix.ui.QuaviTixActivity;

/**
 * Injection entry point that takes the QuaviTixActivity instance to fill in.
 */
public interface QuaviTixInjector {

    void injectQuaviTixActivity(QuaviTixActivity quaviTixActivity);
}
