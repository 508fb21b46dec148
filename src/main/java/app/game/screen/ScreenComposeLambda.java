/*
 * Captures twelve content values for ExerciseBottomSheetKt.ExerciseBottomSheet, plus a change
 * mask, and replays the call with the Composer supplied to invoke. The three Function1 fields and
 * five Function0 callbacks are forwarded without being called, so any work they do happens inside
 * ExerciseBottomSheet.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ScreenComposeLambda implements Function2 {
    public final Modifier state;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function1 content;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final Function1 headerContent;
    public final Function1 footerContent;
    public final int flags;

    /**
     * Parameters map to fields by position, not name: onAdd through onClear become onFirst through
     * onFifth, titleLayout becomes headerContent and actions becomes footerContent.
     */
    public ScreenComposeLambda(Modifier field, boolean flagA, boolean flagB, boolean flagC, Function1 body, Function0 onAdd, Function0 onDone, Function0 cancelAction, Function0 onCancel, Function0 onClear, Function1 titleLayout, Function1 actions, int changed) {
        this.state = field;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.content = body;
        this.onFirst = onAdd;
        this.onSecond = onDone;
        this.onThird = cancelAction;
        this.onFourth = onCancel;
        this.onFifth = onClear;
        this.headerContent = titleLayout;
        this.footerContent = actions;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is ORed with 1 before updateChangedFlags, e.g. 16 becomes 17.
        ExerciseBottomSheetKt.ExerciseBottomSheet(this.state, this.flagA, this.flagB, this.flagC, this.content, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.headerContent, this.footerContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
