/*
 * Defers a VideoScreenKt.ActionsRow call. The constructor keeps ActionsRow's arguments and its
 * changed flags, and invoke draws the row with the Composer it receives while ignoring the
 * caller's flags.
 */
package app.video;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType;


public final class VideoActivityLambda implements Function2 {
    public final String title;
    public final TextStyle textStyle;
    public final HeartRateBarState item;
    public final long color;
    public final VideoActivityType activityType;
    public final int flags;

    /**
     * Arguments are stored by position, not by parameter name: the long named item becomes color,
     * and the VideoActivityType named color becomes activityType.
     */
    public VideoActivityLambda(String str, TextStyle mediaMetadata, HeartRateBarState state, long item, VideoActivityType color, int i) {
        this.title = str;
        this.textStyle = mediaMetadata;
        this.item = state;
        this.color = item;
        this.activityType = color;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a null second argument throws before ActionsRow runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7.
        VideoScreenKt.ActionsRow(this.title, this.textStyle, this.item, this.color, this.activityType, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
