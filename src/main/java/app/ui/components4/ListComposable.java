/*
 * Holds the arguments of StarRatingKt.StarRating (a rating, a maximum, a color, spacing, a star
 * size, a list, an enabled flag and a change callback) and calls it again on the Composer invoke
 * receives.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import function.Function1;

public final class ListComposable implements Function2 {
    public final float starSize;
    public final int changed;
    public final Function1 onRatingChanged;
    public final List items;
    public final Modifier modifier;
    /**
     * rating, maxRating and spacing are all ints forwarded by position as the second, third and
     * fifth arguments, so the constructor argument order must match.
     */
    public final int rating;
    public final long color;
    public final boolean enabled;
    public final int maxRating;
    public final int spacing;

    public ListComposable(Modifier modifier2, int i2, int i3, long j2, int i4, float f, List list, boolean flag, Function1 function1, int i5) {
        this.modifier = modifier2;
        this.rating = i2;
        this.maxRating = i3;
        this.color = j2;
        this.spacing = i4;
        this.starSize = f;
        this.items = list;
        this.enabled = flag;
        this.onRatingChanged = function1;
        this.changed = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1 = this.onRatingChanged;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        List list = this.items;
        int i2 = this.changed;
        // changed | 1 sets the lowest flag bit, so 16 becomes 17, before updateChangedFlags
        // adjusts it.
        StarRatingKt.StarRating(this.modifier, this.rating, this.maxRating, this.color, this.spacing, this.starSize, list, this.enabled, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }
}
