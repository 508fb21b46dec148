/*
 * Holds a kind and one data object and replays one of four composables through a composer. Kind 0
 * shows PtoInfoKt.PtoInfoItem for a ChatItem.Pto, and kind 1 calls Content on a
 * RescheduleCallActivity. Kind 2 shows DigitKeypad.ItemList for a List, and any other kind calls
 * ActivityCardComposables.renderActivityIcon with a Modifier. No flags are stored, so every branch
 * passes RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.domain.ChatItem;

import com.talratix.guarda.reschedule.call.ui.RescheduleCallActivity;

import app.input2.DigitKeypad;

import activitycard.ui.ActivityCardComposables;

import java.util.List;

public final class ScreenSwitchLambda implements Function2 {
    public final int kind;
    public final Object data;

    /**
     * Only the second and third arguments are kept, so the first int has no effect on which branch
     * runs.
     */
    public ScreenSwitchLambda(int i, int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ChatItem.Pto pto = (ChatItem.Pto) this.data;
                Composer composer = (Composer) composerObj;
                int indexSpreadBits = (Integer) changedObj;
                PtoInfoKt.PtoInfoItem(pto, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                RescheduleCallActivity rescheduleCallActivity = (RescheduleCallActivity) this.data;
                Composer composer2 = (Composer) composerObj;
                int indexSpreadBits2 = (Integer) changedObj;
                int indexSpreadBits3 = RescheduleCallActivity.$stable;
                rescheduleCallActivity.Content(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                List list = (List) this.data;
                Composer composer3 = (Composer) composerObj;
                int indexSpreadBits4 = (Integer) changedObj;
                DigitKeypad.ItemList(list, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Kinds 3 and above, and negative kinds, all land here, so data must then be a
                // Modifier.
                ActivityCardComposables.renderActivityIcon((Modifier) this.data, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
