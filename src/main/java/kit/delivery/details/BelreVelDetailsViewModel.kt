package kit.delivery.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.sections.GetHomeDashboardUseCase
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.share.SupportEmailProvider
import com.talratix.guarda.domain.member.MemberUnitType
import home.events.Events
import kit.delivery.BelreVel
import kit.delivery.events.EventsHolder
import kit.delivery.usecase.SetKitDeliveryOrderStatusUseCase
import kotlinx.coroutines.launch
import app.camera.findMemberUnitType
import member.unit.isMindUnit
import navigation3.getTypedArgument

/**
 * The repository and preferences are public because click handlers such as
 * KitAlreadyDeliveredConfirmationClick use them.
 */
class BelreVelDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val belreVelDetailsEvents: EventsHolder,
    private val getHomeDashboardUseCase: GetHomeDashboardUseCase,
    private val homeEvents: Events,
    val deliveryRepository: SetKitDeliveryOrderStatusUseCase,
    val appSharedPreferences: MemberPreferences,
    private val emailUtils: SupportEmailProvider,
) : BaseStateViewModel<BelreVelDetailsUiState>() {

    /**
     * Mind-unit members fetch their delivery status in the background, so the screen starts
     * loading. Other members read the delivery from the "belreVel" navigation argument.
     */
    init {
        val memberUnitType = findMemberUnitType(appSharedPreferences.clearCysaRex())
        if (memberUnitType.isMindUnit()) {
            updateState {
                copy(
                    isLoading = true,
                    supportEmail = emailUtils.getSupportEmail(),
                    memberUnitType = MemberUnitType.MIND,
                )
            }
            // Runs in viewModelScope, so the fetch is cancelled when this view model is cleared.
            viewModelScope.launch { GetBelreVelStatusCoroutine(this@BelreVelDetailsViewModel)() }
        } else {
            updateState {
                copy(
                    belreVel = savedStateHandle.getTypedArgument<BelreVel>("belreVel"),
                    memberUnitType = memberUnitType,
                )
            }
        }
    }

    override val uiState: BelreVelDetailsUiState get() = BelreVelDetailsUiState()

}
