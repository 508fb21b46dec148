/*
 * Injects a fullscreen player activity's dependencies once, when its context becomes available.
 * HiltCbtFullscreenPlayerActivity registers one instance in its constructor. The listener reads
 * and sets that activity's injected flag, so repeated context callbacks do not inject twice. The
 * cast requires the activity to be a CbtFullscreenPlayerActivity.
 */
package app.cbt.ui;

import com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CbtPlayerContextListener implements OnContextAvailableListener {
    public final HiltCbtFullscreenPlayerActivity activity;

    public CbtPlayerContextListener(HiltCbtFullscreenPlayerActivity hiltCbtFullscreenPlayerActivity) {
        this.activity = hiltCbtFullscreenPlayerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltCbtFullscreenPlayerActivity hiltCbtFullscreenPlayerActivity = this.activity;
        if (!hiltCbtFullscreenPlayerActivity.injected) {
            hiltCbtFullscreenPlayerActivity.injected = true;
            ((CbtFullscreenPlayerInjector) hiltCbtFullscreenPlayerActivity.generatedComponent()).inject((CbtFullscreenPlayerActivity) hiltCbtFullscreenPlayerActivity);
        }
    }
}
