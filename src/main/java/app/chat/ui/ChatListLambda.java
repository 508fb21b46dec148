/*
 * Renders a full-screen video player for a title inside a composition, using a player state and a
 * starting position captured at construction. It remembers three callbacks in the composer's slot
 * table. The tap handler is created once. The progress and event handlers are rebuilt when the
 * panel callback or the player state changes. The callbacks, the title, the state, the position
 * and a placeholder resource are then handed to VideoPlayerKt.VideoPlayer.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.screen.ThemeLocals;
import app.form.DispatchFunction1;
import app.player2.VideoPlayerKt;
import app.player4.VideoPlayerState;
import colors.AppColors;
import dashboard.academy.stories.ConstantSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChatListLambda implements Function2 {
    public final Function3 chatListPanel;
    public final long checked;
    public final VideoPlayerState progress;
    public final String title;

    public ChatListLambda(String title, VideoPlayerState progress, long checked, Function3 chatListPanel) {
        this.title = title;
        this.progress = progress;
        this.checked = checked;
        this.chatListPanel = chatListPanel;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return invoke((Composer) obj, ((Integer) objX2).intValue());
    }

    public final Unit invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 and the force bit is clear. For
        // example, changed = 2 may skip, and changed = 1 runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Starts from a full-size modifier, which is passed to n0.n_2.c together with the
            // background color consumed from ThemeLocals.colors.
            final Modifier modifier = n0.n_2.c(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ((AppColors) composer.consume(ThemeLocals.colors)).background, androidx.compose.ui.graphics.e_2.a);
            final Long position = this.checked;
            // This is the first remembered slot. It is filled only while empty, so the same
            // ConstantSupplier instance survives later recompositions.
            Object onTap = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (onTap == empty) {
                onTap = new ConstantSupplier(0);
                composer.updateRememberedValue(onTap);
            }
            final Function0 onTapFunction = (Function0) onTap;
            // Drawable resource shown as the player placeholder
            final Integer placeholderRes = 2131231322;
            final Function3 panel = this.chatListPanel;
            final boolean panelChanged = composer.changed(panel);
            final VideoPlayerState state = this.progress;
            // The two change checks are combined with | rather than ||, so both composer.changed
            // calls always run. Each call records its value for the next pass, so a short-circuit
            // would skip that record.
            final boolean progressChanged = panelChanged | composer.changed(state);
            Object onProgress = composer.rememberedValue();
            // The progress handler is rebuilt when panel or state changed, or when the slot is
            // empty on first composition.
            if (progressChanged || onProgress == empty) {
                onProgress = new DispatchFunction1(2, panel, state);
                composer.updateRememberedValue(onProgress);
            }
            final Function1 progressCallback = (Function1) onProgress;
            // panel and state are checked again for the event slot. The composer matches these
            // calls by position, so the number and order of changed and rememberedValue calls here
            // must stay the same across compositions.
            final boolean eventChanged = composer.changed(panel) | composer.changed(state);
            Object onEvent = composer.rememberedValue();
            if (eventChanged || onEvent == empty) {
                onEvent = new PlayerCallbackLambda(0, panel, state);
                composer.updateRememberedValue(onEvent);
            }
            final Function1 eventCallback = (Function1) onEvent;
            VideoPlayerKt.VideoPlayer(modifier, 0, this.title, null, state, null, 0, null, position, 0L, 0, true, false, null, onTapFunction, 0, placeholderRes, 0, 0, progressCallback,
                    eventCallback, null, false, false, composer, 0, 3072, 48, 0, 1935662570, 1);
        } else {
            // Reuses the previously emitted player instead of running the remember logic again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
