/*
 * Receives Sendbird initialization results and publishes each outcome through the shared
 * sendbirdInitState, logging it first.
 */
package app.di3

import app.chipper2.EventLogger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.chat.sendbird.manager.SendbirdInitState

class SendbirdInitHandler(private val application: MemberApplication) : InitResultHandler {

    override fun onInitFailed(e: SendbirdException) {
        EventLogger.DEBUG_LOGGER.info("SendbirdUIKitInitializer - onInitFailed")
        MemberApplication.sendbirdInitState.value = SendbirdInitState.FAILED
    }

    override fun onInitSucceed() {
        EventLogger.DEBUG_LOGGER.info("SendbirdUIKitInitializer - onInitSucceed")
        val sendbird = application.sendbirdManager
        // initDesk is called before the state becomes SUCCEED, so anything reacting to SUCCEED
        // finds the desk already started.
        sendbird.initDesk()
        MemberApplication.sendbirdInitState.value = SendbirdInitState.SUCCEED
    }

    /**
     * Migration start takes no action; only success and failure change the state.
     */
    override fun onMigrationStarted() {
    }
}
