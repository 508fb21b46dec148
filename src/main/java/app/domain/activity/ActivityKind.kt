/*
 * Extension functions branch with exhaustive when over Activity2's three variants, so adding a
 * variant breaks compilation here. Only Whiteboard yields child exercises.
 */
package app.domain.activity

import app.model3.Activity2 as Activity
import app.model3.Exercise2 as Exercise

fun Activity.childrenOf(): List<Exercise> = when (this) {
    is Activity.Whiteboard -> exercises
    is Activity.Cardio -> emptyList()
    is Activity.ClassSession -> emptyList()
}

fun Activity.kindName(): String = when (this) {
    is Activity.Whiteboard -> "workout"
    is Activity.Cardio -> "cardio"
    is Activity.ClassSession -> "class"
}
