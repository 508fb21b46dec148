package app.session.event;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import KL.e_2;
import KL.o0_2;



import app.navigation6.CalendarRoute;

import com.talratix.guarda.cv.session.logic.model.AnimationData;
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/**
 * Returns one value per $r8$classId; cases 1 and 4 both return Unit.INSTANCE, and ids 6 and up reach the
 * default.
 */
public final class SessionValueSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SessionValueSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The static field is read at each call, so the current value is returned, not one
                // captured at construction.
                return SessionEventHandler.exerciseState;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new o0_2<>("com.talratix.guarda.dawn.onboarding.ui.navigation.OnboardingScreens.Routines", CalendarRoute.INSTANCE, new Annotation[0]);
            case 3:
                // Al.a_2.o is called again on every invocation.
                return Al.a_2.o(Boolean.FALSE);
            case 4:
                return Unit.INSTANCE;
            case 5:
                // reads the field so that its class is initialized
                ProvidableCompositionLocal initTrigger = c1.b_2.a;
                return c1.a_2.a;
            default:
                // A new e_2 is built on every call.
                return new e_2<>(AnimationData.AnimationDataSerializer.INSTANCE);
        }
    }
}
