/*
 * Picks one of four behaviours by the kind given at construction. Kind 0 and the default branch
 * forward to a composable with updateChangedFlags(1) after the Integer check on param2. Kind 1
 * computes an angle from a motion packet and a body side. Kind 2 passes a Composer and an Integer
 * to IntroStep.sunriseGradient.
 */
package academy.feedback;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.session.ui2.ExerciseSessionDetailsKt;

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

/**
 * Shared two-argument lambda whose behaviour is picked by kind. Only kinds 1 and 2 return
 * something other than Unit.INSTANCE.
 */
public final class DispatchLambda2 implements Function2 {
    /**
     * Any value other than 0, 1 or 2, negatives included, reaches the default branch and
     * EmptySetState.
     */
    public final int kind;

    public DispatchLambda2(int kind) {
        this.kind = kind;
    }

    public DispatchLambda2(int flags, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                // The flags passed never depend on param2; the cast above only makes a null or
                // non-Integer argument throw before FeedbackTitle runs.
                AcademyFeedbackKt.FeedbackTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // The angle result is returned as is, not Unit.INSTANCE.
                return VisionRom$Unit.bilateralUpperLegAngle(
                        (VisionMotionPacket) param1, (BodySide) param2);
            case 2:
                return IntroStep.sunriseGradient((Composer) param1, (Integer) param2);
            default:
                Composer composer2 = (Composer) param1;
                ((Integer) param2).getClass();
                ExerciseSessionDetailsKt.EmptySetState(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
