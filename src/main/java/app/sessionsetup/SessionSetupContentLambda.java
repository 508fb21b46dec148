/*
 * Replays SessionSetupScreen.SessionSetupContent with twenty-one captured arguments each time
 * Compose invokes it with a Composer and a Number. The constructor only stores values. invoke
 * reads them back in the exact parameter order of SessionSetupContent, appends the Composer, and
 * ends with two flag words: changed, then defaults. The defaults mask is the only caller-supplied
 * value that shapes those flags. The Number's value is ignored, but a non-Number throws
 * ClassCastException.
 */
package app.sessionsetup;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel;
import com.talratix.guarda.cv.session.ui.components.FramingScanner;
import com.talratix.guarda.cv.session.ui.components.SkeletonOverlay;
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater;
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType;
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;
import com.talratix.sessionmanager.inference.TrackingState;

import kotlin.jvm.functions.Function0;

public final class SessionSetupContentLambda implements Function2 {
    /**
     * $calibration is a two-argument callback and $onTrack a one-argument one; both are forwarded
     * without being called here.
     */
    public final Function2 $calibration;
    public final SessionSetupStage $content;
    public final String $text;
    public final int $primaryRes;
    public final int $secondaryRes;
    public final FramingType $framingType;
    /**
     * Holds the TrackingState passed as trackingState; the field name does not describe its type.
     */
    public final TrackingState $ignoreTrackingIssuesSeconds;
    public final Function0 $onLeave;
    public final Function0 $onMinimize;
    public final Function1 $onTrack;
    public final TargetPositionUpdater.TargetPosition $overlayConfig;
    public final FramingScanner.BarRange $scannerRange;
    public final SkeletonOverlay.SkeletonData $skeletonData;
    public final LandmarkVisualizationModel $visualizationModel;
    public final boolean $showGuide;
    public final boolean $showOverlay;
    public final boolean $useToolbar;
    /**
     * The four coordinates are declared x1, x2, y1, y2 but are assigned and forwarded as x1, y1,
     * x2, y2; keep that interleaved order when editing either end.
     */
    public final float $x1;
    public final float $x2;
    public final float $y1;
    public final float $y2;
    public final int $$default;

    /**
     * Arguments arrive in the same order invoke forwards them. Adding a parameter to
     * SessionSetupContent therefore means adding it here, to a field, and to the call, all at the
     * same position.
     */
    public SessionSetupContentLambda(SessionSetupStage content, String text, int primaryRes, int secondaryRes, float x1, float y1, float x2, float y2, Function0 onLeave, Function0 onMinimize, Function2 calibration, FramingType framingType, boolean showGuide, boolean showOverlay, boolean useToolbar, TargetPositionUpdater.TargetPosition overlayConfig, FramingScanner.BarRange scannerRange, SkeletonOverlay.SkeletonData skeletonData, LandmarkVisualizationModel visualizationModel, TrackingState trackingState, Function1 onTrack, int changed, int defaults) {
        this.$content = content;
        this.$text = text;
        this.$primaryRes = primaryRes;
        this.$secondaryRes = secondaryRes;
        this.$x1 = x1;
        this.$y1 = y1;
        this.$x2 = x2;
        this.$y2 = y2;
        this.$onLeave = onLeave;
        this.$onMinimize = onMinimize;
        this.$calibration = calibration;
        this.$framingType = framingType;
        this.$showGuide = showGuide;
        this.$showOverlay = showOverlay;
        this.$useToolbar = useToolbar;
        this.$overlayConfig = overlayConfig;
        this.$scannerRange = scannerRange;
        this.$skeletonData = skeletonData;
        this.$visualizationModel = visualizationModel;
        this.$ignoreTrackingIssuesSeconds = trackingState;
        this.$onTrack = onTrack;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The changed flags are always the fixed 24577, whatever the constructor received, while
        // the defaults mask comes from the caller. Both go through RecomposeScopeImplKt.updateChangedFlags before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // The Composer goes after onTrack and before the two flag words, and trackingState travels
        // through $ignoreTrackingIssuesSeconds.
        SessionSetupScreen.SessionSetupContent(this.$content, this.$text, this.$primaryRes, this.$secondaryRes, this.$x1, this.$y1, this.$x2, this.$y2, this.$onLeave, this.$onMinimize, this.$calibration, this.$framingType, this.$showGuide, this.$showOverlay, this.$useToolbar, this.$overlayConfig, this.$scannerRange, this.$skeletonData, this.$visualizationModel, this.$ignoreTrackingIssuesSeconds, this.$onTrack, (Composer) p1, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
