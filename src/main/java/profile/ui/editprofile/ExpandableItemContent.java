/*
 * Holds the arguments of one ProfileCards.ProfileMenuOption call so Compose can replay it with a
 * new Composer. The expanded and visible flags, the User2 item and the click callback are handed
 * on as stored.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.profile.User2;

import kotlin.jvm.functions.Function0;

public final class ExpandableItemContent implements Function2 {

    public final boolean expanded;
    public final boolean visible;
    public final User2 itemProfileUi;
    public final Function0 onClick;

    /**
     * The changed parameter is not kept in a field, so invoke has no captured flags to use.
     */
    public ExpandableItemContent(boolean expanded, boolean visible, User2 itemProfileUi,
                                 Function0 onClick, int changed) {
        this.expanded = expanded;
        this.visible = visible;
        this.itemProfileUi = itemProfileUi;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // The mask is derived from the constant 1 alone; the incoming changed value does not
        // affect it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Same shape as CollapsibleItemContent, but this one targets ProfileMenuOption rather than
        // ProfileCard.
        profile.ui.editprofile.ProfileCards.ProfileMenuOption(this.expanded, this.visible,
                this.itemProfileUi, this.onClick, currentComposer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
