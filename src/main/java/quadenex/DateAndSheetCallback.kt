/*
 * Adapts a two-argument function reference into one of two view model updates picked by kind. The
 * receiver passed to FunctionReference is the view model the call goes to and is cast to the type
 * the kind expects, so a receiver or argument of the wrong type throws ClassCastException.
 */
package quadenex

import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import demographics.BottomSheetStateUpdate2
import demographics.DemographicsUiState
import demographics.DemographicsViewModel
import kotlin.jvm.internal.FunctionReference

internal class DateAndSheetCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 stores a date answer on a LanleLixViewModel. Any other kind updates the bottom
     * sheet state on a DemographicsViewModel.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val questionId = p1 as String
                val date = p2 as java.util.Date
                (this.receiver as LanleLixViewModel).setDateAnswer(questionId, date)
            }
            else -> {
                val sheetId = p1 as BottomSheetIds
                val isOpen = p2 as Boolean
                val vm = this.receiver as DemographicsViewModel
                val state = vm.state.value
                val info = (state as DemographicsUiState).demographicsInfo
                // With no demographics info in the current state, the sheet change is dropped and
                // no state update is made.
                if (info != null) {
                    vm.updateState(BottomSheetStateUpdate2(sheetId, info, isOpen))
                }
            }
        }
        // Unit is returned to satisfy the Any result of Function2.
        return Unit
    }
}
