/*
 * Captures a modifier, a packed color, a member unit type and the changed flags, and replays
 * MemberIconKt.MemberGlowBackground with the Composer given to invoke, returning Unit.
 */
package app.gradient;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.member.MemberUnitType;


public final class MemberGlowBackgroundWrapper implements Function2 {
    /**
     * Only the low bit is forced on when this is used. For example, 4 is passed on as 5, and 5
     * stays 5.
     */
    public final int $$changed;
    public final long $any3DToolColor;
    public final MemberUnitType $memberUnitType;
    public final Modifier $modifier;

    public MemberGlowBackgroundWrapper(Modifier modifier, long any3DToolColor, MemberUnitType memberUnitType, int changed) {
        this.$modifier = modifier;
        this.$any3DToolColor = any3DToolColor;
        this.$memberUnitType = memberUnitType;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before RecomposeScopeImplKt.updateChangedFlags. Its other bits are kept.
        MemberIconKt.MemberGlowBackground(this.$modifier, this.$any3DToolColor, this.$memberUnitType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
