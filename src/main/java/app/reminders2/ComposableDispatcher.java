package app.reminders2;

import app.home.cards.ProgramStatusKt;
import app.ui.compose.ComposeLambda;
import app.ui.composables3.MonthlyProgressContent;
import modal.ModalComponentState;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument renderer that dispatches on kind. 0 shows PermissionsBottomSheet, 1 shows
 * CreatingProgramLabel and any other value shows ProgressList. first and second must match the
 * kind or the casts throw.
 */
public final class ComposableDispatcher implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Fixes kind to 1, so first must be an h1.k_2 and second the label String.
     */
    public ComposableDispatcher(h1.k_2 modifier, String label, int changedFlags, int unused) {
        this.kind = 1;
        this.first = modifier;
        this.second = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object z, Object w) {
        S0.o composer;
        switch (this.kind) {
            case 0 -> {
                ModalComponentState state = (ModalComponentState)this.first;
                Function0 onDismiss = (Function0)this.second;
                composer = (S0.o)z;
                UpdateReminderScreenKt.PermissionsBottomSheet(state, onDismiss, composer, Bp.h_2.j(this.changedFlags | 1));
                return SJ.F_2.a;
            }
            case 1 -> {
                h1.k_2 modifier = (h1.k_2)this.first;
                String label = (String)this.second;
                composer = (S0.o)z;
                int changed = Bp.h_2.j(1);
                // Here changedFlags goes in unmodified, and only the constant 1 is passed through
                // Bp.h_2.j.
                ProgramStatusKt.CreatingProgramLabel(this.changedFlags, changed, composer, modifier, label);
                return SJ.F_2.a;
            }
            default -> {
                ComposeLambda content = (ComposeLambda)this.first;
                List items = (List)this.second;
                composer = (S0.o)z;
                MonthlyProgressContent.ProgressList(content, items, composer, Bp.h_2.j(this.changedFlags | 1));
                return SJ.F_2.a;
            }
        }
    }

    /**
     * Generic constructor. The caller's kind decides which casts invoke performs.
     */
    public ComposableDispatcher(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }
}
