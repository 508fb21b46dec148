/*
 * Merges ten upstream flows into one flow of operation names. Whenever any source emits,
 * combineTransform re-runs the transform with the latest value of every source, and the transform
 * emits the names of the active ones in a fixed order.
 */
package dashboard.pendingoperation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/** The names of the pending operations that [sources] (ten, in the order below) give, on each change of one. */
internal fun combinePendingOperations(sources: Array<out Flow<*>>): Flow<List<String>> =
    combineTransform(sources.toList()) { values -> emitCombinedPendingOperations(values) }

private suspend fun FlowCollector<List<String>>.emitCombinedPendingOperations(values: Array<Any?>) {
    // Slots are read by position, so the source order must match; a null or a value of another
    // type in a slot makes its cast throw.
    val splitOnboarding = values[0] as Boolean
    val reviewJourney = values[1] as Boolean
    // This slot carries names rather than a flag, and they are spliced into the result as they
    // are.
    val streaksFlow = values[2] as List<String>
    val activationJourney = values[3] as Boolean
    val releaseNotes = values[4] as Boolean
    val onCall = values[5] as Boolean
    val languageBottomSheet = values[6] as Boolean
    val quaviTix = values[7] as Boolean
    val walkthroughOperation = values[8] as Boolean
    val healthConnectSetupTypeOperation = values[9] as Boolean

    // The order of the adds sets the list order; for example, onboarding and walkthrough true with
    // no streak names gives [onboarding, walkthrough].
    val sortedOperations = buildList {
        if (splitOnboarding) add("onboarding")
        if (reviewJourney) add("reviewJourney")
        if (streaksFlow.isNotEmpty()) addAll(streaksFlow)
        if (activationJourney) add("activationJourney")
        if (releaseNotes) add("releaseNotes")
        if (onCall) add("onCall")
        if (languageBottomSheet) add("languageBottomSheet")
        if (quaviTix) add("quaviTix")
        if (walkthroughOperation) add("walkthrough")
        if (healthConnectSetupTypeOperation) add("healthConnectSetupType")
    }
    emit(sortedOperations)
}
