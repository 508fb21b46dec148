/*
 * Replays one of two composable calls through a composer, chosen by kind. Kind 0 reads items as a
 * String and content as a ParticipantType for MessageReplyKt.participantName. Any other kind reads
 * them as a List and a Function1 for GetStartedSectionsKt.showCards. Either way, the stored
 * changed value with bit 0 set goes through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import app.compose3.GetStartedSectionsKt;

import java.util.List;

public final class ParticipantListLambda implements Function2 {
    public final int kind;
    public final Object items, content;
    public final int changed;

    /**
     * Arguments arrive as items, changed, kind, content. Items and content are untyped, so a
     * mismatch with kind shows up only as a ClassCastException inside invoke.
     */
    public ParticipantListLambda(Object items, int changed, int kind, Object content) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                String str = (String) this.items;
                ParticipantType participantType = (ParticipantType) this.content;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                MessageReplyKt.participantName(
                        str,
                        participantType, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                List list = (List) this.items;
                Function1 onCardClick = (Function1) this.content;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                GetStartedSectionsKt.showCards(
                        list, onCardClick, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
