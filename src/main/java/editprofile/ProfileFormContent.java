/*
 * Captures every argument of EditProfileBody (layout and state values, 25 callbacks, and two
 * changed-flag words) and calls it again with a supplied composer. The first flag word is ORed
 * with 1 to force execution, and both words go through updateChangedFlags before the call. invoke
 * ignores its second argument.
 */
package editprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.Invokable1;
import function.Invokable2;

import kotlin.jvm.functions.Function0;

import lists.ListScrollState;



import runtime.ComposerHandle;

import sheethost.SheetHostState;


public final class ProfileFormContent implements Invokable2 {
    public final Modifier $modifier;
    public final ListScrollState $scrollBehavior;
    public final EditProfileUiState $uiState;
    public final SheetHostState $def;
    public final boolean $enabled;
    public final int $callback;
    public final Invokable1 onValueChange;
    public final Function0 onDismissRequest;
    public final Function0 onPhoneClick;
    public final Invokable1 onEmailClick;
    public final Function0 onAddressClick;
    public final Function0 onGenderClick;
    public final Function0 onDateSelected;
    public final Invokable1 onDateClick;
    public final Function0 onLanguageClick;
    public final Function0 onTermsClick;
    public final Invokable1 onLocationClick;
    public final Function0 onPrivacyClick;
    public final Function0 onSubmit;
    public final Invokable2 sheetContentFactory;
    public final Invokable1 onRemoteUpload;
    public final Function0 onRefresh;
    public final Invokable1 onCancel;
    public final Function0 onPhotoClick;
    public final Function0 onSave;
    public final Function0 onNavigateBack;
    public final Invokable1 onNameChange;
    public final Function0 onPhotoChange;
    public final Invokable1 onEmailChange;
    public final Invokable1 onPhoneChange;
    public final Function0 onClose;
    /**
     * Changed flags for the leading parameters, as received by the first call.
     */
    public final int $changed;
    /**
     * Changed flags for the remaining parameters; these are passed through updateChangedFlags
     * without the force bit.
     */
    public final int $changed1;

    /**
     * The constructor arguments are stored in field order, and invoke passes the fields to
     * EditProfileBody in that same order. Adding or moving a parameter therefore means changing
     * the constructor, the fields and the call together, or callbacks land in the wrong slots.
     */
    public ProfileFormContent(Modifier modifier2, ListScrollState listScrollState, EditProfileUiState editProfileUiState, SheetHostState sheetHostState, boolean z, int i, Invokable1 function1, Function0 function0, Function0 function02, Invokable1 function12, Function0 function03, Function0 function04, Function0 function05, Invokable1 function13, Function0 function06, Function0 function07, Invokable1 function14, Function0 function08, Function0 function09, Invokable2 function2, Invokable1 function15, Function0 function010, Invokable1 function16, Function0 function011, Function0 function012, Function0 function013, Invokable1 function17, Function0 function014, Invokable1 function18, Invokable1 function19, Function0 function015, int i2, int i3) {
        this.$modifier = modifier2;
        this.$scrollBehavior = listScrollState;
        this.$uiState = editProfileUiState;
        this.$def = sheetHostState;
        this.$enabled = z;
        this.$callback = i;
        this.onValueChange = function1;
        this.onDismissRequest = function0;
        this.onPhoneClick = function02;
        this.onEmailClick = function12;
        this.onAddressClick = function03;
        this.onGenderClick = function04;
        this.onDateSelected = function05;
        this.onDateClick = function13;
        this.onLanguageClick = function06;
        this.onTermsClick = function07;
        this.onLocationClick = function14;
        this.onPrivacyClick = function08;
        this.onSubmit = function09;
        this.sheetContentFactory = function2;
        this.onRemoteUpload = function15;
        this.onRefresh = function010;
        this.onCancel = function16;
        this.onPhotoClick = function011;
        this.onSave = function012;
        this.onNavigateBack = function013;
        this.onNameChange = function17;
        this.onPhotoChange = function014;
        this.onEmailChange = function18;
        this.onPhoneChange = function19;
        this.onClose = function015;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // ORing in 1 sets the force bit, so the body does not skip when it is called again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        EditProfileScreenKt.EditProfileBody(this.$modifier, this.$scrollBehavior, this.$uiState, this.$def, this.$enabled, this.$callback, this.onValueChange, this.onDismissRequest, this.onPhoneClick, this.onEmailClick, this.onAddressClick, this.onGenderClick, this.onDateSelected, this.onDateClick, this.onLanguageClick, this.onTermsClick, this.onLocationClick, this.onPrivacyClick, this.onSubmit, this.sheetContentFactory, this.onRemoteUpload, this.onRefresh, this.onCancel, this.onPhotoClick, this.onSave, this.onNavigateBack, this.onNameChange, this.onPhotoChange, this.onEmailChange, this.onPhoneChange, this.onClose, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
