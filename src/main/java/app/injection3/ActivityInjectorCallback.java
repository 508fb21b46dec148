/*
 * Defers dependency injection of an activity until its host context is available, then injects it
 * through its own component. The int index picks which of four activity base types the owner is
 * cast to and which injector method is called; InjectableActivity registers itself with 0. Each
 * branch checks and sets the owner's injected flag before calling the injector, so later context
 * callbacks do nothing. The owner's get() result is cast to the matching injector interface, so
 * the owner's component must implement it.
 */
package app.injection3;

import academy.fullscreen.FullscreenPlayerInjector;
import activity.AppActivity;
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;
import com.talratix.guarda.cv.ui.EndOfExerciseActivity;
import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeActivity;
import com.talratix.guarda.wearable.common.ui.WearableActivity;
import contextaware.ContextAvailableListener;
import tortato.TortaToCodeActivityBase;
import tortato.TortaToCodeActivityInjector;
import host.HostContext;
import wearable.InjectableWearableActivity;
import wearable.WearableActivityInjector;

/**
 * Injects the owning activity once its context becomes available; {@code index} selects the activity kind.
 */
public final class ActivityInjectorCallback implements ContextAvailableListener
{
    /**
     * 0 is end-of-exercise, 1 is wearable and 2 is the fullscreen player; any other value falls to
     * the TortaToCode branch, so the index must match the owner's real type or the cast throws
     * ClassCastException.
     */
    public final int index;
    public final AppActivity owner;
    
    public ActivityInjectorCallback(final AppActivity owner, final int index) {
        this.index = index;
        this.owner = owner;
    }
    
    @Override
    public final void onContextAvailable(final HostContext context) {
        switch (this.index) {
            case 0: {
                final InjectableActivity injectableActivity = (InjectableActivity)this.owner;
                // The flag is set before injecting, so if the injector throws, the activity stays
                // marked injected and is not retried.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((EndOfExerciseInjector)injectableActivity.get()).injectEndOfExercise((EndOfExerciseActivity)injectableActivity);
                }
                return;
            }
            case 1: {
                final InjectableWearableActivity wearableActivity = (InjectableWearableActivity)this.owner;
                if (!wearableActivity.injected) {
                    wearableActivity.injected = true;
                    ((WearableActivityInjector)wearableActivity.get()).injectWearableActivity((WearableActivity)wearableActivity);
                }
                return;
            }
            case 2: {
                final academy.fullscreen.InjectableActivity injectableActivity = (academy.fullscreen.InjectableActivity)this.owner;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((FullscreenPlayerInjector)injectableActivity.get()).injectFullscreenPlayer((AcademyFullscreenPlayerActivity)injectableActivity);
                }
                return;
            }
            default: {
                final TortaToCodeActivityBase tortaToCodeActivityBase = (TortaToCodeActivityBase)this.owner;
                if (!tortaToCodeActivityBase.injected) {
                    tortaToCodeActivityBase.injected = true;
                    ((TortaToCodeActivityInjector)tortaToCodeActivityBase.get()).injectTortaToCode((TortaToCodeActivity)tortaToCodeActivityBase);
                }
                return;
            }
        }
    }
}
