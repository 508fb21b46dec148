package calendarprovider

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response listing the calendar providers.
 *
 * @property providers The list of available calendar providers.
 */
@Parcelize
data class CalendarProvidersResponse(@SerializedName("providers") val providers: List<CalendarProviderResponse>? = null) : Parcelable
