/*
 * Compose lambda that captures every StoryOverlay argument at construction. When invoked with a
 * Composer, it forwards those arguments unchanged and in the same order, followed by the composer
 * and flags computed from the constant 1. The trailing constructor int is not stored, and the int
 * passed to invoke is unboxed but not used, so each call renders from the captured values alone.
 */
package dashboard.academy.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import java.util.List;
import app.player4.VideoPlayerState;

public final class ParameterizedContentLambda implements Function2 {
    public final int first;
    public final int second;
    public final float weight;
    public final String label;
    public final List items;
    public final VideoPlayerState source;
    public final String title;
    public final String subtitle;
    public final Function1 action;
    /**
     * first, second and weight are stored as given, with no range checks, before they reach
     * StoryOverlay.
     */
    public ParameterizedContentLambda(int first, int second, float weight, String label, List items, VideoPlayerState source,
                                      String title, String subtitle, Function1 action, int unused) {
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.label = label;
        this.items = items;
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(1);
        dashboard.academy.stories.StoryPlayerKt.StoryOverlay(first, second, weight, label, items, source, title, subtitle, action, composer, changed);
        return Unit.INSTANCE;
    }
}
