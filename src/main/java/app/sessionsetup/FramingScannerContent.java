/*
 * Stores the six arguments of a FramingScannerKt.FramingScannerContent call together with the
 * caller's changed flags, so the call can be replayed with a new composer. invoke requires the
 * second argument to be an Integer but ignores its value. It passes $$changed with the lowest bit
 * set through updateChangedFlags, so a stored 6 becomes 7 and a stored 7 stays 7.
 */
package app.sessionsetup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel;
import com.talratix.guarda.cv.session.ui.components.FramingScanner;
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater;
import com.talratix.sessionmanager.inference.TrackingState;

public final class FramingScannerContent implements Function2 {
    /**
     * This is kept from the first call so the replayed call sees the same parameter bits.
     */
    public final int $$changed;
    public final LandmarkVisualizationModel $landmarkModel;
    public final boolean $mirrored;
    public final boolean $showPoseDots;
    public final LandmarkSkeletonUpdater.SkeletonData $skeletonModel;
    public final FramingScanner.BarRange $state;
    public final TrackingState $trackingState;

    public FramingScannerContent(FramingScanner.BarRange $state, LandmarkSkeletonUpdater.SkeletonData $skeletonModel, LandmarkVisualizationModel $landmarkModel, TrackingState $trackingState, boolean $showPoseDots, boolean $mirrored, int $$changed) {
        this.$state = $state;
        this.$skeletonModel = $skeletonModel;
        this.$landmarkModel = $landmarkModel;
        this.$trackingState = $trackingState;
        this.$showPoseDots = $showPoseDots;
        this.$mirrored = $mirrored;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The arguments go out in the same order the constructor received them.
        FramingScannerKt.FramingScannerContent(this.$state, this.$skeletonModel, this.$landmarkModel, this.$trackingState, this.$showPoseDots, this.$mirrored, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
