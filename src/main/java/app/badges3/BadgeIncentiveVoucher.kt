/*
 * Describes a voucher; every field is optional and defaults to null.
 */
package app.badges3

data class BadgeIncentiveVoucher(
    val amount: Double? = null,
    val currency: String? = null,
    val promotionCode: String? = null,
    val storeUrl: String? = null
)
