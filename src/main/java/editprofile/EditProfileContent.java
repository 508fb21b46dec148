/*
 * Renders one page of the edit profile screen for a page index, acting as a three-argument
 * composable lambda that takes the index, the composer and the changed flags. Index 0 shows the
 * personal info form, index 1 shows the health insurance page, and any other index opens and
 * closes an empty group. Each page returns early, drawing nothing, when its part of the UI state
 * is null. The stored callbacks are forwarded unchanged, except two that are built and remembered
 * here: a setter made from the task scope and the sheet callbacks, and an action that clears the
 * edit flag.
 */
package editprofile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import coroutines.TaskScope;

import function.Invokable1;
import function.Invokable2;
import function.Invokable3;

import kotlin.jvm.functions.Function0;

import profile.ui.editprofile.HealthInsurancePageKt;

import profile.ui.state.HealthInsuranceUi;
import profile.ui.state.PersonalInfoUi;


import runtime.ComposerHandle;

import sessionsetup.PersonalInfoFormKt;

import sheethost.SheetHostState;

import app.testimonial.form.BooleanSetterLambda;

public final class EditProfileContent implements Invokable3 {
    public final EditProfileUiState uiState;
    /**
     * Boolean state read as the form's edit flag; the remembered ToggleStateAction sets it back to
     * false.
     */
    public final MutableState editState;
    public final SheetHostState profileContext;
    public final boolean enabled;
    public final Invokable1 onNameSave;
    public final Function0 onCancel;
    public final Function0 onPhotoClick;
    public final Invokable1 onNameChange;
    public final Function0 onPhoneClick;
    public final Function0 onEmailClick;
    public final Function0 onAddressClick;
    public final Invokable1 onDateSelected;
    public final Function0 onDateClick;
    public final Function0 onGenderClick;
    public final Invokable1 onLanguageClick;
    public final Function0 onLocationClick;
    public final Function0 onTermsClick;
    public final Invokable2 onPrivacyClick;
    public final Invokable1 sheetContent;
    /**
     * Together with sheetCallbacks, this is the key for the remembered setter passed to the form.
     */
    public final TaskScope sheetScope;
    public final Invokable2 sheetCallbacks;
    public final Invokable1 sheetContentFactory;
    public final Function0 onRetry;
    public final Function0 onSuccess;
    public final Function0 onError;

    public EditProfileContent(EditProfileUiState editProfileUiState, MutableState mutableState2, SheetHostState sheetHostState, boolean z, Invokable1 function1, Function0 function0, Function0 function02, Invokable1 function12, Function0 function03, Function0 function04, Function0 function05, Invokable1 function13, Function0 function06, Function0 function07, Invokable1 function14, Function0 function08, Function0 function09, Invokable2 function2, Invokable1 function15, TaskScope taskScope, Invokable2 function22, Invokable1 function16, Function0 function012, Function0 function013, Function0 function014) {
        this.uiState = editProfileUiState;
        this.editState = mutableState2;
        this.profileContext = sheetHostState;
        this.enabled = z;
        this.onNameSave = function1;
        this.onCancel = function0;
        this.onPhotoClick = function02;
        this.onNameChange = function12;
        this.onPhoneClick = function03;
        this.onEmailClick = function04;
        this.onAddressClick = function05;
        this.onDateSelected = function13;
        this.onDateClick = function06;
        this.onGenderClick = function07;
        this.onLanguageClick = function14;
        this.onLocationClick = function08;
        this.onTermsClick = function09;
        this.onPrivacyClick = function2;
        this.sheetContent = function15;
        this.sheetScope = taskScope;
        this.sheetCallbacks = function22;
        this.sheetContentFactory = function16;
        this.onRetry = function012;
        this.onSuccess = function013;
        this.onError = function014;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue2 = (Integer) obj3;
        // If the caller has not recorded whether the index changed (both bits of mask 6 clear),
        // the composer compares it now and sets 4 for changed or 2 for the same.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 4 : 2;
        }
        // The body runs unless the flags masked with 19 equal 18, meaning nothing relevant
        // changed; otherwise the previous output is kept.
        if (composer.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
            EditProfileUiState editProfileUiState = this.uiState;
            SheetHostState sheetHostState = this.profileContext;
            boolean z = this.enabled;
            if (intValue != 0) {
                if (intValue != 1) {
                    // Each branch opens a group with its own key, so content from one page is
                    // never matched against another page's nodes.
                    composer.startReplaceGroup(610945907);
                } else {
                    composer.startReplaceGroup(624702188);
                    HealthInsuranceUi healthInsuranceUi = editProfileUiState.healthInsuranceUi;
                    // The group is closed before the early return, because leaving it open would
                    // unbalance the composer's groups.
                    if (healthInsuranceUi == null) {
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    HealthInsurancePageKt.HealthInsurancePage(sheetHostState, z, healthInsuranceUi, this.sheetContentFactory, this.onRetry, this.onSuccess, this.onError, composer, 0);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(622650732);
                PersonalInfoUi personalInfoUi = editProfileUiState.personalInfoUi;
                // Same early exit as the insurance page: a null personal info section draws
                // nothing but still closes its group.
                if (personalInfoUi == null) {
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                String str = personalInfoUi.preferredName;
                String str2 = editProfileUiState.firstName;
                String str3 = editProfileUiState.lastName;
                MutableState mutableState2 = this.editState;
                // editState must hold a non-null Boolean, or unboxing throws here.
                boolean booleanValue = (Boolean) mutableState2.getValue();
                TaskScope taskScope = this.sheetScope;
                boolean changed = composer.changed(taskScope);
                Invokable2 callbacks = this.sheetCallbacks;
                boolean e = changed | composer.changed(callbacks);
                Object B = composer.rememberedValue();
                ComposerHandle.Companion.EmptyMarker empty = ComposerHandle.Companion.EMPTY;
                // The setter is rebuilt on first composition or when either the scope or the
                // callbacks change.
                if (e || B == empty) {
                    B = new BooleanSetterLambda(1, taskScope, callbacks);
                    composer.updateRememberedValue(B);
                }
                Invokable1 sheetValueSetter = (Invokable1) B;
                Object remembered = composer.rememberedValue();
                // Unkeyed: the action is created on first composition only and then reused,
                // keeping the editState captured at that time.
                if (remembered == empty) {
                    remembered = new ToggleStateAction(mutableState2, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 closeEdit = (Function0) remembered;
                // firstName and lastName come from the top-level UI state, while preferredName
                // comes from personalInfoUi.
                PersonalInfoFormKt.PersonalInfoForm(sheetHostState, z, str2, str3, str, personalInfoUi, booleanValue, this.onNameSave, this.onCancel, this.onPhotoClick, this.onNameChange, this.onPhoneClick, this.onEmailClick, this.onAddressClick, this.onDateSelected, this.onDateClick, this.onGenderClick, this.onLanguageClick, this.onLocationClick, this.onTermsClick, this.onPrivacyClick, this.sheetContent, sheetValueSetter, closeEdit, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
