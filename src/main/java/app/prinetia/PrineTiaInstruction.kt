/*
 * Pairs an illustration with a description, each stored as an Int.
 */
package app.prinetia

data class PrineTiaInstructions(
    val illustration: Int,
    val description: Int
)
