/*
 * Holds four nullable address fields; data class equality compares all four.
 */
package app.pickup

data class SchedulePickupAddress(
    val address: String?,
    val selectedState: String?,
    val zipcode: String?,
    val city: String?
)
