/*
 * Captures the full argument list of workoutScreen and replays that call when invoked with a
 * Composer and an Integer. The list covers seven flags, four counts, a list, a text, handlers,
 * actions, a modal state and a composable content lambda. The changed mask is always
 * updateChangedFlags(1), because the int named unused is dropped, while the defaults mask is kept
 * and passed last. No field changes after construction, so each invoke repeats the same call.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;

public final class ExpandableLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    /**
     * items receives the constructor's list parameter and is passed to workoutScreen between
     * fourthCount and text.
     */
    public final List items;
    public final String text;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 thirdHandler;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function1 fourthHandler;
    /**
     * modalState is the only non-function object among the callbacks; it is passed just before
     * eighthAction.
     */
    public final ModalComponentState modalState;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    /**
     * content is passed as workoutScreen's last value argument, ahead of composer, flags and
     * defaults.
     */
    public final ComposableLambda content;
    /**
     * defaults is handed to workoutScreen unchanged after the flags, so bits set by the caller
     * reach every replay.
     */
    public final int defaults;

    /**
     * The constructor parameter list is stored in the items field. Seven booleans, four ints, four
     * Function1 handlers and nine Function0 actions each share a type, so a reordering compiles but
     * wires the wrong value or callback. The int named unused is not stored.
     */
    public ExpandableLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, int firstCount, int secondCount, int thirdCount, int fourthCount, List list, String text, Function1 firstHandler,
                            Function1 secondHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 thirdHandler, Function0 fifthAction,
                            Function0 sixthAction, Function0 seventhAction, Function1 fourthHandler, ModalComponentState modalState, Function0 eighthAction, Function0 ninthAction, ComposableLambda content, int unused, int defaults) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.fourthCount = fourthCount;
        this.items = list;
        this.text = text;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.thirdHandler = thirdHandler;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.fourthHandler = fourthHandler;
        this.modalState = modalState;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike FullScreenLambda, no stored changed value feeds this mask, so 1 is the only input
        // to updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order equals the field declaration order, followed by composer, flags and
        // defaults. Keeping the fields in that order makes a mismatch with workoutScreen's
        // parameters easier to spot.
        WorkoutComposables.workoutScreen(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.seventhFlag, this.firstCount, this.secondCount, this.thirdCount, this.fourthCount, this.items, this.text, this.firstHandler, this.secondHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.thirdHandler, this.fifthAction, this.sixthAction, this.seventhAction, this.fourthHandler, this.modalState, this.eighthAction, this.ninthAction, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
