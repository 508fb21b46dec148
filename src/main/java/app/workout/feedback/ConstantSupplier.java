/*
 * Returns one fixed value or shared object per branch when invoked, and only the branch is stored.
 * The possible results are Unit, short message strings, a default strings object, a route
 * descriptor, serializers, a new ButtonColors, a state set to true, and settings or database
 * singletons. No branch reads any captured state.
 */
package app.workout.feedback;

import kotlin.Unit;
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;
import com.talratix.guarda.cv.session.logic.model.BodyAnchor;

import java.lang.annotation.Annotation;

import app.chipper2.ChipperSettings;
import app.chipper2.EventProcessorDB;
import app.onboarding.util.OnboardingUtils;
import buttons.ButtonColors;
import errors.SerializableSingleton;
import healthconnect.RouteDescriptor;
import journey.ui.DraraRoStrings;
import kotlin.jvm.functions.Function0;
import pt.pelranor.algorithmsvision.exercise.ExerciseManager;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

public final class ConstantSupplier implements Function0 {
    public final int branch;

    public ConstantSupplier(int i) {
        this.branch = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                ExerciseManager.Companion companion = ExerciseManager.companion;
                return "Getting repetition direction from null machine";
            case 2:
                String str = StateMachineExecution.TAG;
                return "stopMovement";
            case 3:
                // Both constructor values are passed as -1, unchanged.
                return new DraraRoStrings(-1, -1);
            case 4:
                return new RouteDescriptor<>("com.talratix.guarda.splash.ui.navigation.SplashScreens.SplashPlayerRoute", SerializableSingleton.INSTANCE, new Annotation[0]);
            case 5:
                EventProcessorDB eventProcessorDB;
                // Creates the shared EventProcessorDB on first use while holding its lock, so
                // concurrent calls end with one instance. Later calls return the stored instance.
                synchronized (EventProcessorDB.lock) {
                    eventProcessorDB = EventProcessorDB.instance;
                    if (eventProcessorDB == null) {
                        eventProcessorDB = new EventProcessorDB(0);
                        EventProcessorDB.instance = eventProcessorDB;
                    }
                }
                return eventProcessorDB;
            case 6:
                return ChipperSettings.instance;
            case 7:
                return OnboardingUtils.createMutableState(Boolean.TRUE);
            case 8:
                return "onExecutionPaused";
            case 9:
                return ParticipantType.Companion.serializer();
            case 10:
                // A new ButtonColors is built on every call.
                return new ButtonColors();
            // Every branch value of 11 or more, and any negative one, returns the BodyAnchor
            // serializer.
            default:
                return BodyAnchor.getSerializer();
        }
    }
}
