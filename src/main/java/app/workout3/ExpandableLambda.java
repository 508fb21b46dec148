package app.workout3;

import java.util.List;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;
import ui.common.PermissionEffects;

/**
 * Holds every argument of workoutScreen and forwards them in the same order, with flags always
 * spreadBits(1) and defaults passed after them untouched.
 */
public final class ExpandableLambda implements iK.o {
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
    public final List items;
    public final String text;
    public final iK.k_2 firstHandler;
    public final iK.k_2 secondHandler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final iK.k_2 thirdHandler;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final iK.k_2 fourthHandler;
    public final ModalComponentState modalState;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final a1.i_2 content;
    public final int defaults;

    /**
     * The constructor parameter list is stored in the items field. Seven booleans, four ints, four
     * iK.k_2 handlers and nine Function0 actions each share a type, so a reordering compiles but
     * wires the wrong value or callback. The int named unused is not stored.
     */
    public ExpandableLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, int firstCount, int secondCount, int thirdCount, int fourthCount, List list, String text, iK.k_2 firstHandler,
                            iK.k_2 secondHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, iK.k_2 thirdHandler, Function0 fifthAction,
                            Function0 sixthAction, Function0 seventhAction, iK.k_2 fourthHandler, ModalComponentState modalState, Function0 eighthAction, Function0 ninthAction, a1.i_2 content, int unused, int defaults) {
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
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Unlike FullScreenLambda, no changed word from the caller is kept; the flag input is
        // fixed at 1.
        int flags = PermissionEffects.spreadBits(1);
        WorkoutComposables.workoutScreen(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.sixthFlag, this.seventhFlag, this.firstCount, this.secondCount, this.thirdCount, this.fourthCount, this.items, this.text, this.firstHandler, this.secondHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.thirdHandler, this.fifthAction, this.sixthAction, this.seventhAction, this.fourthHandler, this.modalState, this.eighthAction, this.ninthAction, this.content, composer, flags, this.defaults);
        return SJ.F_2.a;
    }
}
