package observable

import app.jalsabex.PlacementListener
import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState

/**
 * The pod placement state, with the listeners told when it changes.
 */
class PodPlacementObservable {
    var value: JalsaBexState = JalsaBexState.UNKNOWN
    val listeners = mutableListOf<PlacementListener>()
}
