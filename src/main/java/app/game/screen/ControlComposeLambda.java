/*
 * Captures ten values for ContentCardKt.ContentCard and repeats that call with the Composer passed
 * to invoke. Fields map to call arguments in declaration order; changed feeds the change mask and
 * extra is passed unchanged as the final argument.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ControlComposeLambda implements Function2 {
    public final Modifier state;
    public final int index;
    public final Integer count;
    public final int flags;
    public final float scale;
    public final float rotation;
    public final Function2 content;
    public final Function0 onClick;
    public final int changed;
    public final int extra;

    /**
     * Parameters are stored by position, not by name; the third is a boxed Integer, so count may
     * hold null and is forwarded as is.
     */
    public ControlComposeLambda(Modifier field, int edgeAmount, Integer padding, int secondThreshold, float initialRotation, float bumpRotation, Function2 logic, Function0 select, int speed, int access) {
        this.state = field;
        this.index = edgeAmount;
        this.count = padding;
        this.flags = secondThreshold;
        this.scale = initialRotation;
        this.rotation = bumpRotation;
        this.content = logic;
        this.onClick = select;
        this.changed = speed;
        this.extra = access;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 before updateChangedFlags, e.g. 8 becomes 9, while extra goes
        // through as it was stored.
        ContentCardKt.ContentCard(this.state, this.index, this.count, this.flags, this.scale, this.rotation, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
        return Unit.INSTANCE;
    }
}
