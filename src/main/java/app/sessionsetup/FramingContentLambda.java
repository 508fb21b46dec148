/*
 * Replays FramingContentKt.FramingContent with ten captured values and the captured changed flags
 * whenever Compose invokes it with a Composer and a Number. invoke copies each field into a local
 * and passes them on unchanged. Only the flags are altered: bit 0 is set and the result runs
 * through RecomposeScopeImplKt.updateChangedFlags. The second argument's value is ignored, but a
 * non-Number there throws ClassCastException.
 */
package app.sessionsetup;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel;
import com.talratix.guarda.cv.session.ui.components.FramingScanner;
import com.talratix.guarda.cv.session.ui.components.SkeletonOverlay;
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater;
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType;
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;
import com.talratix.sessionmanager.inference.TrackingState;

public final class FramingContentLambda implements Function2 {
    public final Function1 $bodyFrame;
    public final boolean $dispatchRipple;
    public final boolean $enabled;
    /**
     * $framingOverlay carries the target position, $lineColor the skeleton data and $padding the
     * scanner bar range, as the constructor's parameter types show; go by those types, not the
     * field names.
     */
    public final TargetPositionUpdater.TargetPosition $framingOverlay;
    public final SkeletonOverlay.SkeletonData $lineColor;
    public final FramingScanner.BarRange $padding;
    public final SessionSetupStage $sessionStage;
    public final FramingType $stage;
    public final TrackingState $trackingState;
    public final LandmarkVisualizationModel $visualizationModel;

    /**
     * Takes sessionStage first and bodyFrame last, the same order FramingContent expects, so the
     * constructor and the call line up argument by argument.
     */
    public FramingContentLambda(SessionSetupStage sessionStage, FramingType stage, boolean enabled, boolean dispatchRipple, TargetPositionUpdater.TargetPosition framingOverlay, SkeletonOverlay.SkeletonData lineColor, LandmarkVisualizationModel visualizationModel, TrackingState trackingState, FramingScanner.BarRange padding, Function1 bodyFrame, int changed) {
        this.$sessionStage = sessionStage;
        this.$stage = stage;
        this.$enabled = enabled;
        this.$dispatchRipple = dispatchRipple;
        this.$framingOverlay = framingOverlay;
        this.$lineColor = lineColor;
        this.$visualizationModel = visualizationModel;
        this.$trackingState = trackingState;
        this.$padding = padding;
        this.$bodyFrame = bodyFrame;
        this.$$changed = changed;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Each local is a direct copy of one field, listed in FramingContent's parameter order.
        SessionSetupStage sessionStage = this.$sessionStage;
        FramingType framingType = this.$stage;
        boolean enabled = this.$enabled;
        boolean dispatchRipple = this.$dispatchRipple;
        TargetPositionUpdater.TargetPosition targetPosition = this.$framingOverlay;
        SkeletonOverlay.SkeletonData skeletonData = this.$lineColor;
        LandmarkVisualizationModel landmarkVisualizationModel = this.$visualizationModel;
        TrackingState trackingState = this.$trackingState;
        FramingScanner.BarRange barRange = this.$padding;
        Function1 bodyFrame = this.$bodyFrame;
        // changed gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 16 is passed as 17.
        FramingContentKt.FramingContent(sessionStage, framingType, enabled, dispatchRipple, targetPosition, skeletonData, landmarkVisualizationModel, trackingState, barRange, bodyFrame, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        // Returns Unit.INSTANCE because a Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
