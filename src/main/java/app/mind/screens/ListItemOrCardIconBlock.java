/*
 * One Function2 serves two composables, and the constructor that ran decides which. Mode 0 draws
 * one labeled entry of a list, then a spacer unless the entry is the last. Mode 1 draws a card
 * icon. The shared $payload holds the List in mode 0 and the Modifier in mode 1, and invoke casts
 * it accordingly. $from and $to also change meaning between the modes.
 */
package app.mind.screens;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.animation2.HomeOnCallCardKt;

import app.compose.screen.ThemeLocals;

import app.providers.MutedMemberListProvider;

import app.typography.Typography;

import app.ui.dimens11.Dimens;

import app.ui.text.LabeledIconKt;



import java.util.List;

import labels.LabelContents;

public final class ListItemOrCardIconBlock implements Function2 {
    public final int $from;
    public final int $to;
    public final Object $payload;
    public final int mode;

    /**
     * In mode 0, from is passed into LabeledContent and to is this entry's index, which is
     * compared with the value BK.e_2.k returns for the list.
     */
    public ListItemOrCardIconBlock(int from, int to, List items) {
        this.mode = 0;
        this.$payload = items;
        this.$from = from;
        this.$to = to;
    }

    /**
     * In mode 1, from goes to CardIcon as a plain argument and to carries the caller's changed
     * flags.
     */
    public ListItemOrCardIconBlock(Modifier modifier, int from, int to) {
        this.mode = 1;
        this.$payload = modifier;
        this.$from = from;
        this.$to = to;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 1:
                ((Number) changedObject).intValue();
                // The stored flags get bit 0 forced on. For example, to = 4 gives
                // updateChangedFlags(5).
                HomeOnCallCardKt.CardIcon((Modifier) this.$payload, composer, this.$from, RecomposeScopeImplKt.updateChangedFlags(this.$to | 1));
                break;
            default:
                int intValue = ((Number) changedObject).intValue();
                // If the low two bits of changed equal 2 (for example 6 & 3 = 2), the composer may
                // skip, and the else branch calls skipToGroupEnd. Values such as 0 or 3 force
                // drawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    List list = (List) this.$payload;
                    // The text style is read from the theme typography local during composition,
                    // so it follows the current theme.
                    LabeledIconKt.LabeledContent(null, null, null, LabelContents.content, 0.0F, 0L, 0L, 0.0F, 0.0F, null, 0L, null, this.$from, 0L, ((Typography) composer.consume(ThemeLocals.typography)).bodyMedium, 0.0F, false, composer, 3072, 0, 110583);
                    // If to equals this value, the entry counts as the last one and gets no
                    // spacer.
                    int lastIndex = BK.e_2.k(list);
                    // a spacer follows every item but the last
                    if (this.$to != lastIndex) {
                        // Each branch opens and closes its own replace group with a different key,
                        // so the composer can tell the layout with a spacer from the one without
                        // across recompositions.
                        composer.startReplaceGroup(1111776695);
                        MutedMemberListProvider.Spacer(Modifier.Companion, Dimens.sizeEight, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1094247187);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
