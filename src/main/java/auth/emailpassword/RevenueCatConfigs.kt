/*
 * Wraps one key string taken from the JSON field "key" and moves it through a Parcel by writing
 * and reading just that string. equals and hashCode depend on the key alone, so two instances with
 * the same key are equal and hash the same in sets and maps.
 */
package auth.emailpassword

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RevenueCatConfigs(
    @SerializedName("key") val key: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevenueCatConfigs) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "RevenueCatConfigs(key=$key)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    private class Creator : Parcelable.Creator<RevenueCatConfigs> {
        /**
         * readString()!! throws NullPointerException if the parcel holds null at this position.
         */
        override fun createFromParcel(source: Parcel) = RevenueCatConfigs(source.readString()!!)

        override fun newArray(size: Int): Array<RevenueCatConfigs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RevenueCatConfigs> = Creator()
    }
}
