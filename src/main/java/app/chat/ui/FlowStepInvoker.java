/*
 * Holds the ten inputs of the streaks activation step and replays them as a (Composer, Integer)
 * content lambda. Each invoke casts the first argument to a Composer and checks that the second is
 * an Integer. It then calls StreaksActivationStep.Content with the list state, four texts,
 * countdown state, activation type, two flags and action, in that order.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;

import countdown.CountdownState;
import lists.LazyListState;

import kotlin.jvm.functions.Function0;

public final class FlowStepInvoker implements Function2 {
    public final LazyListState listState;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final CountdownState countdownState;
    public final StreaksActivationType activationType;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;

    /**
     * The four strings are stored in argument order and passed back in that same order, so
     * swapping two of them at the call site swaps them on screen. The trailing int is dropped.
     */
    public FlowStepInvoker(LazyListState lazyListState, String str, String str2, String str3, String str4, CountdownState countdownState, StreaksActivationType streaksActivationType, boolean z, boolean z4, Function0 function0, int i) {
        this.listState = lazyListState;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
        this.countdownState = countdownState;
        this.activationType = streaksActivationType;
        this.firstFlag = z;
        this.secondFlag = z4;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Change flags are rebuilt from 1 on every invoke instead of being taken from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StreaksActivationStep.Content(this.listState, this.firstText, this.secondText, this.thirdText, this.fourthText, this.countdownState, this.activationType, this.firstFlag, this.secondFlag, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
