/*
 * Implemented by the activity component so InjectableActivity can inject a LearnMoreActivity.
 */
package ui.injection;

import com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity;

public interface LearnMoreInjector {

    void injectLearnMore(LearnMoreActivity learnMoreActivity);

}
