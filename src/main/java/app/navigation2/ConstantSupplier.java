/*
 * Returns a fixed value for each kind, with no captured state besides kind. Branches that use new
 * build a fresh object on every call, so callers should not rely on identity between two calls of
 * the same kind. Kinds 0 and 4 both return Unit, and any kind above 6 runs the default branch.
 */
package app.navigation2;

import kotlin.Unit;
import KL.o0_2;

import app.kit.delivery.BelreVelStrings;

import app.navigation.compose2.IntroMoveWearableRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Returned as a boxed Integer, since invoke's return type is Object.
                return 2;
            case 2:
                return new BelreVelStrings(-1, -1);
            case 3:
                return LL.s_2.b;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Builds the route descriptor from the serial-name string, the
                // IntroMoveWearableRoute singleton and an empty annotation array.
                return new o0_2<>("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.IntroMoveWearableRoute", IntroMoveWearableRoute.INSTANCE, new Annotation[0]);
            case 6:
                int i = ExerciseFeedbackManager.UNSET_VALUE;
                return "onCorrectRepetition";
            default:
                da.v_2.d.getClass();
                // Default for every kind other than 0 to 6.
                return da.v_2.h("Fitbit");
        }
    }

    public ConstantSupplier(int i) {
        this.kind = i;
    }
}
