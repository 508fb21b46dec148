/*
 * Compose callback that calls one of three composables, chosen by kind, with the captured first
 * and second values and the composer from the first invoke argument. The second invoke argument is
 * ignored and every branch returns Unit.
 */
package app.reminders2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.actions2.ActionsKt;
import app.contextmenu.WorkoutUiState;

import java.util.List;

/**
 * Two-argument renderer that dispatches on kind. 0 uses ReminderItems with a List and an Function1. 1
 * uses ActionsContainer with an Modifier and an ComposableLambda. Any other value uses workoutContainer with
 * two Strings.
 */
public final class MultiContentRenderer implements Function2 {
    /**
     * Any value other than 0 or 1 takes the workoutContainer branch, so an unexpected kind ends up
     * casting first and second to String.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * The argument order is first, changedFlags, kind, second, unlike the field order. Swapping
     * kind and changedFlags compiles but picks the wrong branch.
     */
    public MultiContentRenderer(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Every branch ors bit 1 into changedFlags before RecomposeScopeImplKt.updateChangedFlags.
        switch (this.kind) {
            case 0 -> {
                List items = (List)this.first;
                Function1 onSelect = (Function1)this.second;
                Composer composer = (Composer)a;
                SessionRemindersKt.ReminderItems(items, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Modifier modifier = (Modifier)this.first;
                ComposableLambda content = (ComposableLambda)this.second;
                Composer composer = (Composer)a;
                // content is forwarded unchanged; this class never invokes the ComposableLambda
                // itself.
                ActionsKt.ActionsContainer(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                String title = (String)this.first;
                String subtitle = (String)this.second;
                Composer composer = (Composer)a;
                WorkoutUiState.workoutContainer(title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
