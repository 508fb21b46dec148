package app.lorralia.visualsignals;

import SJ.F_2;
import app.about.AboutSections;
import app.lorralia.session2.LorraLiaSessionUiState;

/**
 * kind 0 calls PhaseContent with a LorraLiaSessionUiState. Every other kind calls AboutContent and
 * needs an iK.k_2 in value.
 */
public final class DispatchTitleLambda implements iK.o {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object value;
    public final int flags;
    public DispatchTitleLambda(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                LorraLiaSessionUiState lorraLiaSessionUiState = (LorraLiaSessionUiState) value;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                // Both branches pass flags ORed with 1, so flags 0 gives 1.
                StatusPanel.PhaseContent(lorraLiaSessionUiState, composer, Bp.h_2.j(flags | 1));
                return F_2.a;
            }
            default: {
                iK.k_2 onAction = (iK.k_2) value;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                AboutSections.AboutContent(onAction, composer, Bp.h_2.j(flags | 1));
                return F_2.a;
            }
        }
    }
}
