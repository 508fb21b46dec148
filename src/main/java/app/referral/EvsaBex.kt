/*
 * Carries one action entry: an optional ReferralType, a label and a nested ReferralHowTo,
 * deserialized from JSON and parcelled as part of ReferralContent's action list. Each nullable
 * object field is written as an int flag, 0 for absent and 1 for present, followed by its value.
 * createFromParcel reads the fields back in exactly that order.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.referral.program.logic.domain.ReferralType

data class EvsaBex(
    @SerializedName("type")
    val type: ReferralType?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("how_to")
    val howTo: ReferralHowTo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationActionResponse(type=$type, label=$label, howTo=$howTo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name, so the valueOf call on the read side throws if that
            // name is not a constant of ReferralType there.
            dest.writeString(type.name)
        }
        dest.writeString(label)
        if (howTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            howTo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EvsaBex> {
            override fun createFromParcel(parcel: Parcel): EvsaBex {
                val type = if (parcel.readInt() == 0) {
                    null
                } else {
                    ReferralType.valueOf(parcel.readString()!!)
                }
                val label = parcel.readString()
                val howTo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested CREATOR consumes exactly the fields that
                    // ReferralHowTo.writeToParcel wrote, which leaves the parcel positioned for
                    // whatever follows this action.
                    ReferralHowTo.CREATOR.createFromParcel(parcel)
                }
                return EvsaBex(
                    type = type,
                    label = label,
                    howTo = howTo
                )
            }

            override fun newArray(size: Int): Array<EvsaBex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
