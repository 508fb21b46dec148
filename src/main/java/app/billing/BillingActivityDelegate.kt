/*
 * Adapts one untyped target to several unrelated roles. Every method except compute casts target
 * to the type it needs, so a target of the wrong type fails with ClassCastException. The methods
 * resolve class descriptors, fill call arguments for compute, wrap repository calls, log analytics
 * events and report a billing result.
 */
package app.billing

import academy.survey.SurveyBody
import app.academy.SurveyRepository
import app.analytics6.AnalyticsTracker
import app.episode.EpisodeRequest
import app.ext.toEmptyResult
import app.ext.toResult
import app.measure.getPackageFragments
import app.metadata.loading.CvSession
import app.metadata.loading.ClassDescriptor
import app.metadata.loading.ClassDescriptorResolver
import app.metadata.provider.CompositePackageProvider
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import kotlin.reflect.jvm.internal.impl.name.ClassId

open class BillingActivityDelegate(val target: Any?) : ActivityResultListener, ClassDescriptorResolver {

    /**
     * Without an argument, the target is a fresh CallArguments, which is the type call casts to.
     */
    constructor() : this(CallArguments<Any?>())

    /**
     * Returns the descriptor from the first CvSession fragment whose resolver finds classId. Other
     * fragment types are skipped, and null comes back when nothing matches or there are no
     * fragments.
     */
    override fun resolveClass(classId: ClassId): ClassDescriptor? {
        for (fragment in getPackageFragments(target as CompositePackageProvider, classId.a)) {
            if (fragment is CvSession) {
                val descriptor = fragment.getClassResolver().resolveClass(classId)
                if (descriptor != null) {
                    return descriptor
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun call(x: Float, y: Float, first: Any?, second: Any?, u: Float, v: Float, w: Float): Any? {
        val arguments = target as CallArguments<Any?>
        arguments.x = x
        arguments.y = y
        arguments.first = first
        arguments.second = second
        arguments.u = u
        arguments.v = v
        arguments.w = w
        return compute(arguments)
    }

    suspend fun submitSurvey(id: Int, body: SurveyBody?): Any? {
        val repository = target as SurveyRepository
        // The request runs inside the repository's apiCall wrapper, and its response is converted
        // with toResult.
        return repository.apiCall { repository.submitSurvey(id, body) }.toResult()
    }

    suspend fun loadEpisode(id: Int): Any? {
        val request = target as EpisodeRequest
        // Same path as submitSurvey, but the wrapped response goes through toEmptyResult.
        return request.apiCall { request.loadEpisode(id) }.toEmptyResult()
    }

    fun trackActivityFeedback(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        action: String?,
        isPocActivity: Boolean,
        wearableStatus: Boolean,
        isUnplanned: Boolean
    ) {
        val tracker = target as AnalyticsTracker
        // With isUnplanned true and activityType "run", activity_type is logged as "unplanned".
        val type = if (isUnplanned) "unplanned" else activityType
        // The flags are sent as the strings "true" or "false". Null string arguments go into the
        // map unchanged.
        tracker.logEvent(
            "MA_activity_feedback",
            "Activity",
            mapOf(
                "activity_type" to type,
                "activity_label" to activityLabel,
                "activity_id" to activityId,
                "activity_uuid" to activityUuid,
                "session_name" to sessionName,
                "session_uuid" to sessionUuid,
                "action" to action,
                "poc_activity" to isPocActivity.toString(),
                "wearable_status" to wearableStatus.toString()
            )
        )
    }

    fun trackActivitySummary(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        action: String?,
        isPocActivity: Boolean,
        wearableStatus: Boolean,
        isUnplanned: Boolean
    ) {
        val tracker = target as AnalyticsTracker
        // Sends the same parameters as trackActivityFeedback, including the unplanned override,
        // under a different event name.
        val type = if (isUnplanned) "unplanned" else activityType
        tracker.logEvent(
            "MA_activity_summary",
            "Activity",
            mapOf(
                "activity_type" to type,
                "activity_label" to activityLabel,
                "activity_id" to activityId,
                "activity_uuid" to activityUuid,
                "session_name" to sessionName,
                "session_uuid" to sessionUuid,
                "action" to action,
                "poc_activity" to isPocActivity.toString(),
                "wearable_status" to wearableStatus.toString()
            )
        )
    }

    override fun onActivityResult(result: Any?) {
        val delegate = target as ProxyBillingActivityV2
        val event = result as KeyEvent2
        val data = event.intent
        val billingStatus = zzc.zzh(data, "ProxyBillingActivityV2").a
        // Sending is skipped when delegate.g is null. A null intent sends null extras.
        delegate.g?.send(billingStatus, data?.getExtras())
        val resultCode = event.resultCode
        // Logs unless the result is Activity.RESULT_OK (-1) with status 0. For example, resultCode
        // 0 with status 0 is still logged.
        if (resultCode != -1 || billingStatus != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing\'s responseCode: $billingStatus"
            )
        }
        // The activity finishes on every path, after the status is sent.
        delegate.finish()
    }

    open fun compute(arguments: CallArguments<*>): Any? {
        throw NullPointerException()
    }
}
