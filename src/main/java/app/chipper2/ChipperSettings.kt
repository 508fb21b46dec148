/*
 * Holds the logging configuration for the whole process. It covers console, file and remote
 * levels, the remote target and its upload settings, and app, user, device and event-type details.
 * Every value lives in a volatile companion property that anyone can read but only this module can
 * assign. DefaultChipperSettings implements the abstract members by forwarding each getter to the
 * companion, so the single instance reflects the latest assignment.
 */
package app.chipper2

import com.talratix.chipper.AppInfo
import com.talratix.chipper.Host
import com.talratix.chipper.Level
import com.talratix.chipper.Type
import com.talratix.chipper.UserInfo
import java.util.HashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class ChipperSettings internal constructor() {

    /**
     * Created on first access, then reused by this settings object.
     */
    internal val logger by lazy {
        StateFlowHolder()
    }
    abstract val remoteLevel: Level
    abstract val consoleLevel: Level
    abstract val fileLevel: Level
    abstract val remote: Remote?
    abstract val remoteConfig: RemoteConfig

    companion object {
        /**
         * The one DefaultChipperSettings instance, whose overrides read the companion properties
         * below.
         */
        val instance: ChipperSettings = DefaultChipperSettings()

        internal val lock = Object()

        @Volatile var appVersion: String? = null
            internal set

        @Volatile var eventType: Type? = null
            internal set

        @Volatile var appInfo: AppInfo? = null
            internal set

        @Volatile var userInfo: UserInfo? = null
            internal set

        /** The member's unit, as the app last gave it; null when unset or too short. */
        @Volatile var memberUnit: String? = null
            internal set

        /**
         * Only the reference is fixed; the map's string entries can be changed in place.
         */
        internal val attributes: HashMap<String, String> = HashMap()

        @Volatile
        var deviceInfo: Host = DeviceInfoHolder.deviceInfo
            internal set

        @Volatile
        var remoteState: Remote? = null
            internal set

        @Volatile
        var remoteConfigState: RemoteConfig = RemoteConfig(uploadTimerInMillis = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
            internal set

        /**
         * All three levels start at Level.DEFAULT until the module assigns them.
         */
        @Volatile
        var consoleLevel: Level = Level.DEFAULT
            internal set

        @Volatile
        var fileLevel: Level = Level.DEFAULT
            internal set

        @Volatile
        var remoteLevel: Level = Level.DEFAULT
            internal set
    }

    /**
     * Each getter reads the companion on every call, so later assignments show up without
     * replacing this object.
     */
    class DefaultChipperSettings : ChipperSettings() {
        override val remoteLevel: Level get() = Companion.remoteLevel
        override val consoleLevel: Level get() = Companion.consoleLevel
        override val fileLevel: Level get() = Companion.fileLevel
        override val remote: Remote? get() = Companion.remoteState

        override val remoteConfig: RemoteConfig get() = Companion.remoteConfigState
    }
}
