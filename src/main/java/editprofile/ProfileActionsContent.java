package editprofile;

import function.Invokable1;
import function.Invokable2;

import lists.ListScrollState;

import modifier.Modifier2;

import results.UnitResult;

import runtime.ComposerHandle;

import sheethost.SheetHostState;

import ui.common.PermissionEffects;

/**
 * Replays EditProfileForm with the captured arguments. The trailing constructor int is not stored.
 */
public final class ProfileActionsContent implements Invokable2 {
    public final Modifier2 $modifier;
    public final ListScrollState $scrollBehavior;
    public final EditProfileViewModel $state;
    public final SheetHostState $def;
    public final boolean $enabled;
    public final int $callback;
    public final Invokable1 content;

    public ProfileActionsContent(Modifier2 modifier2, ListScrollState listScrollState, EditProfileViewModel editProfileViewModel, SheetHostState sheetHostState, boolean z, int i, Invokable1 invokable1, int i2) {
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
        // Always passes the same fixed flag value, whatever int was given to the constructor.
        int flags = PermissionEffects.spreadBits(1572865);
        EditProfileScreenKt.EditProfileForm(this.$modifier, this.$scrollBehavior, this.$state, this.$def, this.$enabled, this.$callback, this.content, composer, flags);
        return UnitResult.INSTANCE;
    }
}
