/*
 * Declares one method that takes a GenericFeedbackErrorFragment to inject.
 */
package feedback.state;

import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

public interface GenericFeedbackErrorInjector {
    void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment);
}
