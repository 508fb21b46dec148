/*
 * Bundles five one-argument callbacks behind one function object, with the case index picking
 * which body invoke runs against the stored receiver. The six-argument constructor always fixes
 * the case to 2, the video-player navigation branch, whatever metadata it is given; the
 * two-argument constructor takes the case and fills owner, name and signature from it. Cases 1 and
 * 3 return the called method's result, and the others return Unit.
 */
package app.dashboard.callbacks

import android.health.connect.AggregateRecordsGroupedByDurationResponse
import android.health.connect.datatypes.AggregationType
import app.textfield.OtpText
import kotlin.jvm.internal.FunctionReferenceImpl
import movehome.MoveHomeViewModel
import app.authentication2.InsertOtpViewModel
import app.splash.injection.VideoPlayerViewModel
import playerdirections.PlayerDirections
import resource.loader.ResourceLoader

class OneArgFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = 2
    }

    // Owner, name and signature of the referenced function depend on the case.
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : super(
        1,
        receiver,
        when (caseIndex) {
            1 -> ResourceLoader::class.java
            3 -> AggregateRecordsGroupedByDurationResponse::class.java
            4 -> InsertOtpViewModel::class.java
            else -> MoveHomeViewModel::class.java
        },
        when (caseIndex) {
            1 -> "loadResource"
            3 -> "get"
            4 -> "onOtpCodeChanged"
            else -> "markBadgeAsSeen"
        },
        when (caseIndex) {
            1 -> "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
            3 -> "get(Landroid/health/connect/datatypes/AggregationType;)Ljava/lang/Object;"
            4 -> "onOtpCodeChanged(Lcom/talratix/guarda/common/ui/components/textfields/OtpText;)V"
            else -> "markBadgeAsSeen(I)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The index is not range-checked here, so a value outside achievedBadges throws
                // IndexOutOfBoundsException; the element is changed in place and no new state is
                // assigned here.
                val badgeIndex = (p0 as Number).toInt()
                (receiver as MoveHomeViewModel).uiState.value.achievedBadges[badgeIndex].isSeen = true
                return Unit
            }
            1 -> return (receiver as ResourceLoader).loadResource(p0 as String)
            2 -> {
                val viewModel = receiver as VideoPlayerViewModel
                // The same navigate call gets one of two directions, chosen only by whether the
                // debug settings report enabled.
                if (viewModel.debugSettings.isEnabled()) {
                    viewModel.navigate(PlayerDirections.whenEnabled)
                } else {
                    viewModel.navigate(PlayerDirections.whenDisabled)
                }
                return Unit
            }
            3 -> return (receiver as AggregateRecordsGroupedByDurationResponse<*>).get(
                p0 as AggregationType<*>,
            )
            else -> {
                val otpText = p0 as OtpText
                val viewModel = receiver as InsertOtpViewModel
                // Storing new OTP text also clears the invalid-code flag, so an earlier error is
                // dropped as soon as the code changes.
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(isCodeInvalid = false, otpText = otpText)
                return Unit
            }
        }
    }
}
