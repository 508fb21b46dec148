/*
 * Holds an environment name, endpoint strings and two optional nested configs, filled by Gson from
 * the annotated JSON keys. Parcelable is implemented by hand, so writeToParcel and
 * Creator.createFromParcel must agree field for field and in order: six strings, then a 0/1
 * presence flag before each nested config. equals, hashCode and toString cover only the eight
 * declared fields, not ErrorResponse's state.
 */
package auth.emailpassword

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

class EmailPasswordEnvironmentResponse(
    @SerializedName("region") val environment: String,
    @SerializedName("endpoint") val endpoint: String,
    @SerializedName("endpoint_member") val endpointMember: String?,
    @SerializedName("endpoint_ai") val endpointAi: String?,
    @SerializedName("endpoint_chat") val endpointChat: String?,
    @SerializedName("endpoint_event_logging") val endpointLogging: String?,
    @SerializedName("segment") val segmentConfigs: SegmentConfigs?,
    @SerializedName("revenuecat") val revenueCatConfigs: RevenueCatConfigs?
): ErrorResponse(0), Parcelable {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight fields by value; nested configs compare through their own key-based
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailPasswordEnvironmentResponse) return false
        if (environment != other.environment) return false
        if (endpoint != other.endpoint) return false
        if (endpointMember != other.endpointMember) return false
        if (endpointAi != other.endpointAi) return false
        if (endpointChat != other.endpointChat) return false
        if (endpointLogging != other.endpointLogging) return false
        if (segmentConfigs != other.segmentConfigs) return false
        if (revenueCatConfigs != other.revenueCatConfigs) return false
        return true
    }

    /**
     * With the 31 multiplier, each null field adds 0. If all six optional fields are null, the
     * result is (31*environment.hashCode() + endpoint.hashCode()) times 31^6, which wraps on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + (endpointMember?.hashCode() ?: 0)
        result = 31 * result + (endpointAi?.hashCode() ?: 0)
        result = 31 * result + (endpointChat?.hashCode() ?: 0)
        result = 31 * result + (endpointLogging?.hashCode() ?: 0)
        result = 31 * result + (segmentConfigs?.hashCode() ?: 0)
        result = 31 * result + (revenueCatConfigs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailPasswordEnvironmentResponse(environment=$environment, endpoint=$endpoint, endpointMember=$endpointMember, endpointAi=$endpointAi, endpointChat=$endpointChat, endpointLogging=$endpointLogging, segmentConfigs=$segmentConfigs, revenueCatConfigs=$revenueCatConfigs)"
    }

    /**
     * writeString accepts null, so optional strings are written as they are. For example, a null
     * segmentConfigs and a set revenueCatConfigs append 0, then 1, then that config's key.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(environment)
        dest.writeString(endpoint)
        dest.writeString(endpointMember)
        dest.writeString(endpointAi)
        dest.writeString(endpointChat)
        dest.writeString(endpointLogging)
        // The flag tells the reader whether a nested object follows; without it the reads would
        // shift.
        if (segmentConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            segmentConfigs.writeToParcel(dest, flags)
        }
        if (revenueCatConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            revenueCatConfigs.writeToParcel(dest, flags)
        }
    }

    private class Creator : Parcelable.Creator<EmailPasswordEnvironmentResponse> {
        /**
         * Reads in write order; the two readString()!! calls throw NullPointerException if
         * environment or endpoint arrive as null.
         */
        override fun createFromParcel(source: Parcel): EmailPasswordEnvironmentResponse = with(source) {
            EmailPasswordEnvironmentResponse(
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) SegmentConfigs.CREATOR.createFromParcel(source) else null,
                if (readInt() != 0) RevenueCatConfigs.CREATOR.createFromParcel(source) else null,
            )
        }

        /**
         * Parcel uses this to build typed arrays of the class.
         */
        override fun newArray(size: Int): Array<EmailPasswordEnvironmentResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailPasswordEnvironmentResponse> = Creator()
    }
}
