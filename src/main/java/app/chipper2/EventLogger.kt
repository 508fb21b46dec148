/*
 * Builds structured Events from log calls and forwards them to a Logger2 sink. Each call merges
 * attributes in a fixed order: the caller's map, then the settings-wide attributes, then this
 * logger's own, then the stack trace and session id. It also stamps a random id and the current
 * time, and fills app, device, user and environment fields from ChipperSettings. The debug, info,
 * warn and error methods only pick the level and tag before calling log.
 */
package app.chipper2

import app.logging2.CompositeLogger
import app.logging2.ConsoleLogger
import app.logging2.Logger2
import com.talratix.chipper.Event
import com.talratix.chipper.Level
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

public open class EventLogger(
    open val tag: String? = null,
    open val attributes: HashMap<String, String> = GlobalAttributes.attributes,
    sink: Logger2 = synchronized(Logger2.LoggerHolder.lock) {
        Logger2.LoggerHolder.defaultLogger ?: run {
            // The logger-holder lock stays held through this check, so constructors running
            // together after initialization share one cached CompositeLogger.
            val initialized = synchronized(ChipperHolder.lock) { ChipperHolder.value != null }
            if (initialized) {
                CompositeLogger().also { Logger2.LoggerHolder.defaultLogger = it }
            } else {
                // not cached until the library is initialized
                ConsoleLogger()
            }
        }
    }
) {
    companion object {
        val DEBUG_LOGGER: EmptyEventLogger = EmptyEventLogger()

        @JvmStatic
        public fun create(tag: String?): EventLogger {
            return EventLogger(tag)
        }
    }

    private val sink: Logger2 = sink

    public class EmptyEventLogger : EventLogger(
        attributes = GlobalAttributes.attributes
    )

    public fun debug(message: String) {
        log(Level.DEBUG, message = message, tag = this.tag)
    }

    public fun info(
        message: String,
        attributes: HashMap<String, String> = HashMap()
    ) {
        log(
            Level.INFO,
            message = message,
            tag = this.tag,
            attributes = attributes
        )
    }

    // Unlike debug and info, a call here can override the tag, which defaults to this logger's
    // tag.
    public fun error(
        message: String,
        tag: String? = this.tag,
        throwable: Throwable? = null,
        attributes: HashMap<String, String> = HashMap()
    ) {
        log(
            Level.ERROR,
            message = message,
            tag = tag,
            throwable = throwable,
            attributes = attributes
        )
    }

    public fun warn(
        message: String,
        tag: String? = this.tag,
        throwable: Exception? = null,
        attributes: HashMap<String, String> = HashMap()
    ) {
        log(
            Level.WARNING,
            message = message,
            tag = tag,
            throwable = throwable,
            attributes = attributes
        )
    }

    @OptIn(ExperimentalUuidApi::class)
    public fun log(
        level: Level,
        message: String,
        tag: String?,
        throwable: Throwable? = null,
        attributes: HashMap<String, String> = HashMap()
    ) {
        val settings = ChipperSettings.instance

        // The settings map is copied under its lock before merging. The caller's map is changed in
        // place, so a caller-supplied key with the same name is overwritten.
        attributes.putAll(synchronized(ChipperSettings.lock) {
            HashMap(ChipperSettings.attributes)
        })

        // override global attributes with local attributes
        attributes.putAll(this.attributes)

        throwable?.let {
            attributes["stack_trace"] = it.stackTraceToString()
        }

        // Set after every merge, so it replaces any attribute of that name.
        attributes["chipper_session_uuid"] = settings.logger.value

        // One clock reading feeds both timestamp forms, so the epoch-millisecond value and the
        // ISO-8601 string always agree.
        val millis = Clock.System.now().toEpochMilliseconds()

        val event = Event(
            id = Uuid.random().toString(),
            message = message,
            level = level,
            timestamp = millis,
            u_timestamp = Instant.fromEpochMilliseconds(millis).toString(),
            attributes = attributes,
            tag = tag,
            type = ChipperSettings.eventType,
            environment = ChipperSettings.remoteState?.env,
            appVersion = ChipperSettings.appVersion,
            appInfo = ChipperSettings.appInfo,
            deviceInfo = ChipperSettings.deviceInfo,
            userInfo = ChipperSettings.userInfo
        )

        // Goes to the sink chosen when this logger was constructed.
        sink.log(event)
    }
}
