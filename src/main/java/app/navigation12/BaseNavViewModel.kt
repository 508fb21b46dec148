/*
 * Base view model that logs each navigation request at debug level and posts it to a
 * ConsumableLiveData, which observers read through the read-only direction reference.
 */
package app.navigation12

import app.chipper2.EventLogger
import app.navigation18.NavDirection
import androidx.lifecycle.ViewModel
import livedata.ConsumableLiveData

abstract class BaseNavViewModel : ViewModel() {

    private val logger = lazy { EventLogger(BaseNavViewModel::class.java.simpleName) }

    private val mutableDirection = ConsumableLiveData<NavDirection>()
    val direction: ConsumableLiveData<NavDirection> = mutableDirection

    fun navigateTo(direction: NavDirection) {
        logger.value.debug("navigating to: $direction")
        mutableDirection.setValue(direction)
    }
}
