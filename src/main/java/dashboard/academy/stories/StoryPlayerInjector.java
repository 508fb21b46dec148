/*
 * Contract the component value must meet for ActivityInjectListener variant 0 to inject an
 * AcademyStoryPlayerActivity.
 */
package dashboard.academy.stories;

import com.talratix.guarda.dashboard.academy.ui.stories.AcademyStoryPlayerActivity;

public interface StoryPlayerInjector {
    void inject(AcademyStoryPlayerActivity activity);
}
