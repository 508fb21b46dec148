/*
 * Returns a value picked by kind on each invoke. Kind 0 gives Unit.INSTANCE, 1 a fixed String, 2
 * RescheduleMethod.createSerializer(), and 3 the result of v_2.g over LandmarkModel's class name
 * and values. Any other kind gives a new e_2 wrapping T_2.a.
 */
package session.factories;

import kotlin.Unit;
import Eu.v_2;

import KL.T_2;
import KL.e_2;


import com.talratix.guarda.dashboard.home.logic.sections.RescheduleMethod;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.ExerciseManager;
import pt.pelranor.algorithmsvision.vision.InferenceMetadata;
import pt.pelranor.algorithmsvision.vision.LandmarkModel;

public final class LogDetail implements Function0 {
    public final int kind;

    public LogDetail(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Reading ExerciseManager.Companion initializes ExerciseManager if that has not
                // happened yet; the String returned does not depend on it.
                ExerciseManager.Companion companion = ExerciseManager.Companion;
                return "Getting repetition orientation side from null machine";
            case 2:
                return RescheduleMethod.createSerializer();
            case 3:
                InferenceMetadata.Companion companion3 = InferenceMetadata.Companion;
                return v_2.g("pt.pelranor.algorithmsvision.vision.LandmarkModel", LandmarkModel.values());
            default:
                return new e_2<>(T_2.a);
        }
    }
}
