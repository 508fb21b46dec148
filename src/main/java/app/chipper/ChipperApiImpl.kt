/*
 * Configures the shared Chipper event store through the ChipperSettings and ChipperHolder globals.
 * initialize creates the EventRepository and starts the upload scheduler only on its first call.
 * Every call then writes log levels, time offset and language, and delegates to setUser and
 * setEndpoint. Those two methods check their inputs before storing user info, the remote endpoint
 * and the member unit. reset clears only the user info and member unit.
 */
package app.chipper

import android.content.Context
import app.chipper2.ChipperHolder
import app.chipper2.ChipperSettings
import app.chipper2.EventScheduler
import app.chipper2.EventSchedulerImpl
import app.chipper2.Remote
import app.repository.EventRepository
import com.talratix.chipper.Level
import com.talratix.chipper.Type
import com.talratix.chipper.UserInfo

class ChipperApiImpl(private val context: Context) : ChipperApi {

    override fun initialize(
        utcOffSet: String,
        language: String,
        programUuid: String,
        memberAccountUuid: String,
        url: String,
        apiKey: String,
        region: String,
        memberUnit: String
    ) {
        val level = Level.NONE
        val type = Type.MEMBER_APP

        // The Chipper store (chipper.db) is opened only once and its upload scheduler started
        // right away.
        synchronized(ChipperHolder.lock) {
            if (ChipperHolder.value == null) {
                // The event type is set before the repository is initialized and published to
                // ChipperHolder.value, so later calls find it already in place.
                ChipperSettings.eventType = type
                val component = EventRepository.getInstance()
                component.initialize(context)
                ChipperHolder.value = component
                // The scheduler singleton is created lazily under its own lock, nested inside
                // ChipperHolder.lock, and schedule() is reached only when the repository is first
                // created.
                synchronized(EventScheduler.Holder.LOCK) {
                    EventScheduler.Holder.instance ?: EventSchedulerImpl().also { EventScheduler.Holder.instance = it }
                }.schedule()
            }
        }
        // Both log levels are reset to Level.NONE on every initialize call, outside the once-only
        // block.
        ChipperSettings.consoleLevel = level
        ChipperSettings.fileLevel = level

        // Each attribute write takes ChipperSettings.lock separately, so the two entries are not
        // updated as one step.
        synchronized(ChipperSettings.lock) {
            ChipperSettings.attributes["utc_off"] = utcOffSet
        }
        synchronized(ChipperSettings.lock) {
            ChipperSettings.attributes["language"] = language
        }
        setUser(programUuid = programUuid, memberAccountUuid = memberAccountUuid)
        setEndpoint(url = url, apiKey = apiKey, region = region, memberUnit = memberUnit)
    }

    override fun setUser(programUuid: String, memberAccountUuid: String) {
        // Empty ids return early and keep any stored userInfo, while ids of one or two characters,
        // such as "ab", reach the check below and clear it.
        if (programUuid.isEmpty() || memberAccountUuid.isEmpty()) return

        val userInfo = UserInfo(
            memberAccountUuid = memberAccountUuid,
            programUuid = programUuid
        )
        // Both ids need at least three characters, otherwise the user info is cleared
        val validProgram = programUuid.isNotEmpty() && programUuid.length >= 3
        val validMember = memberAccountUuid.isNotEmpty() && memberAccountUuid.length >= 3
        ChipperSettings.userInfo = if (validProgram && validMember) userInfo else null
    }

    override fun setEndpoint(url: String, apiKey: String, region: String, memberUnit: String) {
        // An empty url, apiKey or region returns before memberUnit is touched, so the previous
        // member unit also stays.
        if (url.isEmpty() || apiKey.isEmpty() || region.isEmpty()) return
        val baseUrl = Remote(host = url, apiKey = apiKey, env = region)
        val remote = Remote(
            host = baseUrl.host.trimEnd('/'),
            apiKey = baseUrl.apiKey,
            env = baseUrl.env
        )
        // An endpoint with an empty host, token or region is ignored
        if (remote.host.isNotEmpty() && remote.apiKey.isNotEmpty() && remote.env.isNotEmpty()) {
            ChipperSettings.remoteState = remote
        }
        // This runs even when the remote was not replaced above, and a unit shorter than three
        // characters, including an empty one, clears it.
        ChipperSettings.memberUnit = if (memberUnit.isNotEmpty() && memberUnit.length >= 3) memberUnit else null
    }

    /**
     * The remote endpoint and the attributes are left as they are.
     */
    override fun reset() {
        ChipperSettings.memberUnit = null
        ChipperSettings.userInfo = null
    }
}
