/*
 * Holds the chat configuration that Gson fills from the "config" JSON key, and lets it pass
 * through an Android Parcel. Its parcel form is exactly the nested ConfigsResponse data, with no
 * marker of its own. Equality, hashing and text output all defer to that one field.
 */
package chat.configs

import android.os.Parcel
import android.os.Parcelable

class ChatConfigsResponse(
    @com.google.gson.annotations.SerializedName("config")
    val configs: ConfigsResponse,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence marker is written because configs is non-null, so createFromParcel must read
        // the ConfigsResponse data straight away.
        configs.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatConfigsResponse) return false

        if (configs != other.configs) return false
        return true
    }

    override fun hashCode(): Int {
        return configs.hashCode()
    }

    override fun toString(): String {
        return "ChatConfigsResponse(configs=$configs)"
    }
    /**
     * Because the companion is named CREATOR, the class gets the static CREATOR field that
     * Android's Parcel lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ChatConfigsResponse> {
        override fun createFromParcel(parcel: Parcel): ChatConfigsResponse {
            return ChatConfigsResponse(
                ConfigsResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChatConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
