/*
 * One no-argument action class shared by nine callbacks: caseIndex from the constructor picks the
 * branch, and d is cast to the type that branch expects. Some branches perform a side effect and
 * return Unit: navigate up, finish the activity, invoke an optional callback, navigate to a fixed
 * route or show a practice step. The others compute a value: a message string, a long read from
 * state, a compiled statement, or whether a list has moved past its first item.
 */
package recoverpassword;

import practice.ui.PracticeViewModel;

import app.navigation18.NavDirection;

import app.data.window.IterableUtils;

import routines.ui.RoutinesViewModel;

import runtime.MutableState;

import scroll.ListScrollState;

import androidx.room.E_2;
import androidx.room.RoomDatabase;

import com.talratix.guarda.bloom.practice.ui.model.PracticeStep;
import com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection;
import pt.pelranor.algorithmsvision.body.data.ExecutionSide;
import pt.pelranor.algorithmsvision.exercise.execution.Execution;

public final class RecoverPasswordActionLambda implements Function0 {
    public RecoverPasswordActionLambda(Object d, int i) {
        this.caseIndex = i;
        this.d = d;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 -> {
                IterableUtils.findNavController((RecoverPasswordFragment) this.d).navigateUp();
                return Unit.INSTANCE;
            }
            case 1 -> {
                RoutinesViewModel viewModel = (RoutinesViewModel) this.d;
                viewModel.navigateTo(NavDirection.FinishActivity.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Function0 f0 = (Function0) this.d;
                // d may be null in this branch; then nothing runs and Unit is still returned.
                if (f0 != null) {
                    f0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Execution execution = (Execution) this.d;
                int code = execution.exercise.definition.code;
                ExecutionSide side = execution.sideSequence.current();
                ExecutionDirection direction = execution.directionSequence.current();
                // The message ends with the exercise code, a space, the current side and the
                // current direction, so code 12 yields "... Exercise code: 12 " followed by the
                // side and direction as strings. A null side or direction prints as null.
                return "Calling not on initial position feedback without defining it! Exercise code: " + code + " " + side + " " + direction;
            }
            case 4 -> {
                MutableState state = (MutableState) this.d;
                // The stored value must be a Number; longValue converts it, so an Integer 5 gives
                // 5L.
                return ((Number) state.getValue()).longValue();
            }
            case 5 -> {
                E_2 d6 = (E_2) this.d;
                String sql = d6.d();
                return ((RoomDatabase) d6.a).compileStatement(sql);
            }
            case 6 -> {
                ListScrollState listState = (ListScrollState) this.d;
                // Returns true only when position.index() is above 0; index 0 gives false.
                boolean value = listState.position.index() > 0;
                return Boolean.valueOf(value);
            }
            case 7 -> {
                Function1 navigation = (Function1) this.d;
                // The route string is fixed, and the Function1 receives it as its only argument.
                navigation.invoke("academy_main");
                return Unit.INSTANCE;
            }
            // Any caseIndex not matched above, including negative values, lands in this branch.
            default -> {
                PracticeViewModel viewModel = (PracticeViewModel) this.d;
                viewModel.showStep(PracticeStep.RELAX_AND_INHALE, true);
                return Unit.INSTANCE;
            }
        }
    }

    public final Object d;
    public final int caseIndex;
}
