/*
 * Adapts three composable calls and one drag callback to a two-argument function, picking the
 * action by the variant number fixed at construction. The receiver is cast to whatever type that
 * variant needs. For the composable variants the first argument is the Composer. Variant 0 instead
 * ignores the first argument and reads an Offset from the second. Every branch returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.move.prescription.ui.PrescriptionActivity;

import kotlin.jvm.functions.Function0;

import activities.WeekDayScreensKt;
import geometry.Offset;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    public final Object receiver;

    public ComposableLambdaWrapper(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    /**
     * The first int is ignored, and only the second one selects the variant.
     */
    public ComposableLambdaWrapper(int i, int i2, Object obj) {
        this.variant = i2;
        this.receiver = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((SelectionGestureHandler) this.receiver).onDrag(((Offset) obj2).packedValue);
                return Unit.INSTANCE;
            case 1:
                PrescriptionActivity prescriptionActivity = (PrescriptionActivity) this.receiver;
                int i = PrescriptionActivity.DEFAULT_VALUE;
                // The content gets flags from updateChangedFlags(1) rather than from the incoming
                // second argument, which this branch never reads.
                prescriptionActivity.Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ComposableLambda composableLambda = (ComposableLambda) this.receiver;
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The low bits of the changed value decide whether to run. With 2, (2 & 3) equals
                // 2, so the first argument is false and the composer may skip to the group end.
                // With 3 the test is true and the low bit is 1, so the lambda runs.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composableLambda.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0, 1 or 2 draws LowTouchCard, passing the receiver as its
                // Function0 argument.
                WeekDayScreensKt.LowTouchCard((Function0) this.receiver, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
