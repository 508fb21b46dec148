/*
 * Replays SessionButtons.ThrottledButton with a captured caption, Modifier, B0.h_2 value, float,
 * two longs and Function0 each time Compose invokes it with a Composer and a Number. The changed
 * flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1). The defaults mask given to the
 * constructor is passed through untouched as the last argument.
 */
package app.sessionsetup;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledButtonLambda implements Function2 {
    public final Modifier $arcColor;
    public final B0.h_2 $arcRotation;
    public final float $arcWidth;
    public final int $caption;
    public final Function0 $onClick;
    public final long $throttleMilliseconds;
    public final long $throttleTime;

    /**
     * throttleTime and throttleMilliseconds are both longs forwarded in this order, so a call site
     * that swaps them still compiles; $arcColor holds a Modifier despite its name.
     */
    public ThrottledButtonLambda(int caption, Modifier arcColor, B0.h_2 arcRotation, float arcWidth, long throttleTime, long throttleMilliseconds, Function0 onClick, int changed, int defaults) {
        this.$caption = caption;
        this.$arcColor = arcColor;
        this.$arcRotation = arcRotation;
        this.$arcWidth = arcWidth;
        this.$throttleTime = throttleTime;
        this.$throttleMilliseconds = throttleMilliseconds;
        this.$onClick = onClick;
        this.$$default = defaults;
    }

    public final int $$default;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionButtons.ThrottledButton(this.$caption, this.$arcColor, this.$arcRotation, this.$arcWidth, this.$throttleTime, this.$throttleMilliseconds, this.$onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}
