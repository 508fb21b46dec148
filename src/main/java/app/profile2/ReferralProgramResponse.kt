/*
 * Gathers the referral button's settings and its two optional drawers, and parcels them field by
 * field. The nullable boolean, the enum and the drawers each get a leading presence int. The enum
 * travels as its constant name, while the strings and the how-to rely on Parcel's own null
 * handling. writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import app.referral.ReferralHowTo
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.referral.program.logic.domain.ReferralType

data class ReferralProgramResponse(
    @SerializedName("is_visible") val isVisible: Boolean? = null,
    @SerializedName("button_type") val buttonType: ReferralType? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("how_to") val howTo: ReferralHowTo? = null,
    @SerializedName("drawer") val drawer: ReferralProgramDrawerResponse? = null,
    @SerializedName("drawer_targeted") val drawerTargeted: ReferralProgramDrawerResponse? = null
) : Parcelable {
    /**
     * ReferralType.valueOf throws IllegalArgumentException if the parcelled name matches no
     * constant. The drawers are rebuilt by calling their Parcel constructor directly, since they
     * were written without a class tag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ReferralType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelable(ReferralProgramResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else ReferralProgramDrawerResponse(parcel),
        if (parcel.readInt() == 0) null else ReferralProgramDrawerResponse(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVisible) 1 else 0)
        }
        if (buttonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(buttonType.name)
        }

        parcel.writeString(buttonText)
        // writeParcelable records the class name before the content. A null howTo is written as a
        // null marker, which readParcelable returns as null.
        parcel.writeParcelable(howTo, flags)

        if (drawer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawer.writeToParcel(parcel, flags)
        }

        if (drawerTargeted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawerTargeted.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralProgramResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralProgramResponse {
            return ReferralProgramResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralProgramResponse?> {
            return arrayOfNulls(size)
        }
    }
}
