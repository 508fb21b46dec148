/*
 * Re-invokes TutorialStepScreens.TutorialStepContent with nine captured arguments each time
 * Compose calls this Function2 with a Composer.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.DalteTec;
import app.tutorial.TutorialItem;

import kotlin.jvm.functions.Function0;

/**
 * The fields are declared in a different order from the constructor parameters; invoke forwards
 * them in constructor order (colors, elevation, shape, focused), which is the order
 * TutorialStepContent receives them in.
 */
public final class ButtonLambda implements Function2 {

    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final float elevation;
    public final boolean focused;
    public final TutorialItem.Step colors;
    public final DalteTec shape;
    /**
     * onClick and content are only passed on; this class never calls them.
     */
    public final Function0 onClick;
    public final Function0 content;

    public ButtonLambda(boolean enabled, boolean checked, boolean selected, TutorialItem.Step colors, float elevation, DalteTec shape, boolean focused, Function0 onClick, Function0 content, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.focused = focused;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the boxed changed int in p2 is unboxed and then discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean selected = this.selected;
        TutorialItem.Step colors = this.colors;
        float elevation = this.elevation;
        DalteTec shape = this.shape;
        boolean focused = this.focused;
        Function0 onClick = this.onClick;
        Function0 content = this.content;
        // The mask is a fixed 1: only the force bit is set, and every per-argument slot is 0,
        // which Compose reads as uncertain, so the callee compares its arguments itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TutorialStepScreens.TutorialStepContent(enabled, checked, selected, colors, elevation, shape, focused, onClick, content, composer, changed);
        return Unit.INSTANCE;
    }
}
