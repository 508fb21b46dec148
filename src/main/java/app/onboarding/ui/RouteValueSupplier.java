/*
 * Returns a value chosen by $r8$classId on each call: Unit, the integer 4, an EventLogger under a
 * fixed name, a fixed log message, a RomAssessmentMethod, three o0_2 objects pairing a qualified
 * name string with an object's INSTANCE, or the CtaAction serializer. Cases 1 and 4 read a static
 * field first so the owning class is initialized before the value is returned.
 */
package app.onboarding.ui;

import kotlin.Unit;
import KL.o0_2;


import app.chipper2.EventLogger;

import app.navigation17.GameCompleteRoute;

import app.ui.nav2.CategorySerializerHolder;

import com.talratix.guarda.domain.onboarding.CtaAction;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import navigation.ui.ProgramsDetail;

import pt.pelranor.algorithmsvision.exercise.machine.OverRomStateMachine;
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment;

import app.onboarding.closures.OnboardingScreenKt;

/**
 * Each instance returns one fixed value picked by $r8$classId; cases 0 and 2 both return Unit.INSTANCE,
 * and ids 9 and up reach the default.
 */
public final class RouteValueSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ RouteValueSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // reads the field so that the class is initialized
                int clinit = OnboardingScreenKt.$r8$clinit;
                // Autoboxed to an Integer, since invoke returns Object.
                return 4;
            case 2:
                return Unit.INSTANCE;
            case 3:
                EventLogger.Companion.getClass();
                // Each call asks EventLogger.create for a logger under the fixed name
                // "SyncHealthConnectUseCase".
                return EventLogger.create("SyncHealthConnectUseCase");
            case 4:
                // reads the field so that the class is initialized
                String tag = OverRomStateMachine.logTag;
                return "Movement State = Over Max Limit";
            case 5:
                // RomAssessmentMethod.create() is called anew on every invoke; nothing is cached
                // here.
                return RomAssessment.RomAssessmentMethod.create();
            case 6:
                return new o0_2<>("com.talratix.guarda.ai.chat.ui.phoenix.navigation.PhoenixChatScreens.PhoenixTextChat", CategorySerializerHolder.INSTANCE, new Annotation[0]);
            case 7:
                return new o0_2<>("com.talratix.guarda.bloom.navigation.GameScreens.PracticeRoute", GameCompleteRoute.INSTANCE, new Annotation[0]);
            case 8:
                // Like cases 6 and 7, this builds a new o0_2 with an empty Annotation array on
                // every call.
                return new o0_2<>("com.talratix.guarda.dawn.login.ui.navigation.LoginScreens.AccountSuspended", ProgramsDetail.INSTANCE, new Annotation[0]);
            default:
                return CtaAction.Companion.serializer();
        }
    }
}
