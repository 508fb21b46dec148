/*
 * On invoke, returns one of five values chosen by type: fixed log texts for 0 and 2, the result of
 * Al.a_2.o on a new AvailabilityFormsUiState for 1, a new o0_2 built from a qualified name and
 * GameLoadingRoute.INSTANCE for 3, and the CtaAction serializer otherwise.
 */
package app.dispatch2;

import KL.o0_2;

import app.navigation17.GameLoadingRoute;

import com.talratix.guarda.domain.onboarding.CtaAction;

import io.AvailabilityFormsUiState;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class DiagnosticSupplier implements Function0 {

    public final int type;

    public DiagnosticSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return "Has moved";
            case 1:
                return Al.a_2.o(new AvailabilityFormsUiState(null));
            case 2:
                return "onExecutionResumed";
            case 3:
                return new o0_2<>("com.talratix.guarda.bloom.navigation.GameIntroScreens.InitialSensorConnectionProblems", GameLoadingRoute.INSTANCE, new Annotation[0]);
            // Any type outside 0 to 3 falls through to the CtaAction serializer, so no type value
            // throws here.
            default:
                return CtaAction.createSerializer();
        }
    }
}
