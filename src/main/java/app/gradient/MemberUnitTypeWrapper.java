/*
 * Captures a modifier, a packed color, a member unit type and two flag words, and replays
 * MemberIconKt.MemberGlowBackgroundOrDefault with the Composer given to invoke, returning Unit.
 */
package app.gradient;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.member.MemberUnitType;


public final class MemberUnitTypeWrapper implements Function2 {
    /**
     * With the low bit forced on, 2 becomes 3 and 3 stays 3 before the flags update.
     */
    public final int $$changed;
    /**
     * Stored and passed exactly as given; this class never reads or alters its bits.
     */
    public final int $$default;
    public final long $any3DToolColor;
    public final MemberUnitType $memberUnitType;
    public final Modifier $modifier;

    public MemberUnitTypeWrapper(Modifier modifier, long any3DToolColor, MemberUnitType memberUnitType, int changed, int defaults) {
        this.$modifier = modifier;
        this.$any3DToolColor = any3DToolColor;
        this.$memberUnitType = memberUnitType;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts must succeed, first to a Composer and then to a Number, or a
        // ClassCastException is thrown.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments keep constructor order. $$changed gets its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, and
        // $$default is passed unchanged.
        MemberIconKt.MemberGlowBackgroundOrDefault(this.$modifier, this.$any3DToolColor, this.$memberUnitType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
