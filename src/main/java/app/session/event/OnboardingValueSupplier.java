/*
 * Returns a value picked by $r8$classId: the current SessionEventHandler.exerciseState, a new o0_2
 * for the OnboardingScreens.Setup name, a fixed StateMachine log message, an e_2 around the
 * ExerciseAdditionalInfoItem serializer, Unit, or a fixed thread log message.
 */
package app.session.event;

import kotlin.Unit;
import KL.e_2;
import KL.o0_2;


import app.navigation6.ProvidersRoute;

import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

import exercise.info.ExerciseAdditionalInfoItem;

public final class OnboardingValueSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ OnboardingValueSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The static field is read at call time, so a later change to it shows up in later
                // calls.
                return SessionEventHandler.exerciseState;
            case 1:
                return new o0_2<>("com.talratix.guarda.dawn.onboarding.ui.navigation.OnboardingScreens.Setup", ProvidersRoute.INSTANCE, new Annotation[0]);
            case 2:
                // reads the field so that the class is initialized
                String tag = StateMachineExecution.TAG;
                return "Updating StateMachine to WAITING_FOR_INITIAL_POSITION";
            case 3:
                return new e_2<>(ExerciseAdditionalInfoItem.ExerciseAdditionalInfoItemSerializer.instance);
            case 4:
                return Unit.INSTANCE;
            default:
                // Reached for id 5 and any id not listed above, including negatives.
                return "starting ip feedback management thread";
        }
    }
}
