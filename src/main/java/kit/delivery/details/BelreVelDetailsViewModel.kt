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
import app.camera.isMindUnit
import app.navigation18.NavDirection
import navigation3.getTypedArgument

/**
 * The repository and preferences are public because click handlers such as
 * KitAlreadyDeliveredConfirmationClick use them.
 */
class BelreVelDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val belreVelDetailsEvents: EventsHolder,
    internal val getHomeDashboardUseCase: GetHomeDashboardUseCase,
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
                    supportEmail = emailUtils.supportEmail(),
                    memberUnitType = MemberUnitType.MIND,
                )
            }
            // Runs in viewModelScope, so the fetch is cancelled when this view model is cleared.
            viewModelScope.launch { getBelreVelStatusCoroutine() }
        } else {
            updateState {
                copy(
                    belreVel = savedStateHandle.getTypedArgument("belreVel", BelreVel::class.java),
                    memberUnitType = memberUnitType,
                )
            }
        }
    }

    override val uiState: BelreVelDetailsUiState get() = BelreVelDetailsUiState()

    /** The card's "already arrived" answer: asks for the confirmation in the sheet. */
    fun onKitAlreadyDeliveredClick() = updateState { copy(isBottomSheetVisible = true) }

    /** The sheet's confirmation: tells the backend the order is delivered (KitAlreadyDeliveredConfirmationClick). */
    fun onKitAlreadyDeliveredConfirmationClick() {
        updateState { copy(isKitAlreadyDeliveredLoading = true) }
        viewModelScope.launch { KitAlreadyDeliveredConfirmationClick(this@BelreVelDetailsViewModel)() }
    }

    fun onDismissBottomSheet() = updateState { copy(isBottomSheetVisible = false) }

    /** The support link: a new e-mail to [email]. */
    fun onSupportEmailClick(email: String) = navigateTo(NavDirection.NavigateToComposeEmailDirection(email))

}
