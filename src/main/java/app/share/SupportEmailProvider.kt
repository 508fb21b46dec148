/*
 * Picks the support address by flavor: dawn and mind share one address, and every other flavor
 * gets the second.
 */
package app.share

class SupportEmailProvider(val flavorUtils: FlavorInfo) {

    fun supportEmail(): String {
        return when {
            flavorUtils.isDawn() -> "support@brand-one.example"
            flavorUtils.flavorName == "mind" -> "support@brand-one.example"
            else -> "help@brand-two.example"
        }
    }
}
