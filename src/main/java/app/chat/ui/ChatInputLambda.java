/*
 * Bundles the arguments for one of two composables and replays them when invoked with a Composer.
 * classId 0 shows tutorial steps, and classId 1 shows intro messages. The two variants share
 * fields, so hasMetadata and value hold different types depending on the constructor used, and
 * invoke casts them back according to classId. Both variants ignore the incoming change flags and
 * pass fixed flags 1.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.torbeto.ui.IntroMessagesLayout;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatInputLambda implements Function2 {
    /**
     * This value is set only by the constructors and is never changed, so it always agrees with
     * the types stored in hasMetadata and value.
     */
    public final int classId;
    public final Object hasMetadata;
    public final boolean visible;
    public final boolean interactionSource;
    public final String scrollState;
    public final Function0 text;
    public final Object value;

    /**
     * In the intro-message variant, hasMetadata holds the Modifier and value holds a second
     * Function0. That callback reaches showIntroMessages as its final callback.
     */
    public ChatInputLambda(Modifier hasMetadata, boolean visible, boolean interactionSource, String scrollState, Function0 text, Function0 value, int changed) {
        this.classId = 1;
        this.hasMetadata = hasMetadata;
        this.visible = visible;
        this.interactionSource = interactionSource;
        this.scrollState = scrollState;
        this.text = text;
        this.value = value;
    }

    /**
     * Tutorial variant. Here hasMetadata is the LazyListState state and value is the list of steps. The
     * parameter order differs from the other constructor.
     */
    public ChatInputLambda(LazyListState hasMetadata, String scrollState, List value, boolean visible, Function0 text, boolean interactionSource, int changed) {
        this.classId = 0;
        this.hasMetadata = hasMetadata;
        this.scrollState = scrollState;
        this.value = value;
        this.visible = visible;
        this.text = text;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        switch (this.classId) {
            case 0: {
                // These casts hold because classId 0 is assigned only by the LazyListState
                // constructor, which also stores a List in value.
                final LazyListState state = (LazyListState) this.hasMetadata;
                final List steps = (List) this.value;
                final Composer composer = (Composer) obj;
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TutorialScreens.showSteps(state, this.scrollState, steps, this.visible, this.text, this.interactionSource, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final Modifier modifier = (Modifier) this.hasMetadata;
                final Function0 onAttach = (Function0) this.value;
                final Composer composer = (Composer) obj;
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // visible, interactionSource, scrollState and text are passed in the same order as
                // the Modifier constructor takes them, followed by the callback stored in value.
                IntroMessagesLayout.showIntroMessages(modifier, this.visible, this.interactionSource, this.scrollState, this.text, onAttach, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
