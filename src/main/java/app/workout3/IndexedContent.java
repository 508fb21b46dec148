/*
 * Replays a SetProgress call with the captured modifier, index, total, tint and radius. The flags
 * hold only the force bit, so SetProgress always runs. $defaults passes through so SetProgress can
 * substitute its own values for omitted arguments.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import obvera.UiModifier;

public final class IndexedContent implements Function2 {
    public final UiModifier $modifier;
    public final int $index;
    public final int $total;
    public final int $colorTint;
    public final int $radius;
    public final int $defaults;

    public IndexedContent(UiModifier modifier, int i, int i2, int i3, int i4, int i5, int i6) {
        this.$modifier = modifier;
        this.$index = i;
        this.$total = i2;
        this.$colorTint = i3;
        this.$radius = i4;
        this.$defaults = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int differentBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep constructor order, with the composer and the two flag words last.
        SetProgressKt.SetProgress(this.$modifier, this.$index, this.$total, this.$colorTint, this.$radius, composer, differentBits, this.$defaults);
        return Unit.INSTANCE;
    }
}
