/*
 * Supplies a value without arguments, chosen by the $r8$classId given at construction: Unit, a
 * fixed log message, two o0_2 objects built from a qualified name string and an object's INSTANCE,
 * a Background serializer, or an e_2 wrapping the SerializedItem serializer.
 */
package app.onboarding.ui;

import kotlin.Unit;
import KL.e_2;
import KL.o0_2;


import app.navigation17.GameRewardRoute;

import com.talratix.guarda.domain.onboarding.Background;

import items.SerializedItem;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import navigation.ui.ProgramsList;

import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine;

/**
 * Returns one fixed value per $r8$classId; cases 0 and 2 both return Unit.INSTANCE, and ids 6 and up reach
 * the default.
 */
public final class RouteSerializerSupplier implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same case.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ RouteSerializerSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // reads the field so that the class is initialized
                int clinit = RepsPerTimeStateMachine.$r8$clinit;
                return "RepsPerTimeStateMachine created state machine";
            case 2:
                return Unit.INSTANCE;
            case 3:
                // A new o0_2 with an empty Annotation array is built on each call, so repeated
                // calls do not return the same object.
                return new o0_2<>("com.talratix.guarda.bloom.navigation.GameScreens.QuestionnaireRoute", GameRewardRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new o0_2<>("com.talratix.guarda.dawn.login.ui.navigation.LoginScreens.BrokenPassword", ProgramsList.INSTANCE, new Annotation[0]);
            case 5:
                return Background.Companion.serializer();
            default:
                // Also allocates a new e_2 per call around the shared
                // SerializedItemSerializer.INSTANCE.
                return new e_2<>(SerializedItem.SerializedItemSerializer.INSTANCE);
        }
    }
}
