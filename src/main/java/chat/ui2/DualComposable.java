/*
 * Renders one of two composables from a pair of captured values chosen by caseIndex, acting as a
 * two-argument function that receives a Composer and an Integer. invoke casts the stored objects
 * to the types the chosen branch needs. It forwards the captured flags with bit 0 set through
 * updateChangedFlags.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.domain.ChatChannelParticipant;
import app.streaks.StreakState;
import app.ui.composables3.StreaksDetailScreenKt;

/**
 * With caseIndex 0, value1 must be a ChatChannelParticipant and value2 an Function1 for MentionItem.
 * Any other index expects an Modifier and a StreakState for StreakSummary. A mismatched pair throws
 * ClassCastException only when invoked.
 */
public final class DualComposable implements Function2 {
    public final int caseIndex;
    public final Object value1;
    public final Object value2;
    public final int flags;

    /**
     * The argument order differs from the field order: value1, flags, caseIndex, value2. Swapping
     * the two ints still compiles and changes which branch runs.
     */
    public DualComposable(Object value1, int flags, int caseIndex, Object value2) {
        this.caseIndex = caseIndex;
        this.value1 = value1;
        this.value2 = value2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0: {
                ChatChannelParticipant participant = (ChatChannelParticipant) this.value1;
                Function1 onClick = (Function1) this.value2;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Both branches read arg2 only to force the Integer cast; its value never reaches
                // the callee, which gets flags | 1 instead, so flags 0 becomes 1 before
                // adjustment.
                MentionsKt.MentionItem(participant, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.value1;
                StreakState streak = (StreakState) this.value2;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                StreaksDetailScreenKt.StreakSummary(modifier, streak, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
