/*
 * Holds the arguments for EditProfileForm and calls it again with a supplied composer, so the form
 * can be re-run later from this object. The last constructor argument is not stored. The flags
 * passed on are fixed at 1572865 before updateChangedFlags, and the second invoke argument is
 * ignored.
 */
package editprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.Invokable1;
import function.Invokable2;

import lists.ListScrollState;



import runtime.ComposerHandle;

import sheethost.SheetHostState;


public final class ProfileActionsContent implements Invokable2 {
    public final Modifier $modifier;
    public final ListScrollState $scrollBehavior;
    public final EditProfileViewModel $state;
    public final SheetHostState $def;
    public final boolean $enabled;
    public final int $callback;
    public final Invokable1 content;

    public ProfileActionsContent(Modifier modifier2, ListScrollState listScrollState, EditProfileViewModel editProfileViewModel, SheetHostState sheetHostState, boolean z, int i, Invokable1 invokable1, int i2) {
        this.$modifier = modifier2;
        this.$scrollBehavior = listScrollState;
        this.$state = editProfileViewModel;
        this.$def = sheetHostState;
        this.$enabled = z;
        this.$callback = i;
        this.content = invokable1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        EditProfileScreenKt.EditProfileForm(this.$modifier, this.$scrollBehavior, this.$state, this.$def, this.$enabled, this.$callback, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
