/*
 * Holds a modifier, a label, a status value and an int, and replays them into one of two
 * composables when invoked with a Composer. The String-status constructor sets classId 0 and draws
 * a title with subtitle. The MessageState constructor sets classId 1 and draws a message status.
 * The status field is typed Object so that one field can serve both types, and invoke casts it
 * back by classId.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat.ui2.MessageStatusKt;
import com.talratix.guarda.chat.logic.domain.message.MessageState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageLambda implements Function2 {
    public final int classId;
    public final Modifier size;
    public final String label;
    public final Object status;
    public final int year;

    /**
     * The changed argument is not stored. year is forwarded to MessageStatus as its own trailing
     * argument.
     */
    public MessageLambda(Modifier size, String label, MessageState status, int changed, int year) {
        this.classId = 1;
        this.size = size;
        this.label = label;
        this.status = status;
        this.year = year;
    }

    public MessageLambda(Modifier size, String label, String status, int year) {
        this.classId = 0;
        this.size = size;
        this.label = label;
        this.status = status;
        this.year = year;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        switch (this.classId) {
            case 0: {
                final String subtitle = (String) this.status;
                final Composer composer = (Composer) obj;
                // In this branch year acts as the change flags with the force bit added. For
                // example, 2 becomes 3.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.year | 1);
                WizardContentKt.TitleAndSubtitle(this.size, this.label, subtitle, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final MessageState state = (MessageState) this.status;
                final Composer composer = (Composer) obj;
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // MessageStatus receives fixed flags 1 before the composer-independent year
                // argument. Branch 0, by contrast, folds year into its flags.
                MessageStatusKt.MessageStatus(this.size, this.label, state, composer, flags, this.year);
                return Unit.INSTANCE;
            }
        }
    }
}
