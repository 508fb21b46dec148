/*
 * Acts as a (Composer, Integer) composable callback that draws one of two things, depending on
 * which constructor built it. The first constructor sets mode 0 and keeps a Function0 for
 * PlayerControlButtons.VolumeButton. The second sets mode 1 and keeps a GameViewModel for
 * GameScreenKt.ExerciseScreen. Both modes share the enabled flag and the untyped content field,
 * whose runtime type must match the mode.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import game.viewmodel.GameScreenKt;
import game.viewmodel.GameViewModel;

import kotlin.jvm.functions.Function0;


public final class PlayerContentSwitch implements Function2 {
    public final int mode;
    public final boolean enabled;
    /**
     * Holds either a Function0 or a GameViewModel, and invoke casts it by mode, so the pairing
     * fixed in the constructors must be kept.
     */
    public final Object content;

    public PlayerContentSwitch(int initialVideoIndex, Function0 content, boolean enabled) {
        this.mode = 0;
        this.enabled = enabled;
        this.content = content;
    }

    public PlayerContentSwitch(GameViewModel viewModel, boolean visible, int source) {
        this.mode = 1;
        this.content = viewModel;
        this.enabled = visible;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.mode) {
            case 0:
                Function0 onToggle = (Function0) this.content;
                Composer stream = (Composer) arg0;
                Integer raw = (Integer) arg1;
                raw.getClass();
                // The changed mask differs per branch: 0x1 here and 0x7 for ExerciseScreen.
                int condition = RecomposeScopeImplKt.updateChangedFlags(0x1);
                PlayerControlButtons.VolumeButton(this.enabled, onToggle, stream, condition);
                return Unit.INSTANCE;
            default:
                GameViewModel viewModel = (GameViewModel) this.content;
                Composer stream2 = (Composer) arg0;
                Integer raw2 = (Integer) arg1;
                raw2.getClass();
                int condition2 = RecomposeScopeImplKt.updateChangedFlags(0x7);
                GameScreenKt.ExerciseScreen(viewModel, this.enabled, stream2, condition2);
                return Unit.INSTANCE;
        }
    }
}
