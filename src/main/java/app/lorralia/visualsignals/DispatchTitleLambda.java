/*
 * Dispatches on kind between two composables, forwarding the captured value, a composer and a mask
 * built from flags.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.about.AboutSections;
import app.lorralia.session2.LorraLiaSessionUiState;

/**
 * kind 0 calls PhaseContent with a LorraLiaSessionUiState. Every other kind calls AboutContent and
 * needs an Function1 in value.
 */
public final class DispatchTitleLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object value;
    /**
     * Used in both branches: ORed with 1 to set the force bit, so flags 4 becomes 5.
     */
    public final int flags;
    /**
     * The parameter order is flags, kind, value, which differs from the order the fields are
     * declared in.
     */
    public DispatchTitleLambda(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0, including negatives, reaches default.
        switch (kind) {
            case 0: {
                // A kind of 0 paired with a value of any other type throws ClassCastException
                // here.
                LorraLiaSessionUiState lorraLiaSessionUiState = (LorraLiaSessionUiState) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StatusPanel.PhaseContent(lorraLiaSessionUiState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The cast only checks Function1; the lambda's argument and result types are not
                // checked until AboutContent calls it.
                Function1 onAction = (Function1) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AboutSections.AboutContent(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
