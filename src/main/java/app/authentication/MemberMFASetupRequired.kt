/*
 * An error result, subclassing Result2.ErrorResult, that carries an optional MFA token read from
 * JSON under the mfa_token key. Because it is a data class, equals, hashCode and toString are
 * generated from that token. The parcel holds a single nullable string, and the creator reads it
 * straight back.
 */
package app.authentication

import android.os.Parcel
import android.os.Parcelable
import app.result.Result2
import com.google.gson.annotations.SerializedName

data class MemberMFASetupRequired(
    @SerializedName("mfa_token") val mfaToken: String?
) : Result2.ErrorResult(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mfaToken)
    }

    class MemberMFASetupRequiredCreator : Parcelable.Creator<MemberMFASetupRequired> {
        override fun createFromParcel(parcel: Parcel): MemberMFASetupRequired {
            return MemberMFASetupRequired(parcel.readString())
        }

        override fun newArray(size: Int): Array<MemberMFASetupRequired?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field so Android can find it by name.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MemberMFASetupRequired> = MemberMFASetupRequiredCreator()
    }
}
