/*
 * Replays one of three composables: SessionHeader, TrainerPager or PhoenixTextChatOrb. Which one
 * runs depends on caseIndex, which each constructor fixes at 0, 1 or 2. The untyped first and
 * second fields hold whatever that constructor received, and invoke casts them back to the
 * matching types, so the pairing of constructor and case keeps the casts valid.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.orb.PhoenixOrbState;
import app.chat.orb.PhoenixTextChatOrbKt;
import app.enrollment.ui3.TrainerPickingScreenKt;
import app.enrollment.ui3.TrainerPickingUiState;
import app.enrollment.ui3.TrainerPickingViewModel;
import com.talratix.guarda.session.logic.domain.SessionType;

public final class SwitchLambdaWithSessionType implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * Holds the count for SessionHeader and PhoenixTextChatOrb. In case 1 it serves as the changed
     * mask for TrainerPager instead, ORed with 1.
     */
    public final int count;
    public final int caseIndex;

    public SwitchLambdaWithSessionType(int count, String text, SessionType sessionType, int changed) {
        this.first = text;
        this.second = sessionType;
        this.count = count;
        this.caseIndex = 0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                SessionPerformanceScreenKt.SessionHeader(this.count, (String)this.first, (SessionType)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // count | 1 sets bit 0, so a count of 0 becomes 1 before updateChangedFlags.
                TrainerPickingScreenKt.TrainerPager((TrainerPickingUiState)this.first, (TrainerPickingViewModel)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
            }
        }
        // Reached for caseIndex 2 and for any value other than 0 or 1; first and second must then
        // be a Modifier and a PhoenixOrbState.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        PhoenixTextChatOrbKt.PhoenixTextChatOrb((Modifier)this.first, (PhoenixOrbState)this.second, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * This constructor has no changed parameter, because count takes that role in invoke.
     */
    public SwitchLambdaWithSessionType(int count, TrainerPickingUiState trainerPickingUiState, TrainerPickingViewModel viewModel) {
        this.first = trainerPickingUiState;
        this.second = viewModel;
        this.count = count;
        this.caseIndex = 1;
    }

    public SwitchLambdaWithSessionType(Modifier modifier, PhoenixOrbState phoenixOrbState, int count, int changed) {
        this.first = modifier;
        this.second = phoenixOrbState;
        this.count = count;
        this.caseIndex = 2;
    }
}
