/*
 * Returns fixed values chosen by id. Case 2 instead builds an enum descriptor for
 * TroubleshootingType from its fully qualified name and all its values.
 */
package app.callbacks2;

import kotlin.Unit;
import runtime.CompositionLocalKey;
import app.health.AppNavigationKt;
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType;
import kotlin.jvm.functions.Function0;
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;

/**
 * Returns a fixed value chosen by id: null for 0, Unit.INSTANCE for 1 and 4, boxed 0 for 3, and a fixed
 * string for any other id.
 */
public final class ConstantLambda implements Function0 {

    /**
     * Set once; any value not in 0 to 4 selects the string branch.
     */
    public final int id;

    public ConstantLambda(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {

        switch (this.id) {

            case 0:
                // The static field is read before returning null, and in Java a first read of a
                // static field of this kind causes ChatPreferences to be initialized.
                CompositionLocalKey defaultKey =
                        ChatPreferences.compositionLocal;

                return null;

            case 1:
                return Unit.INSTANCE;

            case 2:
                // The name string must match the enum's real qualified name, and values() supplies
                // every constant in declaration order.
                return AppNavigationKt.createSimpleEnumDescriptor(
                        "com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType",
                        TroubleshootingType.values()
                );

            case 3:
                return 0;

            case 4:
                return Unit.INSTANCE;

            default:

                int unsetValue =
                        ExerciseFeedbackManager.UNSET_VALUE;

                return "starting ip feedback management thread";
        }
    }
}
