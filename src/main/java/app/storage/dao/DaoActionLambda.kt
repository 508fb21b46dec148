/*
 * Bundles nine lambda bodies and a fallback into one callable class: the constructor stores a case
 * number with up to two captured values, and invoke casts those values and its single parameter to
 * the types that case expects. Cases 0, 3, 7 and 8 pass a captured entity list to a DAO's insert
 * adapter on the given SQLite connection. The other cases update UI state, filter parsed packets,
 * map capture types or register an entry. Each case returns Unit except 2, which returns a new
 * GarteZa state, and the fallback, which returns a Registration.
 */
package app.storage.dao

import android.net.Uri
import androidx.compose.ui.layout.LayoutCoordinates
import app.util4.Payload
import builders.PacketParser
import com.talratix.guarda.chat.logic.domain.message.SocketFileType
import com.talratix.guarda.cv.session.logic.model.AnimationData
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import com.talratix.guarda.domain.CameraCaptureType
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import androidx.sqlite.SQLiteConnection
import app.garteza.AnimationUiState
import app.garteza.GarteZaUiState
import garteza.GarteZaViewModel
import storage.favorites.FavoriteDaoImpl
import app.oncall.feedback.CysaRexUiState
import app.oncall.feedback.CysaRexViewModel
import health.dao.HealthDataDaoImpl
import oncall.feedback.CysaRexData
import registry.Registration
import registry.RegistrationHost
import sink.ResultSink
import storage.sleep.SleepDaoImpl
import state.EffectScope
import state.MutableFloatHolder
import state.MutableState2

// One class backs several unrelated lambdas; caseIndex selects the body.
class DaoActionLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {


    /**
     * Fixes caseIndex at 2 and puts errorCode and exerciseId in the two slots that case 2 reads
     * them from; the view model parameter is not stored.
     */
    constructor(
        viewModel: GarteZaViewModel,
        errorCode: String,
        exerciseId: String
    ) : this(
        caseIndex = 2,
        receiver = errorCode,
        argument = exerciseId) {}

