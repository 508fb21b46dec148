/*
 * Supplies a default value chosen by the variant number fixed at construction. Depending on the
 * variant it returns a zero IntOffsetUtils, a logger tagged "WearableLibStoreData", one of three
 * fixed log messages, null, a route serializer, a pair-of-strings serializer, or the number of
 * login content entries. No other state is kept, so each call simply runs the chosen branch again.
 */
package app.callbacks2;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.chipper2.EventLogger;
import app.navigation.compose2.FirmwareUpgradeRoute;
import locals.CompositionLocals;
import loginpages.LoginContentList;
import motion2.IntOffsetUtils;
import pt.pelranor.algorithmsvision.body.BodyPublisher;
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;
import pt.pelranor.algorithmsvision.exercise.machine.IsometricStateMachine;
import runtime.CompositionLocalKey;
import serializers.PairSerializer;
import serializers.RouteSerializer;
import healthconnect.StringSerializer;

public final class DefaultValueSupplier implements Function0 {
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new IntOffsetUtils(0L);
            case 1:
                return EventLogger.create("WearableLibStoreData");
            case 2:
                String tag = BodyPublisher.TAG;
                // The result is the message text alone.
                return "Setting a non fully mapped body";
            case 3:
                int i = IsometricStateMachine.FLAGS_NONE;
                return "IsometricStateMachine created state machine";
            case 4:
                CompositionLocalKey local = CompositionLocals.LOCAL;
                // Variant 4 always yields null, so whatever consumes this supplier must accept a
                // null default.
                return null;
            case 5:
                return new RouteSerializer("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.FirmwareUpgradeRoute", FirmwareUpgradeRoute.INSTANCE, new Annotation[0]);
            case 6:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Both halves of the pair share the same string serializer instance.
                return new PairSerializer(stringSerializer, stringSerializer);
            case 7:
                int i2 = ExerciseFeedbackManager.UNSET_VALUE;
                return "starting ExerciseFeedbackManager";
            default:
                // Any variant outside 0 to 7 returns the size of LoginContentList.contents, boxed
                // and read when invoke runs, not when the supplier was built.
                return Integer.valueOf(LoginContentList.contents.size());
        }
    }
}
