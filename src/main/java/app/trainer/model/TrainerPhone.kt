/*
 * Holds a trainer's phone data parsed from JSON: a nullable prefix and number plus two boolean
 * flags. It is parcelled as two strings followed by two ints, read back in the same order.
 */
package app.trainer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class representing trainer phone information.
 * @param prefix International prefix code.
 * @param isValid Validity flag.
 * @param canReceiveSms SMS capability flag.
 * @param number Phone number.
 */
data class TrainerPhone(
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("is_valid") val isValid: Boolean,
    @SerializedName("can_receive_sms") val canReceiveSms: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefix)
        dest.writeString(number)
        // Each flag is stored as the int 1 or 0.
        dest.writeInt(if (isValid) 1 else 0)
        dest.writeInt(if (canReceiveSms) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainerPhone> {
        override fun createFromParcel(parcel: Parcel): TrainerPhone {
            val prefix = parcel.readString()
            val number = parcel.readString()
            // Any nonzero int reads as true, so 1 becomes true and 0 becomes false. Reads follow
            // the write order: prefix, number, isValid, then canReceiveSms.
            val isValid = parcel.readInt() != 0
            val canReceiveSms = parcel.readInt() != 0
            return TrainerPhone(prefix, number, isValid, canReceiveSms)
        }

        override fun newArray(size: Int): Array<TrainerPhone?> = arrayOfNulls(size)
    }
}
