/*
 * One disclaimer row: test tag, icon resource and text resource.
 */
package disclaimer

data class DisclaimerSubItem(val testTagId: String, val iconRes: Int, val textRes: Int)
