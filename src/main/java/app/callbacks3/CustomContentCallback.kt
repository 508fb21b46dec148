/*
 * Opens custom content when caseIndex is 0. Otherwise it selects the option given as a String.
 */
package app.callbacks3

import demographics2.DemographicsSinglePageViewModel

class CustomContentCallback(val caseIndex: Int, private val receiver: Any) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {

        when (caseIndex) {

            // This branch ignores p0.
            0 -> (receiver as ChatViewModel).openCustomContent()
            else -> (receiver as DemographicsSinglePageViewModel).selectOption(p0 as String)
        }
    }
}
