/*
 * Fires the suspend action in the given scope without waiting for it.
 */
package ratingpage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SymptomsAndFatiguePageEffect(
    scope: CoroutineScope,
    function: suspend () -> Unit
) {
    scope.launch { function() }
}
