/*
 * Context-available callback shared by two activity bases, with variant choosing the path. 0
 * injects an AcademyStoryPlayerActivity through StoryPlayerInjector, and any other value binds a
 * CallActivity through CallActivityAware. Each branch sets the owner's injected flag before
 * calling get(), so injection happens once per activity even if the event fires again.
 */
package dashboard.academy.stories;

import app.ui.base.BaseComposeActivity;
import contextaware.ContextAvailableListener;
import host.ContextHolder;

public final class ActivityInjectListener implements ContextAvailableListener {
    public final int variant;
    public final BaseComposeActivity owner;
    public ActivityInjectListener(BaseComposeActivity owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ContextHolder context) {
        switch (variant) {
            case 0: {
                // For variant 0 the owner must be an InjectableBaseActivity, which is how that
                // class's constructor registers this listener.
                InjectableBaseActivity activity = (InjectableBaseActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((StoryPlayerInjector)
                            activity.get()).inject(
                            (com.talratix.guarda.dashboard.academy.ui.stories.AcademyStoryPlayerActivity) activity);
                }
                break;
            }
            default: {
                app.call.ComponentBaseActivity activity =
                        (app.call.ComponentBaseActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((app.call.CallActivityAware)
                            activity.get()).bindCallActivity(
                            (com.talratix.guarda.call.ui.CallActivity) activity);
                }
                break;
            }
        }
    }
}
