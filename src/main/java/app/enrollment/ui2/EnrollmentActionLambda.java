/*
 * Bundles several unrelated zero-argument actions into one Function0 type: the constructor stores
 * a kind number and a target object, and invoke switches on kind, casts the target to the type
 * that branch expects and runs it. Kinds 0 to 5 each have their own branch, and any other value
 * falls into the video player branch. Each caller must pair a kind with a target of the matching
 * type, or invoke fails with a ClassCastException.
 */
package app.enrollment.ui2;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds;
import com.talratix.guarda.storage.database.Database_Impl;


import kotlin.jvm.functions.Function0;

import app.compose.state.ComposeState;

import app.format.MessageFormatter;

import dashboard.home.datafactory.HomeDataUiState;
import dashboard.home.datafactory.HomeStateHolder;

import app.player4.VideoPlayerState;

public final class EnrollmentActionLambda implements Function0 {
    /**
     * Picks the branch in invoke and never changes after construction, so one instance always runs
     * the same action.
     */
    public final int kind;
    public final Object target;

    public EnrollmentActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the value read, not Unit, so callers of this kind get the state's
                // content back.
                return ((ComposeState) this.target).read();
            case 1:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Returns the built message text instead of Unit, with the target used as the tag.
                return MessageFormatter.concat("onAudioStreamEnded tag=", (String) this.target);
            case 3:
                return Database_Impl.createDao((Database_Impl) this.target);
            case 4:
                ((Function2) this.target).invoke(BottomSheetIds.EMPLOYMENT_STATUS, Boolean.FALSE);
                return Unit.INSTANCE;
            case 5: {
                HomeStateHolder holder = (HomeStateHolder) this.target;
                // Reads the current ui state, builds a modified copy through the generated copy
                // method and writes it back below. The arguments are positional, so their order
                // must match copy's parameter list exactly.
                HomeDataUiState state = HomeDataUiState.copy((HomeDataUiState) holder.getUiState().getValue(), null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null,
                        false, false, null, null, null, null, false, false, null, false, null, false, false, null,
                        null, null, null, null, false, null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, null, null, false, false, null, null, false,
                        false, false, null, -1, -5, 524287);
                holder.getUiState().setValue(state);
                return Unit.INSTANCE;
            }
            default: {
                VideoPlayerState playerState = (VideoPlayerState) this.target;
                Unit result;
                // The controller action runs only when the enabled state holds true. Either way
                // the result is Unit.
                if (!(Boolean) playerState.enabled.getValue()) {
                    result = Unit.INSTANCE;
                } else {
                    playerState.controller.perform();
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
