package app.about;

import com.talratix.guarda.topnavigationbar.about.AboutActivity;

/**
 * Receives the AboutActivity that is to be injected.
 */
public interface AboutActivityListener {
    void bindAbout(AboutActivity activity);
}
