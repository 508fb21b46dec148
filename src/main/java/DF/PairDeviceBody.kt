package DF

import k9.b_2

/**
 * Request body for pairing, built from the device OS source id.
 */
data class PairDeviceBody(
    @b_2("wearable_type") val wearableType: String
)
