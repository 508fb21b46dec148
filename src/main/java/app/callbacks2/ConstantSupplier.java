/*
 * Supplies a fixed value chosen by the variant number given at construction. Depending on the
 * variant it returns a zero IntOffsetUtils, Unit, a logger tagged "Sync", the SyncState singleton,
 * a fixed message, a route serializer or a list serializer. The class holds no other state.
 * Branches that use new build a fresh object on each call, and the others return the same shared
 * instance.
 */
package app.callbacks2;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.chipper2.EventLogger;
import app.events2.EventTypes;
import app.navigation.compose2.IntroMBandWearableRoute;
import motion2.IntOffsetUtils;
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser;
import kotlin.Unit;
import serializers.ListSerializer;
import serializers.RouteSerializer;
import sync.SyncState;

public final class ConstantSupplier implements Function0 {
    public final int variant;

    public ConstantSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new IntOffsetUtils(0L);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return EventLogger.create("Sync");
            case 4:
                return SyncState.INSTANCE;
            case 5:
                int value = RomAnalyser.DEFAULT_VALUE;
                // The message is returned as a String for the caller to use, rather than being
                // logged here.
                return "Reverted parameters to past parameters since we have started above ROM and we have past parameters already adjusted";
            case 6:
                // The serializer pairs the fully qualified route name with the single route
                // instance and an empty annotation array.
                return new RouteSerializer("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.IntroMBandWearableRoute", IntroMBandWearableRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ListSerializer(EventTypes.Default.INSTANCE);
            default:
                // Variants 1 and 2, and any value outside 0 to 7, all return Unit.
                return Unit.INSTANCE;
        }
    }
}