    /**
     * If caseIndex does not match the stored or passed types, the casts in the chosen branch throw
     * ClassCastException. Every caseIndex outside 0 to 8, negatives included, falls to the
     * registration branch.
     */
    override fun invoke(p1: Any?): Any? {

        return when(caseIndex) {
            0 -> {

                val dao = receiver as RestingHeartRateDaoImpl
                val entities = argument as ArrayList<RestingHeartRateEntity>
                // p1 must be the open connection; the list is written through the DAO's
                // TableInsertAdapter for case 0, the resting_heart_rate insert.
                dao.insertAdapter.insertAll(p1 as SQLiteConnection, entities)
                Unit
            }

            1 -> {
                val viewModel = receiver as CysaRexViewModel
                val uiState = argument as CysaRexUiState
                val rating = (p1 as Int)
                // The incoming rating is stored as thumb feedback that did not come from chat.
                val feedbackData = CysaRexData(rating, isThumb = true, isFromChat = false)

                val stateHolder = viewModel.state

                // Reads the current state and writes back a copy in which only cysaRexData
                // changes. All other fields keep their values.
                val state = (stateHolder.value as MutableState2)
                val current = (stateHolder.value as MutableState2).value as CysaRexUiState
                state.value = current.copy(
                    cysaRexData = feedbackData
                )
                Unit
            }

            2 -> {
                val errorCode = receiver as String
                val exerciseId = argument as String
                val uiState = p1 as GarteZaUiState

                // Walks the animation states by position and pairs each with the parameter at the
                // same index. getOrNull gives null when the parameter list is shorter, so with 3
                // states and 2 parameters the third state passes through unchanged.
                val animationStates = uiState.animationUiStates.mapIndexed { index, item ->
                    var animationState = item as AnimationUiState
                    val animationData =
                        uiState.animationParameters.getOrNull(index) as AnimationData?

                    if (animationData != null &&
                        GarteZaViewModel.isShouldTryToPause(
                            animationData = animationData,
                            currentErrorCode = errorCode,
                            exerciseId = exerciseId
                        ) &&
                        (!animationState.isVisible || animationState.phase != AnimationPhase.OPEN)
                    ) {
                        // Only a state that is hidden or in another phase is reopened, and its
                        // phaseEventId goes up by one, e.g. 4 to 5. A state already visible and
                        // OPEN keeps its id, so repeated calls with the same error do not keep
                        // raising it.
                        animationState = animationState.copy(
                            isVisible = true,
                            phase = AnimationPhase.OPEN,
                            phaseEventId = animationState.phaseEventId + 1
                        )
                    }

                    animationState
                }

                uiState.copy(animationUiStates = animationStates)
            }

            3 -> {

                val dao = receiver as SleepDaoImpl
                val entities = argument as List<*>
                // Same pattern as case 0, using the sleep DAO's session adapter; the untyped list
                // is passed through as it is.
                dao.sessionInsertAdapter.insertAll(p1 as SQLiteConnection, entities)
                Unit
            }

            4 -> {

                val dataType = receiver as String
                val sink = argument as ResultSink
                val payload = p1 as Payload?

                if (payload != null && payload.text == "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE") {
                    val parsed = PacketParser.parse(payload.bytes)
                    if (parsed["dataType"] as String? == dataType) {
                        // Emits the dicData map only when the parsed dataType equals the captured
                        // one, so each lambda instance serves a single data type.
                        sink.emit(parsed["dicData"] as MutableMap<String, Any?>)
                    }
                }
                Unit
            }

            5 -> {
                val onFileCaptured = receiver as (SocketFileType, Uri) -> Any?
                val type = argument as CameraCaptureType
                val uri = p1 as Uri

                // Exhaustive mapping: photo captures become IMAGE files and video captures become
                // VIDEO files before the callback receives the type and uri.
                val fileType = when (type) {
                    CameraCaptureType.CAPTURE_PHOTO -> SocketFileType.IMAGE
                    CameraCaptureType.CAPTURE_VIDEO -> SocketFileType.VIDEO
                }
                onFileCaptured.invoke(
                    fileType,
                    uri
                )
                Unit
            }

            6 -> {

                val centerYState = receiver as MutableFloatHolder
                val scaledWidthState = argument as MutableFloatHolder
                val coordinates = p1 as LayoutCoordinates


                // Takes the low 32 bits of the Long returned for offset 0, reads them as Float
                // bits, and uses that float as the top edge.
                val top = Float.fromBits((coordinates.z0(0L) and 0xFFFFFFFFL).toInt())
                val height = coordinates.size.height
                // height is an Int, so height / 2 truncates before the Float addition: top 20.0
                // with height 101 gives 70.0.
                val centerY = top + height / 2
                centerYState.set(
                    centerY
                )

                val width = coordinates.size.width
                // Widens the measured width by ten percent, e.g. 200 px becomes 220.0.
                val scaledWidth = width * 1.1f
                scaledWidthState.set(
                    scaledWidth
                )
                Unit
            }
            7 -> {
                val dao = receiver as HealthDataDaoImpl
                val entities = argument as List<*>
                dao.insertAdapter.insertAll(p1 as SQLiteConnection, entities)
                Unit
            }

            8 -> {

                val dao = receiver as FavoriteDaoImpl
                val entities = argument as List<*>

                dao.insertAdapter.insertAll(p1 as SQLiteConnection, entities)
                Unit
            }

            else -> {
                // The p1 cast only checks the scope type. The argument is appended to
                // host.entries, and a Registration tied to the same host and argument is returned.
                val host = receiver as RegistrationHost
                p1 as EffectScope
                host.entries.add(
                    argument
                )
                Registration(
                    host,
                    argument
                )
            }
        }

    }

}
