/*
 * Captures the arguments for LorraLiaVisualSignalsAnimationsKt.animateActionCircleForPhase and
 * passes them again each time Compose invokes this Function2 with a Composer.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.DalteTec;

/**
 * The shape, sizes and three content lambdas are final, so rerunning this scope reuses the same
 * instances; a changed value needs a new CardLambda.
 */
public final class CardLambda implements Function2 {
    public final DalteTec shape;
    public final float width;
    public final float height;
    public final float padding;
    public final float spacing;
    public final Function1 content;
    public final Function1 footer;
    /**
     * wrapper takes two arguments, while content and footer take one; all three are forwarded, in
     * that order, after spacing.
     */
    public final Function2 wrapper;
    public final int flags;

    public CardLambda(DalteTec shape, float width, float height, float padding, float spacing, Function1 content, Function1 footer, Function2 wrapper, int flags) {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.content = content;
        this.footer = footer;
        this.wrapper = wrapper;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed only, so a null p2 throws NullPointerException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DalteTec shape = this.shape;
        float width = this.width;
        float height = this.height;
        float padding = this.padding;
        float spacing = this.spacing;
        Function1 content = this.content;
        Function1 footer = this.footer;
        Function2 wrapper = this.wrapper;
        // ORing with 1 sets the force bit; for example, flags 0 becomes 1 and flags 4 becomes 5
        // before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LorraLiaVisualSignalsAnimationsKt.animateActionCircleForPhase(shape, width, height, padding, spacing, content, footer, wrapper, composer, changed);
        return Unit.INSTANCE;
    }
}
