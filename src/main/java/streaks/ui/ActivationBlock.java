/*
 * Holds a modifier and an activation type. On each invoke it calls StreakActivationIcon with them
 * and the composer passed in.
 */
package streaks.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;


public final class ActivationBlock implements Function2 {
    public final Modifier modifier;
    public final StreaksActivationType type;
    public final int changed;

    public ActivationBlock(final Modifier modifier, final StreaksActivationType type, final int changed) {
        this.modifier = modifier;
        this.type = type;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The stored changed value gets bit 0x1 before updateChangedFlags, so 0 becomes 1 and 0x6
        // becomes 0x7. The callee receives the result as its flags.
        StreaksComposablesKt.StreakActivationIcon(this.modifier, this.type, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
