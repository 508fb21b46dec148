// Stand-in for Nordic's mcumgr-android (io.runtime.mcumgr, not served by the registry): the members the
// app calls. There is no pod here, so every request through a transport fails with "not connected".
package io.runtime.mcumgr

interface McuMgrTransport {
    /** Sends one request and returns its response, or throws when the device does not answer. */
    fun <T : io.runtime.mcumgr.response.McuMgrResponse> send(payload: Map<String, Any?>?, responseType: Class<T>): T

    /** Lets go of the link; a released transport sends nothing more. */
    fun release()
}
