/*
 * Holds the arguments of a player call and replays them into VideoPlayerScreens.showPlayer when
 * the composer invokes the object. The modifier, text, player state and action set are passed
 * through, along with flags derived from the stored int.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.player4.VideoPlayerState;
import app.ui.components4.StoryPlayerActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMessageLambda implements Function2 {
    public final Modifier size;
    public final String value;
    public final VideoPlayerState onRetry;
    public final StoryPlayerActions onSend;
    public final int pageSize;

    public ChatMessageLambda(Modifier size, String value, VideoPlayerState onRetry, StoryPlayerActions onSend, int pageSize) {
        this.size = size;
        this.value = value;
        this.onRetry = onRetry;
        this.onSend = onSend;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        // pageSize is used as the caller's change flags. OR-ing 1 sets the force bit. For example,
        // 6 becomes 7 before it goes through updateChangedFlags.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.pageSize | 1);
        VideoPlayerScreens.showPlayer(this.size, this.value, this.onRetry, this.onSend, composer, flags);
        return Unit.INSTANCE;
    }
}
