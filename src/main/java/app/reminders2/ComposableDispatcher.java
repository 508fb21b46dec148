/*
 * Two-argument Compose callback that calls one of three composables, chosen by kind. It passes the
 * captured first and second values, and the composer taken from the first invoke argument; the
 * second invoke argument is never read. Kind 0 shows PermissionsBottomSheet, kind 1 shows
 * CreatingProgramLabel, and any other kind shows ProgressList. first and second must match the
 * kind, or the casts in invoke throw ClassCastException.
 */
package app.reminders2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.cards.ProgramStatusKt;
import app.ui.compose.ComposeLambda;
import app.ui.composables3.MonthlyProgressContent;
import modal.ModalComponentState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched explicitly; every other value falls
     * through to the ProgressList branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Fixes kind to 1, so first must be an Modifier and second the label String.
     */
    public ComposableDispatcher(Modifier modifier, String label, int changedFlags, int unused) {
        this.kind = 1;
        this.first = modifier;
        this.second = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object z, Object w) {
        Composer composer;
        switch (this.kind) {
            case 0 -> {
                ModalComponentState state = (ModalComponentState)this.first;
                Function0 onDismiss = (Function0)this.second;
                composer = (Composer)z;
                // The low bit is set before updateChangedFlags, so a stored changedFlags of 4 is
                // passed in as 5.
                UpdateReminderScreenKt.PermissionsBottomSheet(state, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Modifier modifier = (Modifier)this.first;
                String label = (String)this.second;
                composer = (Composer)z;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here changedFlags goes in unmodified, and only the constant 1 is passed through
                // RecomposeScopeImplKt.updateChangedFlags.
                ProgramStatusKt.CreatingProgramLabel(this.changedFlags, changed, composer, modifier, label);
                return Unit.INSTANCE;
            }
            default -> {
                ComposeLambda content = (ComposeLambda)this.first;
                List items = (List)this.second;
                composer = (Composer)z;
                MonthlyProgressContent.ProgressList(content, items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In this general constructor the argument order differs from the field order: it is first,
     * changedFlags, kind, second. Swapping the two ints compiles but selects the wrong branch.
     */
    public ComposableDispatcher(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }
}
