/*
 * Returns a preset value per integer kind when invoked, so one Function0 class stands for several
 * lambdas, with the kind fixed at construction. Kind 5 returns the boxed Integer 0, kinds 2 and 4
 * return fixed strings, and kind 1 returns the shared q_2.b. Every kind above 5 or below 0 builds
 * a fresh o0_2 around the PermissionRoute singleton.
 */
package app.reminders;

import kotlin.Unit;
import KL.o0_2;

import LL.q_2;


import app.navigation.compose2.PermissionRoute;

import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.Instance;
import pt.pelranor.algorithmsvision.exercise.machine.IsometricStateMachine;

public final class RouteSupplier implements Function0 {
    public final int kind;

    public RouteSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Example: new RouteSupplier(6).invoke() and new RouteSupplier(-1).invoke() both reach the
        // default and return an o0_2.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return q_2.b;
            case 2:
                Instance.Companion companion = Instance.Companion;
                return "new framing is being created!";
            case 3:
                return Unit.INSTANCE;
            case 4:
                int i3 = IsometricStateMachine.FLAGS_NONE;
                return "Movement State = Moved Wrong Leg";
            case 5:
                int i4 = AcademyFullscreenShortsPlayerActivity.$stable;
                return 0;
            default:
                return new o0_2<>("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.BrinoNorRoute",
                        PermissionRoute.INSTANCE, new Annotation[0]);
        }
    }
}
