/*
 * Restart callback for PhaseBlock: the constructor stores every argument of that call, including a
 * progress model, an item list, a time range, three booleans, two floats and three handlers.
 * Invoke replays PhaseBlock with the composer it receives, in constructor order. Fields are
 * declared in another order, but each is assigned from the parameter of the same name.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.care.model.DraraRoProgressUser;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class TimelineLambda implements Function2 {
    public final boolean enabled;
    /**
     * weight and spacing are separate floats, and each keeps its own position in the PhaseBlock
     * call, weight first.
     */
    public final float weight;
    public final Modifier modifier;
    public final int index;
    public final String title;
    public final String subtitle;
    public final String text;
    public final DraraRoProgressUser model;
    public final List items;
    public final long startTime;
    public final long endTime;
    public final boolean flag;
    public final float spacing;
    public final boolean visible;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 onClick;
    public final int changed;

    public TimelineLambda(Modifier modifier, int index, String title, String subtitle, String text, boolean enabled, DraraRoProgressUser model, List items, long startTime, long endTime, boolean flag, float weight, float spacing, boolean visible, Function1 onLeft, Function1 onRight, Function0 onClick, int ignoredFlags, int changed) {
        this.modifier = modifier;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.model = model;
        this.items = items;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
        this.weight = weight;
        this.spacing = spacing;
        this.visible = visible;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // PhaseBlock takes two masks: the first is always updateChangedFlags(1), and the second is
        // the captured changed through updateChangedFlags without bit 0 set, e.g. changed 6 is
        // sent as updateChangedFlags(6).
        MilestoneViewsKt.PhaseBlock(this.modifier, this.index, this.title, this.subtitle, this.text, this.enabled, this.model, this.items, this.startTime, this.endTime, this.flag, this.weight, this.spacing, this.visible, this.onLeft, this.onRight, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
