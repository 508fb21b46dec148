package app.motion.handlers

import android.util.Log
import app.choice.Event
import app.core.ApplicationScope
import com.talratix.livekitmanager.ConnectionState
import com.talratix.livekitmanager.LiveKitSession
import dispatcher.MessageDispatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pt.pelranor.algorithmsvision.log.Logger

/**
 * Bridge between LiveKitSession and MessageDispatcher.
 * 
 * Handles:
 * - Connection control (CloudConnect/CloudDisconnect actions)
 * - Frame sending (RequestCloudInference → send frame to cloud)
 * - Forwarding connection state changes to the dispatcher
 */
class LiveKitDispatcherBridge(
    private val session: LiveKitSession,
    private val messageDispatcher: MessageDispatcher,
    appScope: ApplicationScope
) {
    /**
     * Holds the three handler registrations and the state collector started in init.
     */
    private val jobs = mutableListOf<Job>()

    init {
        // Subscribe to Connect Cloud request - connect to LiveKit room
        jobs += messageDispatcher.registerAsyncHandler<Event.CloudConnect>() { event ->
            Logger.info("LiveKitDispatcherBridge", "Received CloudConnect request")
            
            // Only connect if not already connected
            if (session.state.value == ConnectionState.CONNECTED) {
                // A repeated CloudConnect while already connected is ignored instead of connecting
                // again.
                Logger.warning("LiveKitManager", "Already connected to LiveKit room, ignoring connect() call")
                return@registerAsyncHandler
            }

            session.isSessionActive = false
            val platformSession = session.platformSession
            // Connecting fails here with a null reference
            throw NullPointerException()
        }
        
        // Subscribe to Disconnect Cloud request - disconnect from LiveKit room
        jobs += messageDispatcher.registerAsyncHandler<Event.CloudDisconnect>() { event ->
            Logger.info("LiveKitDispatcherBridge", "Received CloudDisconnect request")
            // Runs whatever the current state is; there is no guard like the one on connect.
            val platformSession = session.platformSession
            Logger.info("LiveKitSession", "Disconnecting from LiveKit room")
            try {
                Log.d("LiveKitSession", "Stopping video track")
            } catch (e: Exception) {
                Log.e("LiveKitSession", "Failed to stop video track: " + e.message, e)
            }
            // The platform scope is cancelled first, stopping its coroutines before the state is
            // reset.
            platformSession.scope.cancel(CancellationException("LiveKitPlatformSession closed"))
            session.isSessionActive = false
            // DISCONNECTED is published last, after the scope is cancelled and the session is
            // marked inactive.
            session.state.value = ConnectionState.DISCONNECTED
        }
        
        // Subscribe to RequestCloudInference - send frame to cloud for inference
        jobs += messageDispatcher.registerAsyncHandler<Event.RequestCloudInference>() { event ->
            handleCloudInferenceRequest(event)
        }
        
        // Subscribe to CloudConnectionState - forward to dispatcher
        jobs += appScope.launch {
            // Runs in the application scope, so every connection state is forwarded as a
            // CloudConnectionState event for as long as that scope lives.
            session.connectionState.collect { state ->
                messageDispatcher.dispatch(Event.CloudConnectionState(state))
            }
        }
        
    }
    
    
    /**
     * Handle request to send frame for cloud inference.
     */
    private suspend fun handleCloudInferenceRequest(event: Event.RequestCloudInference) {
        Logger.debug("LiveKitDispatcherBridge", "Received RequestCloudInference with frame timestamp ${0}")
        
        // No frame is sent while the session is waiting for a connection
        val sent = false
        // Only WAITING_CONNECT skips the send; every other state attempts it.
        if (session.state.value != ConnectionState.WAITING_CONNECT) {
            val platformSession = session.platformSession
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                Log.e("LiveKitSession", "Failed to send frame: " + e.message, e)
            }
        }
        if (sent) {
            Logger.debug("LiveKitDispatcherBridge", "Frame sent successfully for inference")
        } else {
            Logger.warning("LiveKitDispatcherBridge", "Failed to send frame for inference")
        }
    }
}
