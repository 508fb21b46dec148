/*
 * Implements a no-argument function whose invoke picks its result by tokenId in one switch, so
 * each instance keeps returning the same kind of value. Two indices pass a tag string to da.v_2.h,
 * some return fixed strings or Unit.INSTANCE, index 3 throws, and the rest build new o0_2 or X_2
 * objects or read a collection size.
 */
package app.fitbit;

import kotlin.Unit;
import KL.J0_2;
import KL.X_2;
import KL.o0_2;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.navigation.compose2.StartRoute;

import pt.pelranor.algorithmsvision.body.BodyPublisher;
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;
import pt.pelranor.algorithmsvision.exercise.machine.FramingStateMachine;

/**
 * Supplies one of several values, chosen by the index given at construction.
 */
public final class FeatureSupplier implements Function0 {
    /**
     * Set once in the constructor and read on every invoke.
     */
    public final int tokenId;

    public FeatureSupplier(int i) {
        this.tokenId = i;
    }

    @Override
    public final Object invoke() {
        // Indices below 0 or above 9 take default. Indices 2 and 5 return the same Unit.INSTANCE. Index
        // 8 passes one J0_2.a serializer as both arguments.
        switch (this.tokenId) {
            case 0:
                // getClass() throws NullPointerException if da.v_2.d is null, before h is called.
                da.v_2.d.getClass();
                return da.v_2.h("Fitbit");
            case 1:
                da.v_2.d.getClass();
                return da.v_2.h("WearableUnifiedLib");
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Index 3 never returns a value; every invoke throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4:
                String tag = BodyPublisher.TAG;
                return "No vision input processor, will send an empty packet";
            case 5:
                return Unit.INSTANCE;
            case 6:
                FramingStateMachine.Companion companion = FramingStateMachine.Companion;
                return "onBackToInitialPosition";
            case 7:
                return new o0_2<>("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.FirmwareUpgradeInfoRoute", StartRoute.INSTANCE, new Annotation[0]);
            case 8:
                J0_2 serializer = J0_2.a;
                return new X_2<>(serializer, serializer);
            case 9:
                // Read at call time, so successive invokes can return different sizes.
                return app.program.MemberProgramScreen.pages.size();
            default:
                int stable = ExerciseFeedbackManager.$stable;
                return "onWrongDirection";
        }
    }
}
