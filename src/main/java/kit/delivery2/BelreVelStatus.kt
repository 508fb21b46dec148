package kit.delivery2

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation.decodeNavArgument
import app.pair.urlEncode
import kotlin.reflect.KClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.example.guarda.kit.delivery.logic.status.BelreVelStatus")
@ConsistentCopyVisibility
data class BelreVelStatus internal constructor(
    val createdAt: String,
    val orderId: Int? = null,
    val orderStatus: String,
    val trackingNumber: String? = null,
    val trackingLink: String? = null,
    val externalOrderId: String? = null,
    val patientAddress: Address? = null,
    val pickupAddress: String? = null,
    val typeAddress: String? = null,
    val patientName: String? = null,
    val shippedAt: String? = null,
    val deliveredDate: String? = null,
    val estimateDeliveryDate: String? = null,
    val withError: Boolean = false,
    val errorKey: String? = null,
    val productImageUrl: String? = null,
    val statusTimeline: List<StatusTimeline>? = null
) {
    companion object {
        internal val navTypes: Map<KClass<*>, NavType<BelreVelStatus>>

        init {
            // Uses default Json settings, so a stored value with a key this class lacks fails to
            // decode.
            val json = Json
            // Navigation argument type that carries the status as encoded JSON
            val navType = object : NavType<BelreVelStatus>(false) {
                override fun get(bundle: Bundle, key: String): BelreVelStatus? {
                    // A missing key returns null instead of throwing.
                    val string = bundle.getString(key) ?: return null
                    return json.decodeFromString(serializer(), decodeNavArgument(string, json))
                }

                override fun parseValue(value: String): BelreVelStatus =
                    json.decodeFromString(serializer(), decodeNavArgument(value, json))

                override fun put(bundle: Bundle, key: String, value: BelreVelStatus) {
                    // Stores the JSON URL-encoded, as the links carry it. get and parseValue read it back
                    // through decodeNavArgument, so the writing and reading sides must change together.
                    bundle.putString(key, urlEncode(json.encodeToString(serializer(), value)))
                }

                override fun serializeAsValue(value: BelreVelStatus): String =
                    urlEncode(json.encodeToString(serializer(), value))
            }
            // Keyed by class so a navigation type map can use this NavType for BelreVelStatus
            // arguments.
            navTypes = mapOf(BelreVelStatus::class to navType)
        }
    }
}
