/*
 * One Function2 serves two composables, chosen by kind. Kind 0 replays MemberProgramScreen.Pager
 * with arg1 as a MemberProgramUiState and arg2 as a y0.b_2. Any other kind replays
 * TherapistCardsKt.PtInfoSection with arg1 as a PhysicalTherapistOption and arg2 as a Function0.
 * Both paths share the modifier and the same flag handling.
 */
package app.program;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import therapist.PhysicalTherapistOption;
import app.therapist.ui2.TherapistCardsKt;

public final class SwitchableComposableLambda implements Function2 {
    /**
     * Untyped so both branches can share fields; the casts in invoke throw ClassCastException if
     * kind and argument types disagree.
     */
    public final Object arg1;
    public final Object arg2;
    public final Modifier modifier;
    public final int kind;
    public final int flags;

    public SwitchableComposableLambda(Modifier modifier, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.arg1 = first;
        this.arg2 = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Both branches set bit 0 before the update, so flags 2 becomes 3.
                int j = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MemberProgramScreen.Pager(this.modifier, (MemberProgramUiState) this.arg1, (y0.b_2) this.arg2, composer, j);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int j = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TherapistCardsKt.PtInfoSection(this.modifier, (PhysicalTherapistOption) this.arg1, (Function0) this.arg2, composer, j);
                return Unit.INSTANCE;
            }
        }
    }
}
