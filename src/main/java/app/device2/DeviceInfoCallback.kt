/*
 * Records the outcome of one HTTP call in lists the caller shares: a failure goes to errors, a
 * response goes with key to ResponseLogger.handleResponse, and both paths count the latch down
 * once.
 */
package app.device2

import app.http.HttpCall
import app.http.ResponseCallback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CountDownLatch

class DeviceInfoCallback : ResponseCallback {

    private lateinit var errors: ArrayList<IOException>
    private lateinit var latch: CountDownLatch
    private lateinit var key: String
    private lateinit var results: ArrayList<Map<String, String>>

    /**
     * The HTTP callback (the telemetry upload that R8 merged in here is SendTelemetryEventsUseCase).
     */
    constructor(responseLogger: ResponseLogger, errors: ArrayList<IOException>, latch: CountDownLatch, key: String, results: ArrayList<Map<String, String>>)
    {
        this.errors = errors
        this.latch = latch
        this.key = key
        this.results = results
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        synchronized(errors) { errors.add(e) }
        // Counted down after the add, so a thread released from await finds the error already
        // listed.
        latch.countDown()
    }

    override fun onResponse(call: HttpCall, response: Response) {
        ResponseLogger.handleResponse(response, key, results, errors)
        latch.countDown()
    }
}
