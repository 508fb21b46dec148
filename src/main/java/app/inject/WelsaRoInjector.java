/*
 * Component contract for injecting dependencies into a WelsaRoActivity.
 */
package app.inject;

import com.talratix.guarda.cv.session.ui.welsaro.WelsaRoActivity;

public interface WelsaRoInjector {

    void injectWelsaRo(WelsaRoActivity activity);
}
