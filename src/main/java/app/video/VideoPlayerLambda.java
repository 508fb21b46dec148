/*
 * Defers a VideoScreenKt.VideoLayout call. It keeps the session title, orientation, activity type,
 * bar state, two longs and four callbacks, and each invoke draws the layout with the Composer it
 * is handed. Unlike VideoScreenLambda, it does no skip check and remembers nothing, so the same
 * callback instances reach VideoLayout on every call.
 */
package app.video;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.common.domain.VideoOrientation;
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType;

import function.k_2;


import kotlin.jvm.functions.Function0;

public final class VideoPlayerLambda implements Function2 {
    public final String title;
    public final VideoOrientation orientation;
    public final VideoActivityType activityType;
    public final HeartRateBarState item;
    public final long width;
    public final long height;
    public final Function0 onBack;
    public final Function0 onClose;
    public final k_2 onPlay;
    public final k_2 onPause;

    /**
     * The last argument is discarded, and everything else is stored as given.
     */
    public VideoPlayerLambda(String title, VideoOrientation videoOrientation, VideoActivityType videoActivityType, HeartRateBarState state, long width, long height, Function0 onBack, Function0 onClose, k_2 onPlay, k_2 onPause, int unused) {
        this.title = title;
        this.orientation = videoOrientation;
        this.activityType = videoActivityType;
        this.item = state;
        this.width = width;
        this.height = height;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onPlay = onPlay;
        this.onPause = onPause;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are unboxed and dropped, and a fixed constant replaces them, so the
        // caller's changed state never reaches VideoLayout.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 12582913 is 12582912 with bit 0 set. VideoScreenLambda passes 12582912 straight to
        // VideoLayout without RecomposeScopeImplKt.updateChangedFlags.
        VideoScreenKt.VideoLayout(this.title, this.orientation, this.activityType, this.item, this.width, this.height, this.onBack, this.onClose, this.onPlay, this.onPause, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
