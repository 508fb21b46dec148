package app.badges3

/**
 * A badge's incentive: the voucher that achieving the badge gives, when it gives one (the domain
 * side of app.badges2.BadgeIncentiveResponse).
 */
data class BadgeIncentive(
    val voucher: BadgeIncentiveVoucher? = null
)
