/*
 * One answer choice of key, text and value, both Parcelable and kotlinx-serializable.
 */
package bloom.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class JalnoVanOption(
    val key: String,
    val text: String,
    val value: String,
) : Parcelable
