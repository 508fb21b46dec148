/*
 * An error result carrying the available MFA methods and the preferred MFAType, parcelled by hand.
 * writeToParcel writes the list size, then each MfaMethod in its own parcel form, then the enum's
 * name. MemberOTPCodeRequiredCreator reads back in the same order, so writer and reader must
 * change together.
 */
package app.authentication

import android.os.Parcel
import android.os.Parcelable
import app.result.Result2
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.authentication.mfasetup.MFAType
import kotlinx.parcelize.parcelableCreator
import mfa.setup.MfaMethod

data class MemberOTPCodeRequired(
    @SerializedName("mfa_methods") val mfaMethods: List<MfaMethod>,
    @SerializedName("preferred_method") val preferredMethod: MFAType
) : Result2.ErrorResult(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size goes first so the reader knows how many entries follow: two methods write
            // 2, then both bodies, then the name.
            writeInt(mfaMethods.size)
            mfaMethods.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(preferredMethod.name)
        }
    }

    class MemberOTPCodeRequiredCreator : Parcelable.Creator<MemberOTPCodeRequired> {
        override fun createFromParcel(parcel: Parcel): MemberOTPCodeRequired {
            val count = parcel.readInt()
            val mfaMethods = ArrayList<MfaMethod>(count)
            repeat(count) {
                // parcelableCreator looks up MfaMethod's own creator, which consumes exactly the
                // bytes that MfaMethod's writeToParcel produced.
                mfaMethods.add(parcelableCreator<MfaMethod>().createFromParcel(parcel))
            }
            // valueOf throws IllegalArgumentException when the name matches no MFAType constant,
            // and !! throws if the string read is null.
            val preferredMethod = MFAType.valueOf(parcel.readString()!!)
            return MemberOTPCodeRequired(mfaMethods, preferredMethod)
        }

        override fun newArray(size: Int): Array<MemberOTPCodeRequired?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MemberOTPCodeRequired> = MemberOTPCodeRequiredCreator()
    }
}
