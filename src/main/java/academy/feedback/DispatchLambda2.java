package academy.feedback;

import SJ.F_2;

import app.session.ui2.ExerciseSessionDetailsKt;

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

/**
 * Shared two-argument lambda whose behaviour is picked by kind. Only kinds 1 and 2 return
 * something other than F_2.a.
 */
public final class DispatchLambda2 implements iK.o {
    public final int kind;

    public DispatchLambda2(int kind) {
        this.kind = kind;
    }

    public DispatchLambda2(int flags, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Arguments are cast per case, so callers must pass the types the chosen kind expects.
        switch (kind) {
            case 0:
                S0.o composer = (S0.o) param1;
                ((Integer) param2).getClass();
                AcademyFeedbackKt.FeedbackTitle(composer, Bp.h_2.j(1));
                return F_2.a;
            case 1:
                // The angle result is returned as is, not F_2.a.
                return VisionRom$Unit.bilateralUpperLegAngle(
                        (VisionMotionPacket) param1, (BodySide) param2);
            case 2:
                return IntroStep.sunriseGradient((S0.o) param1, (Integer) param2);
            // Every kind other than 0, 1 and 2 lands here and renders EmptySetState.
            default:
                S0.o composer2 = (S0.o) param1;
                ((Integer) param2).getClass();
                ExerciseSessionDetailsKt.EmptySetState(composer2, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
