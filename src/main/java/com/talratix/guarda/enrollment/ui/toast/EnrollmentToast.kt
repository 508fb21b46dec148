/*
 * Defines the fixed set of enrollment toasts, each pairing a string resource with an error flag
 * and a show-once flag. They are Parcelable by writing only the constant's name and reading it
 * back with valueOf.
 */
package com.talratix.guarda.enrollment.ui.toast

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.R

enum class EnrollmentToast(
    val textRes: Int,
    val isError: Boolean,
    val onlyShowOnce: Boolean
): Parcelable {
    YOU_ARE_ENROLLED(
        R.string.welcome_enrollment_toast_title,
        isError = false,
        onlyShowOnce = true
    ),
    GENERIC_ERROR(
        R.string.support_incubation_congrats_error_toast_title,
        isError = true,
        onlyShowOnce = false
    ),
    SUPPORT_SUCCESS(
        R.string.support_incubation_congrats_success_snackbar_title,
        isError = false,
        onlyShowOnce = false
    );

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentToast> = object : Parcelable.Creator<EnrollmentToast> {
            override fun createFromParcel(parcel: Parcel): EnrollmentToast {
                // A null string or a name that matches no constant throws here, so renaming a
                // constant breaks restoring parcels written under the old name.
                return EnrollmentToast.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): kotlin.Array<EnrollmentToast?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): kotlin.Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        dest.writeString(name)
    }
}
