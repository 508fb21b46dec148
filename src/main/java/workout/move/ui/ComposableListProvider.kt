/*
 * Reads a Compose State's value and keeps only back-stack entries whose destination is composable.
 */
package workout.move.ui

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

fun <T> getCurrentTreeNode(node: State<T>): T {
    return node.value
}

fun <T> filterComposableWorkouts(contextProvider: State<List<T>>): List<T> {
    // Every element is cast to NavBackStackEntry, so an element of any other type throws
    // ClassCastException.
    return contextProvider.value.filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
}
