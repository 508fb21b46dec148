/*
 * Zero-argument factory whose result depends on kind: Unit for 0 and 2, an AcademyColors for 1, a
 * fixed status string for 3, o0_2 values built from qualified route names for 4 and 5, and an
 * event logger tagged MemberInfoUseCase for any other value. Callers get an Object and must cast
 * it according to the kind they constructed the factory with.
 */
package deeplink;

import androidx.compose.ui.graphics.Color;
import kotlin.Pair;
import kotlin.Unit;
import KL.o0_2;

import app.chipper2.EventLogger;

import app.navigation.compose2.EmptyRoute;

import academy.theme.AcademyColors;

import data.model.SerializedModel;

import pt.pelranor.algorithmsvision.exercise.machine.IsometricStateMachine;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class RouteFactory implements Function0 {
    public final int kind;

    public RouteFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;

            case 1: {
                // Both colours in the pair are built from the same value, Color.n.
                long lightColor = Color.n;
                Color first = new Color(lightColor);
                Color second = new Color(lightColor);

                Pair<Color, Color> defaultColors = new Pair<>(first, second);
                // A new AcademyColors and Pair are built on every call, so two calls never return
                // the same instance.
                return new AcademyColors(defaultColors);
            }

            case 2:
                return Unit.INSTANCE;

            case 3: {
                int flags = IsometricStateMachine.FLAGS_NONE;
                return "Movement State = Finished";
            }

            case 4: {
                EmptyRoute key = EmptyRoute.INSTANCE;
                Annotation[] annotations = new Annotation[0];
                // Built from the route's fully qualified name, the EmptyRoute singleton and an
                // empty annotation array.
                return new o0_2<>(
                        "com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.TroubleshootingMBandRoute",
                        key,
                        annotations);
            }

            case 5: {
                SerializedModel s2 = SerializedModel.INSTANCE;
                Annotation[] annotations = new Annotation[0];
                // Same shape as kind 4, with the SerializedModel singleton in place of EmptyRoute.
                return new o0_2<>(
                        "com.talratix.guarda.mind.setup.ui.navigation.SetupScreens.Setup",
                        s2,
                        annotations);
            }

            default: {
                // getClass null-checks EventLogger.DEFAULT before create is called with the
                // literal tag MemberInfoUseCase.
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("MemberInfoUseCase");
            }
        }
    }
}
