/*
 * Wraps a build flavor name. isDawn is an exact, case-sensitive comparison.
 */
package app.share

class FlavorInfo(val flavorName: String) {

    fun isDawn(): Boolean = flavorName == "dawn"
}
