/*
 * Replays TutorialStepScreens.StepActionButton with a captured enabled state, visibility, title
 * and click callback.
 */
package app.lorralia.visualsignals;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class IconLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final String title;
    public final Function0 onClick;
    public final int icon;
    /**
     * The constructor order (icon, title, onClick, enabled, visible) differs from the order used
     * in the call (enabled, visible, title, onClick).
     */
    public IconLambda(int icon, String title, Function0 onClick, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
        this.title = title;
        this.onClick = onClick;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the changed int in p2 is unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        String title = this.title;
        Function0 onClick = this.onClick;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.icon | 1);
        // onClick is only handed on; invoke never calls it.
        TutorialStepScreens.StepActionButton(enabled, visible, title, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
