package chat.ui2;

import app.chat.domain.ChatChannelParticipant;
import app.streaks.StreakState;
import app.ui.composables3.StreaksDetailScreenKt;
import ui.common.PermissionEffects;

/**
 * With caseIndex 0, value1 must be a ChatChannelParticipant and value2 an iK.k_2 for MentionItem.
 * Any other index expects an h1.k_2 and a StreakState for StreakSummary. A mismatched pair throws
 * ClassCastException only when invoked.
 */
public final class DualComposable implements iK.o {
    public final int caseIndex;
    public final Object value1;
    public final Object value2;
    public final int flags;

    /**
     * The argument order (value1, flags, caseIndex, value2) differs from the field order, so
     * callers must follow this signature.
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
                iK.k_2 onClick = (iK.k_2) this.value2;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).intValue();
                MentionsKt.MentionItem(participant, onClick, composer, PermissionEffects.spreadBits(flags | 1));
                return SJ.F_2.a;
            }
            default: {
                h1.k_2 modifier = (h1.k_2) this.value1;
                StreakState streak = (StreakState) this.value2;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                StreaksDetailScreenKt.StreakSummary(modifier, streak, composer, PermissionEffects.spreadBits(flags | 1));
                return SJ.F_2.a;
            }
        }
    }
}
