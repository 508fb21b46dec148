/*
 * Injects an activity's members once, when its context becomes available. Variant 0 treats the
 * activity as an InjectableActivity and injects it through FullScreenInjector. Any other variant
 * treats it as an InjectableReleaseNotesActivity and injects it through ReleaseNotesPresenter. The
 * activity passed in must be the type its variant expects, or the cast fails.
 */
package app.screens3;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.release.notes.ui.ReleaseNotesTranslucentActivity;

import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity;

import context.ContextHolder;

import contextaware.ContextAvailableListener;

import releasenotes.InjectableReleaseNotesActivity;

import releasenotes.ReleaseNotesPresenter;

public final class ActivityInjectionListener implements ContextAvailableListener {
    public final int variant;
    public final BaseComposeActivity activity;

    public ActivityInjectionListener(BaseComposeActivity baseComposeActivity, int i2) {
        this.variant = i2;
        this.activity = baseComposeActivity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(ContextHolder contextHolder) {
        switch (this.variant) {
            case 0:
                InjectableActivity injectableActivity = (InjectableActivity) this.activity;
                if (injectableActivity.injected) {
                    return;
                }
                // The flag is set before injecting, so later context-available events return
                // early. Injection therefore runs at most once per activity instance, even if
                // injectActivity throws.
                injectableActivity.injected = true;
                ((FullScreenInjector) injectableActivity.get()).injectActivity((FullScreenWebViewActivity) injectableActivity);
                return;
            default:
                InjectableReleaseNotesActivity injectableReleaseNotesActivity = (InjectableReleaseNotesActivity) this.activity;
                if (injectableReleaseNotesActivity.injected) {
                    return;
                }
                injectableReleaseNotesActivity.injected = true;
                ((ReleaseNotesPresenter) injectableReleaseNotesActivity.get()).injectActivity((ReleaseNotesTranslucentActivity) injectableReleaseNotesActivity);
                return;
        }
    }
}
