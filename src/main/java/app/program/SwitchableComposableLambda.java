package app.program;

import SJ.F_2;
import kotlin.jvm.functions.Function0;
import therapist.PhysicalTherapistOption;
import app.therapist.ui2.TherapistCardsKt;

/**
 * Serves two composables: kind 0 draws Pager and any other kind draws PtInfoSection. arg1 and arg2
 * must have the types the chosen branch casts them to.
 */
public final class SwitchableComposableLambda implements iK.o {
    public final Object arg1;
    public final Object arg2;
    public final h1.k_2 modifier;
    public final int kind;
    public final int flags;

    public SwitchableComposableLambda(h1.k_2 modifier, Object first, Object second, int flags, int kind) {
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
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                // In both branches the low bit of flags is forced on before the call.
                int j = Bp.h_2.j(this.flags | 1);
                MemberProgramScreen.Pager(this.modifier, (MemberProgramUiState) this.arg1, (y0.b_2) this.arg2, composer, j);
                return F_2.a;
            }
            default: {
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                int j = Bp.h_2.j(this.flags | 1);
                TherapistCardsKt.PtInfoSection(this.modifier, (PhysicalTherapistOption) this.arg1, (Function0) this.arg2, composer, j);
                return F_2.a;
            }
        }
    }
}
