package app.home.pendingactions;

import pending.actions.PendingAction;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls AnimatedPendingAction with the stored arguments. changed is passed with its lowest bit
 * set, so 0 becomes 1 and 2 becomes 3.
 */
public final class ShapeLambda implements iK.o {
    public final v0.f_2 colors;
    public final h1.k_2 modifier;
    public final PendingAction shape;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 content;
    public final int changed;

    public ShapeLambda(v0.f_2 colors, h1.k_2 modifier, PendingAction shape, float elevation, Function0 onClick, Function0 content, int changed) {
        this.colors = colors;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        PendingActionsKt.AnimatedPendingAction(this.colors, this.modifier, this.shape, this.elevation, this.onClick, this.content, composer, Bp.h_2.j(this.changed | 1));
        return F_2.a;
    }
}
