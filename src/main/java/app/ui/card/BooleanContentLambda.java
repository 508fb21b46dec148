/*
 * Holds the arguments of one PriroVelContent call so Compose can replay it when its scope
 * restarts. The constructor stores its third, fourth and fifth values as flags, number and total,
 * and invoke passes them back in that same order.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class BooleanContentLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final int total;
    public final int flags;
    public final int number;
    public final boolean isActive;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed mask comes from the fixed constant 196609 rather than a stored field, so
        // every instance passes the same flags.
        PriroVelComposables.PriroVelContent(this.modifier, this.enabled, this.flags, this.number, this.total, this.isActive, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }

    public BooleanContentLambda(Modifier recordStats, boolean enabled, int flags, int orientation, int flags2, boolean isActive, int i) {
        this.modifier = recordStats;
        this.enabled = enabled;
        this.flags = flags;
        this.number = orientation;
        this.total = flags2;
        this.isActive = isActive;
    }
}
