/*
 * Captures the whole argument list of workoutControls plus three changed masks, and replays that
 * call on invoke with the received Composer. Each stored mask becomes its own flags value, passed
 * as the three ints after the composer, but only the first has 1 ORed in before
 * updateChangedFlags. The Integer argument only has its type checked and does not affect any mask.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class FullScreenLambda implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int firstCount;
    public final int secondCount;
    public final List items;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function1 handler;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final int thirdCount;
    public final int fourthCount;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    /**
     * changed feeds the first mask and gets bit 0 set, while changed1 and changed2 feed the second
     * and third masks as stored. For example, changed 4 gives updateChangedFlags(5), but changed1
     * 4 gives updateChangedFlags(4).
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * There are eight Function0 actions, seven booleans, four ints and three Function1 handlers.
     * Within each type the compiler cannot catch a swap, so this order must track workoutControls
     * exactly.
     */
    public FullScreenLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int firstCount, int secondCount, List items, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function1 handler, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, int thirdCount, int fourthCount, Function1 secondHandler, Function1 thirdHandler, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.items = items;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.handler = handler;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.thirdCount = thirdCount;
        this.fourthCount = fourthCount;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 only on the first mask matches how the other lambdas here build their
        // single mask; the later masks go through updateChangedFlags unaltered.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Fields go out in declaration order, then composer and the masks in changed, changed1,
        // changed2 order. A swap among same-typed fields compiles silently.
        WorkoutComposables.workoutControls(this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCount, this.secondCount, this.items, this.text, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.handler, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.seventhFlag, this.thirdCount, this.fourthCount, this.secondHandler, this.thirdHandler, composer, flags, flags1, flags2);
        return Unit.INSTANCE;
    }
}
