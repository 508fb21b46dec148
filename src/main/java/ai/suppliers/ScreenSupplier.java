/*
 * Maps a fixed integer kind to one zero-argument result, so one Function0 class can serve as
 * several lambdas. The kind is final, so every invoke on an instance repeats the same branch, and
 * the branches that use new give a fresh object per call. Kinds 1 and 2 make the same
 * Al.a_2.o(Boolean.FALSE) call, and any kind other than 0 to 9 falls to the default.
 */
package ai.suppliers;

import kotlin.Unit;
import KL.e_2;
import KL.o0_2;


import app.login.routes.LoginOnDTDisclaimerRoute;

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import n0.u0_2;

import pt.pelranor.algorithmsvision.movementevents.ConstraintData;
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementData;

public final class ScreenSupplier implements Function0 {
    public final int kind;

    public ScreenSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Example: kind 8 returns the string handleRepositioningEvent, while kind 10 and kind -3
        // both return a new wB.a_2.
        switch (this.kind) {

            case 0:
                return Unit.INSTANCE;
            case 1:
                return Al.a_2.o(Boolean.FALSE);
            case 2:
                return Al.a_2.o(Boolean.FALSE);
            case 3:
                EndOfMovementData.Companion companion2 = EndOfMovementData.Companion;
                return new e_2<>(ConstraintData.$serializer.INSTANCE);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                LoginOnDTDisclaimerRoute loginOnDTDisclaimerRoute = LoginOnDTDisclaimerRoute.INSTANCE;
                // The route singleton is wrapped with a fully qualified name and an empty
                // annotation array, the same shape FeatureSupplier uses for its route and event
                // singletons.
                return new o0_2<>("com.talratix.guarda.login.tablet.ui.navigation.LoginOnDTScreens.LoginOnDTDisclaimerRoute", loginOnDTDisclaimerRoute, new Annotation[0]);
            case 7:
                return new u0_2();
            case 8:
                return "handleRepositioningEvent";
            case 9:
                return ParticipantType.serializer3();
            default:
                return new wB.a_2();
        }

    }
}
