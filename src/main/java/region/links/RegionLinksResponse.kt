/*
 * Gson-mapped Parcelable body of the region-links call. It carries the base, member and
 * digital-therapist endpoints, the region name read into environment, optional AI, chat and
 * event-logging URLs, segment settings and optional revenuecat configs. GetRegionLinksUseCase
 * checks or defaults the nullable fields before it stores them.
 */
package region.links

import android.os.Parcelable
import auth.emailpassword.RevenueCatConfigs
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionLinksResponse(

    @SerializedName("endpoint")
    val endpoint: String,

    @SerializedName("endpoint_digital_therapist")
    val endpointDigitalTherapist: String,

    @SerializedName("endpoint_member")
    val endpointMember: String,

    @SerializedName("region")
    val environment: String,

    @SerializedName("endpoint_ai")
    val endpointAi: String?,

    @SerializedName("endpoint_chat")
    val endpointChat: String?,

    @SerializedName("endpoint_event_logging")
    val endpointLogging: String?,

    @SerializedName("segment")
    val segment: SegmentConfigs,

    @SerializedName("revenuecat")
    val revenueCatConfigs: RevenueCatConfigs?
) : Parcelable
