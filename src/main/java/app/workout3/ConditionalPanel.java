/*
 * Content lambda taking a Boolean, a Composer and changed flags, which uses the Boolean to pick
 * between two cards. True shows ExerciseStatsCard and false shows StatsCard. The eleven callbacks
 * and the selected flag are captured at construction. header, body, title and subtitle feed both
 * cards, but in different argument positions.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import app.modules.ModuleProviderAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConditionalPanel implements Function3 {
    public final Function1 action;
    public final Function0 body;
    public final Function0 content;
    public final Function0 enabled;
    public final Function0 footer;
    public final Function0 header;
    public final Function0 icon;
    public final boolean selected;
    public final Function0 state;
    public final Function0 subtitle;
    public final Function0 title;
    public final Function0 trailing;

    public ConditionalPanel(Function0 header, Function0 body, Function0 state, Function0 content, boolean selected, Function0 enabled, Function0 icon, Function0 title, Function0 subtitle, Function0 trailing, Function1 action, Function0 footer) {
        this.header = header;
        this.body = body;
        this.state = state;
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.action = action;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Marks whether the boolean argument changed since the last composition
        if ((intValue & 6) == 0) {
            // 4 marks the Boolean as changed and 2 as the same. This comparison runs only when the
            // caller left both bits clear, which leaves the decision to this lambda.
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Mask 19 covers the force bit, the Boolean's bits and bit 16. Only the value 18 (Boolean
        // same, bit 16 set, force clear) allows skipping. Example: flags 0 with an unchanged
        // Boolean become 2, which is not 18, so the body runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Function0 function0 = this.header;
            Function0 thenBlock = this.body;
            Function0 elseBlock = this.title;
            Function0 body = this.subtitle;
            if (booleanValue) {
                // Each branch opens its own replace group key. Flipping the Boolean therefore
                // discards the other card's remembered state instead of reusing it.
                composer.startReplaceGroup(775661303);
                // The fifth ExerciseStatsCard argument is fixed to false and the selected field
                // goes sixth; the final 16 is the defaults mask.
                ExerciseStatsContent.ExerciseStatsCard(function0, thenBlock, this.state, this.content, false, this.selected, this.enabled, this.icon, elseBlock, body, composer, 0, 16);
                composer.endReplaceGroup();
            } else {
                if (booleanValue) {
                    throw ModuleProviderAdapter.createEmptyState(composer, -1360452572);
                }
                composer.startReplaceGroup(776344450);
                // StatsCard receives body first and header sixth, an order unlike the
                // ExerciseStatsCard call above.
                StatsCardKt.StatsCard(thenBlock, elseBlock, body, this.trailing, this.action, function0, this.footer, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
