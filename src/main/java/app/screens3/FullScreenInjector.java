/*
 * Contract that ActivityInjectionListener casts the component to when it injects a
 * FullScreenWebViewActivity.
 */
package app.screens3;

import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity;

public interface FullScreenInjector {
    void injectActivity(FullScreenWebViewActivity activity);
}
