/*
 * Cast target for the activity's generated component. Its one method fills a
 * CbtFullscreenPlayerActivity's dependencies.
 */
package app.cbt.ui;

import com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity;

/**
 * Hilt injector for CbtFullscreenPlayer
 */
public interface CbtFullscreenPlayerInjector {
    void inject(CbtFullscreenPlayerActivity cbtPlayerActivity);
}
