package app.chat.ui2;

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import app.compose3.GetStartedSectionsKt;

import java.util.List;

/**
 * Kind 0: items is a String name and content a ParticipantType; otherwise items is a List and
 * content the card click callback.
 */
public final class ParticipantListLambda implements iK.o {
    public final int kind;
    public final Object items, content;
    public final int changed;

    /**
     * Argument order is items, changed, kind, content; swapping changed and kind silently picks
     * another branch.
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
                S0.o composer = (S0.o) composerObj;
                ((Integer) changedObj).intValue();
                MessageReplyKt.participantName(
                        str,
                        participantType, composer,
                        Bp.h_2.j(this.changed | 1));
                return SJ.F_2.a;
            default:
                List list = (List) this.items;
                iK.k_2 onCardClick = (iK.k_2) this.content;
                S0.o composer2 = (S0.o) composerObj;
                ((Integer) changedObj).intValue();
                GetStartedSectionsKt.showCards(
                        list, onCardClick, composer2,
                        Bp.h_2.j(this.changed | 1));
                return SJ.F_2.a;
        }
    }
}
