/*
 * Cast target of generatedComponent() used to inject a LokiBilateralIntroductionActivity once its
 * context is available.
 */
package app.loki.introduction;

import com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity;

public interface LokiBilateralIntroductionInjector {

    public abstract void injectActivity(LokiBilateralIntroductionActivity activity);
}
