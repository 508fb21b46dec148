package calendarprovider

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response to a calendar provider connect request.
 *
 * @property url The URL returned by the server for the requested provider.
 */
@Parcelize
data class CalendarProviderConnectResponse(@SerializedName("url") val url: String? = null) : Parcelable
