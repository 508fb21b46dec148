package region.links

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds only the segment key, stored as the preferences' writeKey after each successful fetch.
 */
@Parcelize
data class SegmentConfigs(

    @SerializedName("key")
    val key: String
) : Parcelable
