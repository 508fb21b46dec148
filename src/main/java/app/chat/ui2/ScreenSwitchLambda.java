package app.chat.ui2;

import app.chat.domain.ChatItem;

import com.talratix.guarda.reschedule.call.ui.RescheduleCallActivity;

import app.input2.DigitKeypad;

import activitycard.ui.ActivityCardComposables;

import java.util.List;

public final class ScreenSwitchLambda implements iK.o {
    public final int kind;
    public final Object data;

    /**
     * The first int is ignored; only kind selects the branch, and data must match that branch's
     * cast.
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
                S0.o composer = (S0.o) composerObj;
                int indexSpreadBits = (Integer) changedObj;
                PtoInfoKt.PtoInfoItem(pto, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 1:
                RescheduleCallActivity rescheduleCallActivity = (RescheduleCallActivity) this.data;
                S0.o composer2 = (S0.o) composerObj;
                int indexSpreadBits2 = (Integer) changedObj;
                int indexSpreadBits3 = RescheduleCallActivity.$stable;
                rescheduleCallActivity.Content(composer2, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 2:
                List list = (List) this.data;
                S0.o composer3 = (S0.o) composerObj;
                int indexSpreadBits4 = (Integer) changedObj;
                DigitKeypad.ItemList(list, composer3, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                // Every kind other than 0–2 lands here and casts data to a modifier, so other data
                // throws ClassCastException.
                ActivityCardComposables.renderActivityIcon((h1.k_2) this.data, (S0.o) composerObj, Bp.h_2.j(1));
                return SJ.F_2.a;
        }
    }
}
