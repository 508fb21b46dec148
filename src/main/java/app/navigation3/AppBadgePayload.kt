package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import app.badges2.BadgeResponse
import com.google.gson.annotations.SerializedName

data class AppBadgePayload constructor(
    @SerializedName("badges")
    val badge: BadgeResponse): Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object into a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader that can resolve BadgeResponse.
        dest.writeParcelable(badge, flags)
    }
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<AppBadgePayload> = object : Parcelable.Creator<AppBadgePayload> {
            // Uses this class's loader and the untyped overload. A null badge in the parcel throws
            // through the assertion.
            override fun createFromParcel(parcel: Parcel): AppBadgePayload = AppBadgePayload(
                parcel.readParcelable<BadgeResponse>(AppBadgePayload::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<AppBadgePayload?> = arrayOfNulls(size)
        }
    }
}
