/*
 * Returns a value chosen by kind on each invoke. Kind 0 returns Unit; 1 and 2 return mutable state
 * from OnboardingUtils; 3, 4, 5, 7 and every unmatched kind return serializer objects; 6 returns a
 * fixed name string; and 8 returns a new AppButtonColors. Several branches build new objects on
 * every call rather than caching them.
 */
package app.dispatch;

import kotlin.Unit;
import KL.J0_2;
import KL.o0_2;


import app.buttons.AppButtonColors;
import app.login.routes.RouteSerializerTwo;
import app.onboarding.util.OnboardingUtils;

import com.talratix.chipper.Type;
import com.talratix.guarda.cv.session.logic.model.ExerciseAudio;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.movementevents.ConstraintData;
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementData;

public final class ValueSupplier implements Function0 {
    /**
     * Values other than 0 to 8 reach the ExerciseAudio serializer after the switch.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and 2 differ only in the initial value: null here, Boolean.FALSE in kind
                // 2.
                return OnboardingUtils.createMutableState(null);
            }
            case 2: {
                return OnboardingUtils.createMutableState(Boolean.FALSE);
            }
            case 3: {
                EndOfMovementData.Companion companion = EndOfMovementData.Companion;
                return new KL.e_2<>(ConstraintData.$serializer.INSTANCE);
            }
            case 4: {
                return Type.createSerializer();
            }
            case 5: {
                // The route's fully qualified name is passed together with RouteSerializerTwo and
                // an empty annotation array.
                return new o0_2<>("com.talratix.guarda.login.tablet.ui.navigation.LoginOnDTScreens.LoginOnDTAuthenticationSuccessRoute", RouteSerializerTwo.INSTANCE, new Annotation[0]);
            }
            case 6: {
                return "handleIncorrectDirectionEvent";
            }
            case 7: {
                J0_2 stringSerializer = J0_2.a;
                return new KL.e_2<>(stringSerializer);
            }
            case 8: {
                return new AppButtonColors();
            }
        }
        return new KL.e_2<>(ExerciseAudio.ExerciseAudioSerializer.INSTANCE);
    }

    public ValueSupplier(int i) {
        this.kind = i;
    }

}
