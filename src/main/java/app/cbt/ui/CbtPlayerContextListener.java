package app.cbt.ui;

import com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity;

import h.i_2;

/**
 * Registered in the HiltCbtFullscreenPlayerActivity constructor, so it exists before any
 * context-available callback can fire.
 */
public final class CbtPlayerContextListener implements j.b_2 {
    public final HiltCbtFullscreenPlayerActivity activity;

    public CbtPlayerContextListener(HiltCbtFullscreenPlayerActivity hiltCbtFullscreenPlayerActivity) {
        this.activity = hiltCbtFullscreenPlayerActivity;
    }

    @Override
    public final void a(i_2 component) {
        HiltCbtFullscreenPlayerActivity hiltCbtFullscreenPlayerActivity = this.activity;
        if (!hiltCbtFullscreenPlayerActivity.injected) {
            // Setting the flag first means a repeated callback cannot inject a second time.
            hiltCbtFullscreenPlayerActivity.injected = true;
            ((CbtFullscreenPlayerInjector) hiltCbtFullscreenPlayerActivity.b()).inject((CbtFullscreenPlayerActivity) hiltCbtFullscreenPlayerActivity);
        }
    }
}
