/*
 * Bundles several small callbacks into one function object and picks the branch by kind. Each
 * branch casts receiver and value to the types it expects and applies them, for example setting a
 * layer's alpha, writing a boolean state, or removing a modal and then calling onDismiss. Kinds 4
 * and 5 return a result, the others return Unit, and a receiver or value of the wrong class makes
 * its cast throw.
 */
package app.ui5

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.bridge.preferences.StringPreferenceFlow
import app.common.StateReducer
import app.home.viewmodel.HomeViewModel
import app.session9.WorkoutPreviewViewModel
import dashboard.home.datafactory.ConfigHolder
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType

class SwitchCallback(
	private val receiver: Any?,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? =
		when (kind) {
			0 -> {
				receiver as androidx.compose.runtime.State<Float>
				value as androidx.compose.ui.graphics.GraphicsLayerScope
				value.alpha = receiver.value
				Unit
			}
			1 -> {
				receiver as HomeViewModel
				value as Boolean
				receiver.updateEvsaBex(com.talratix.guarda.referral.program.logic.domain.ReferralType.FAMILY_INVITATION, value)
				Unit
			}
			2 -> {
				receiver as MutableState<Boolean>
				value as Boolean
				receiver.value = value
				Unit
			}
			3 -> {
				receiver as ConfigHolder
				value as ModalComponentType
				receiver.modals.remove(value)
				receiver.onDismiss.invoke()
				Unit
			}
			4 -> {
				receiver as (Long) -> Any?
				value as Long
				receiver(value)
			}
			5 -> {
				receiver as StringPreferenceFlow
				value as Int
				receiver.get(value)
			}
			6 -> {
				receiver as WorkoutPreviewViewModel
				receiver.updateState(StateReducer(11))
				Unit
			}
			else -> {
				receiver as MutableFloatState
				value as androidx.compose.ui.layout.LayoutCoordinates
				val newHeight = value.size.height.toFloat()
				// The state is written only when the height differs, so layout passes with an
				// unchanged size cause no state write.
				if (receiver.floatValue != newHeight) {
					receiver.floatValue = newHeight
				}
				Unit
			}
		}
}
