/*
 * Dispatches on classId to one of six composable calls, each fed the single captured target cast
 * to the type that branch expects. The targets are a program placeholder Modifier, a fragment
 * whose Content is drawn, the guardian view model, a chat text item shown as rich text, an action
 * button callback and a badge string. Case 3 and the default branch check whether the composer may
 * skip. The others re-enter their callee with forced flags. A target whose type does not match its
 * classId fails with ClassCastException on invoke.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.actions.ActionButtonKt;
import app.badges8.BadgesUiKt;
import app.chat.domain.ChatItem;
import app.compose.screen.ThemeLocals;
import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;
import app.theme.shape.RoundedCornerShapes;
import app.ui.image.PlaceholderSize;
import app.ui.richtext.RichTextKt;
import app.ui.spec.Defaults;
import app.ui.spec.DimensionSpec;
import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatSwitchLambda implements Function2 {
    public final int classId;
    public final Object target;

    /**
     * The leading int is not stored. This overload differs from the other only in argument order.
     */
    public ChatSwitchLambda(int unused, int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    public ChatSwitchLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ProgramScreens.ProgramPlaceholder((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((SwordChatFragment) this.target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                GuardianScreenKt.GuardianScreen((GuardianViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ChatItem.Text item = (ChatItem.Text) this.target;
                Composer composer = (Composer) obj;
                int changed = (Integer) objX2;
                // The body runs unless the low two bits of changed equal 2 with the force bit
                // clear. For example, changed = 2 may skip, and changed = 1 draws.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = item.text;
                    // The size is the background dimension of the DimensionSpec consumed from
                    // Defaults.defaultShape, read each time the body runs.
                    float size = ((DimensionSpec) composer.consume(Defaults.defaultShape)).background;
                    RichTextKt.RichText(null, text, ((RoundedCornerShapes) composer.consume(ThemeLocals.shapes)).medium, size, PlaceholderSize.Medium.INSTANCE, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ActionButtonKt.ActionButton((Function0) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String badge = (String) this.target;
                Composer composer = (Composer) obj;
                int changed = (Integer) objX2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A null badge becomes the empty string, so BadgeIcon never receives null.
                    BadgesUiKt.BadgeIcon(badge == null ? "" : badge, composer, 0);
                } else {
                    // Keeps the badge drawn on the previous pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
