/*
 * Returns a fixed value chosen by kind. Kind 0 gives Unit and kind 1 a constant text. Kinds 2 and
 * above give one of three serializers: for a body anchor, for a navigation route object, and for a
 * list of in-app message buttons.
 */
package app.onboarding.ui;

import kotlin.Unit;
import app.navigation17.OtherSessionQuestionnaireRoute;

import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.sessionmanager.visualization.AnimationParameters;
import com.talratix.sessionmanager.visualization.BodyAnchor;

import healthconnect.ElementListSerializer;
import healthconnect.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine;


public final /* synthetic */ class StartupValueSupplier implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ StartupValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int unused;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Reads a static field before returning the constant text.
                unused = RepsPerTimeStateMachine.unusedIndex;
                return "Resetting timer";
            case 2:
                AnimationParameters.Companion companion = AnimationParameters.Companion;
                // Returns the BodyAnchor companion's serializer after the AnimationParameters
                // companion has been loaded.
                return BodyAnchor.Companion.serializer();
            case 3:
                String route = "com.talratix.guarda.bloom.navigation.OtherSessionScreens.OtherSessionQuestionnaireRoute";
                // Pairs the route's serial name with its single instance and an empty annotation
                // array.
                return new ObjectSerializer(route, OtherSessionQuestionnaireRoute.INSTANCE, new Annotation[0]);
            default:
                // Every kind above 3 lands here and gets a new list serializer for button elements
                // on each call.
                return new ElementListSerializer(InAppMessage.Button.ButtonSerializer.INSTANCE);
        }
    }
}
