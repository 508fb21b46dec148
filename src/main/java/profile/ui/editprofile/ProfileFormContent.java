/*
 * Stores the complete argument list of one EditProfileFormKt.EditProfileContent call, forty
 * values, so Compose can replay the edit-profile form when its scope restarts. invoke passes them
 * on in constructor order, then the Composer it receives, then three masks. The first mask comes
 * from a constant, and the other two come from the captured flags and flags2. Because many
 * neighbouring parameters share a type, the field order and the call order must stay aligned with
 * EditProfileContent.
 */
package profile.ui.editprofile;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType;
import sheets.BottomSheetState;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class ProfileFormContent implements Function2 {

    /**
     * A BottomSheetState under the name modifier; it is the first argument of EditProfileContent.
     */
    public final BottomSheetState modifier;
    /**
     * A KeyboardActions value despite the name state, forwarded second.
     */
    public final KeyboardActions state;
    /**
     * The contact and address Strings, from firstName through notes, are forwarded positionally;
     * swapping any two would compile and show values in the wrong fields.
     */
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final boolean enabled;
    public final String country;
    public final String address;
    public final String city;
    public final String zip;
    public final String region;
    public final String notes;
    /**
     * isRequired and isOptional sit between the String groups and must keep that position in the
     * call.
     */
    public final boolean isRequired;
    public final boolean isOptional;
    /**
     * Seven generic labels passed in order label1 to label7; their meaning is set by the position
     * EditProfileContent gives them.
     */
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;
    public final String label5;
    public final String label6;
    public final String label7;
    /**
     * The phone field has its own error type, separate from the three plain text-field errors and
     * the two clickable-field errors.
     */
    public final CustomPhoneNumberFormValidationTextFieldErrorType phoneError;
    public final CustomFormTextFieldErrorType emailError;
    public final CustomFormTextFieldErrorType nameError;
    public final CustomFormTextFieldErrorType addressError;
    public final CustomClickableFormTextFieldErrorType countryError;
    public final CustomClickableFormTextFieldErrorType regionError;
    /**
     * The field callbacks are all Function1 except onSubmit and content; most mistakes in ordering
     * them would still compile.
     */
    public final Function1 onFirstName;
    public final Function1 onLastName;
    public final Function1 onEmail;
    public final Function1 onPhone;
    public final Function0 onSubmit;
    public final Function1 onCountry;
    public final Function1 onAddress;
    public final Function1 onCity;
    public final Function1 onZip;
    /**
     * A composable slot passed through unchanged, placed between onZip and onNotes.
     */
    public final Function2 content;
    public final Function1 onNotes;
    /**
     * Second changed mask of the original call, converted in invoke without any bit forced.
     */
    public final int flags;
    /**
     * Third changed mask, also converted as is.
     */
    public final int flags2;

    /**
     * The first changed argument is not stored; flags and flags2 are kept for invoke.
     */
    public ProfileFormContent(BottomSheetState modifier, KeyboardActions state, String firstName,
                              String lastName, String email, String phone, boolean enabled,
                              String country, String address, String city, String zip,
                              String region, String notes, boolean isRequired, boolean isOptional,
                              String label1, String label2, String label3, String label4,
                              String label5, String label6, String label7,
                              CustomPhoneNumberFormValidationTextFieldErrorType phoneError,
                              CustomFormTextFieldErrorType emailError,
                              CustomFormTextFieldErrorType nameError,
                              CustomFormTextFieldErrorType addressError,
                              CustomClickableFormTextFieldErrorType countryError,
                              CustomClickableFormTextFieldErrorType regionError,
                              Function1 onFirstName,
                              Function1 onLastName,
                              Function1 onEmail,
                              Function1 onPhone,
                              Function0 onSubmit,
                              Function1 onCountry,
                              Function1 onAddress,
                              Function1 onCity,
                              Function1 onZip,
                              Function2 content,
                              Function1 onNotes,
                              int changed, int flags, int flags2) {
        this.modifier = modifier;
        this.state = state;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.enabled = enabled;
        this.country = country;
        this.address = address;
        this.city = city;
        this.zip = zip;
        this.region = region;
        this.notes = notes;
        this.isRequired = isRequired;
        this.isOptional = isOptional;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.phoneError = phoneError;
        this.emailError = emailError;
        this.nameError = nameError;
        this.addressError = addressError;
        this.countryError = countryError;
        this.regionError = regionError;
        this.onFirstName = onFirstName;
        this.onLastName = onLastName;
        this.onEmail = onEmail;
        this.onPhone = onPhone;
        this.onSubmit = onSubmit;
        this.onCountry = onCountry;
        this.onAddress = onAddress;
        this.onCity = onCity;
        this.onZip = onZip;
        this.content = content;
        this.onNotes = onNotes;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // The first mask always comes from the constant 1, while the next two depend on the stored
        // flags; with flags 0 and flags2 8, the calls are updateChangedFlags(1), (0) and (8).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // Masks follow the Composer as the last three arguments, one per block of parameters, in
        // this order.
        EditProfileFormKt.EditProfileContent(this.modifier, this.state, this.firstName,
                this.lastName, this.email, this.phone, this.enabled,
                this.country, this.address, this.city, this.zip, this.region,
                this.notes, this.isRequired, this.isOptional,
                this.label1, this.label2, this.label3, this.label4,
                this.label5, this.label6, this.label7,
                this.phoneError, this.emailError, this.nameError,
                this.addressError, this.countryError, this.regionError,
                this.onFirstName, this.onLastName, this.onEmail,
                this.onPhone, this.onSubmit,
                this.onCountry, this.onAddress, this.onCity,
                this.onZip, this.content, this.onNotes,
                currentComposer,
                changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
    }
}
