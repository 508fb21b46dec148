package calendarprovider

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A calendar provider returned by the server.
 *
 * @property name The provider name.
 */
@Parcelize
data class CalendarProviderResponse(@SerializedName("name") val name: String? = null) : Parcelable
