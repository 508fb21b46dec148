/*
 * Applies a player event of a position and two flags to three Compose states. The first argument
 * sets the player position, the second sets the next-button flag and the third sets the
 * full-screen flag.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ToggleStateLambda implements Function3 {
    public final MutableLongState playerPosition;
    public final MutableState showNextButton;
    public final MutableState isFullScreen;

    public ToggleStateLambda(MutableLongState playerPosition, MutableState showNextButton, MutableState isFullScreen) {
        this.playerPosition = playerPosition;
        this.showNextButton = showNextButton;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public final Object invoke(Object obj, Object objX2, Object objX3) {
        // The Long is unboxed, so a null first argument throws NullPointerException before any
        // state is written. Null Booleans are stored as is.
        final long value = (Long) obj;
        final Boolean first = (Boolean) objX2;
        final Boolean second = (Boolean) objX3;
        this.playerPosition.setLongValue(value);
        this.showNextButton.setValue(first);
        this.isFullScreen.setValue(second);
        return Unit.INSTANCE;
    }
}
