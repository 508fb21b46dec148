/*
 * Sends one "MA_session_complete" analytics event for a session recorded with the pod. It gathers
 * the battery value passed in, signal and ping figures from the session metrics, and the entry
 * point, firmware and serial number, which are read from the events object at send time.
 */
package session.logging

class PodSessionCompleteSuspendLambda(
    private val podSession: SessionDataMetrics,
    private val events: SessionEvents,
    private val batteryInformation: Int
) {

    suspend fun invokeSuspend() {
        val sessionParams = arrayOf(
            Pair("battery_information", batteryInformation),
            Pair("long_pings", podSession.longPingsCount),
            Pair("three_bar_signal_percentage", podSession.threeBarSignalPercentage),
            Pair("two_bar_signal_percentage", podSession.twoBarSignalPercentage),
            Pair("one_bar_signal_percentage", podSession.oneBarSignalPercentage),
            Pair("min_max_fsr",
                podSession.minimumFsr.toString() + "_" + podSession.maximumFsr),
            Pair("min_max_temperature",
                podSession.minimumTemperature.toString() + "_" + podSession.maximumTemperature),
            Pair("session_type", "with_pod"),
            Pair("entry_point", events.sessionDataSource.cache.get()),
            Pair("fw_version", events.getFirmwareVersion()),
            Pair("serial_number", events.getSerialNumber())
        )

        events.sendEvent("MA_session_complete", mapOf(*sessionParams))
    }
}
