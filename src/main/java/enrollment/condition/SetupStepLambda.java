/*
 * Serves two composables from one class. The constructor chosen fixes unitType, and invoke replays
 * either ConditionContent (0) or StepButtons (1) with the stored modifier, state, flag and
 * callbacks. The shape and badge fields are typed broadly so each mode can keep its own state
 * object and callback, and they are cast back at replay.
 */
package enrollment.condition;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.FunctionBase;

import com.talratix.guarda.mind.setup.ui.SetupState;


import function.Function1;

import kotlin.jvm.functions.Function0;


import app.setup.ui2.SetupScreens;



public final class SetupStepLambda implements Function2 {
    public final int unitType;
    public final Modifier enabled;
    public final Object shape;
    public final boolean size;
    public final Function0 colors;
    public final FunctionBase badge;

    /**
     * This constructor sets mode 1 and casts the second callback to FunctionBase at construction;
     * a Function0 that is not a FunctionBase fails here with ClassCastException.
     */
    public SetupStepLambda(Modifier modifier2, SetupState setupState, boolean z, Function0 function0, Function0 function02, int i) {
        this.unitType = 1;
        this.enabled = modifier2;
        this.shape = setupState;
        this.size = z;
        this.colors = function0;
        this.badge = (FunctionBase) function02;
    }

    /**
     * Mode 0 takes the flag before the state, the reverse of the mode 1 constructor.
     */
    public SetupStepLambda(Modifier modifier2, boolean z, ConditionUiState conditionUiState, Function1 function1, Function0 function0, int i) {
        this.unitType = 0;
        this.enabled = modifier2;
        this.size = z;
        this.shape = conditionUiState;
        this.badge = function1;
        this.colors = function0;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Only 0 and 1 are ever set, and any value other than 0 takes the StepButtons path below.
        switch (unitType) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                ConditionScreenKt.ConditionContent(this.enabled, this.size, (ConditionUiState) this.shape, (Function1) this.badge, this.colors, composer2, spreadBits);
                return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SetupScreens.StepButtons(this.enabled, (SetupState) this.shape, this.size, this.colors, (Function0) this.badge, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
