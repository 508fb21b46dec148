/*
 * A two-argument composable callback that dispatches on kind to one of three content functions.
 * Each branch passes along the stored arguments, the composer, and the stored int with its low bit
 * set as change flags.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.inappmessage.InAppMessage;

import app.inappmessage2.InAppMessageKt;
import app.streaks.StreakState;
import streaks4.StreakStatusKt;
import results.FunctionBase;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class DelegatingLambda implements Function2 {
    /**
     * Kind 1 selects the in-app message dialog and kind 0 selects keyed content. Any other value
     * goes to the streak badge branch.
     */
    public final int kind;
    public final Object snapshotStream;
    public final FunctionBase dispatcher;
    public final Object ruleSet;
    public final int intVal;

    /**
     * This constructor always sets kind 1, so these arguments always reach the in-app message
     * dialog.
     */
    public DelegatingLambda(InAppMessage snapshotStream, Function1 dispatcher, Function0 ruleSet, int intVal) {
        this.kind = 1;
        this.snapshotStream = snapshotStream;
        this.dispatcher = dispatcher;
        this.ruleSet = ruleSet;
        this.intVal = intVal;
    }

    /**
     * The same three object fields are cast differently in each branch. In kind 0, ruleSet is an
     * array. In the default branch, ruleSet is a StreakState and dispatcher is a no-argument
     * function. Callers must pair the kind with matching argument types.
     */
    public DelegatingLambda(Object snapshotStream, Object ruleSet, FunctionBase dispatcher, int intVal, int kind) {
        this.kind = kind;
        this.snapshotStream = snapshotStream;
        this.ruleSet = ruleSet;
        this.dispatcher = dispatcher;
        this.intVal = intVal;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                ((Integer) o2).intValue();
                ((KeyedContent) snapshotStream).Content((Object[]) ruleSet, (Function1) dispatcher, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(intVal | 1));
                return Unit.INSTANCE;
            case 1:
                // Setting bit 0 of intVal before updateChangedFlags is done in every branch, so
                // the stored flags never reach the callee with that bit clear.
                InAppMessageKt.InAppMessageDialog((InAppMessage) snapshotStream, (Function1) dispatcher, (Function0) ruleSet, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(intVal | 1));
                return Unit.INSTANCE;
            default:
                StreakStatusKt.StreakCountBadge((Modifier) snapshotStream, (StreakState) ruleSet, (Function0) dispatcher, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(intVal | 1));
                return Unit.INSTANCE;
        }
    }
}
