/*
 * Disclaimer section: title resource and sub-items; toString always prints titleTestTagId=null.
 */
package disclaimer

data class DisclaimerOverviewItem(val titleRes: Int, val subItems: List<DisclaimerSubItem>) {
    override fun toString(): String =
        "DisclaimerOverviewItem(titleTestTagId=null, titleRes=$titleRes, subItems=$subItems)"
}
