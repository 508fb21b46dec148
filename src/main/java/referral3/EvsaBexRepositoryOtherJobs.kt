package referral3

import academy.ServiceCodeEndpoint
import com.google.gson.JsonObject
import ext.toEmptyResult

/**
 * The jobs R8 merged into EvsaBexRepository besides the referral action's (moved out unchanged): the segment lists of a
 * text layout and a service code's referral; Segment and SegmentGroup stand nowhere in the tree.
 */
class EvsaBexRepositoryOtherJobs() {
    // Holds the service endpoint or the collected segments
    @JvmField
    var source: Any? = null

    /**
     * Merges across calls: a last segment (t, 0, 5) followed by a first segment (t, 5, 3) becomes
     * (t, 0, 8).
     */
    fun appendSegments(list: List<*>) {
        if (list.isEmpty()) return
        // The list is created only on the first non-empty append.
        if ((source as ArrayList<*>?) == null) source = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val segments = source as ArrayList<Any?>
        // With no previous segment there is nothing to merge into.
        if (segments.isEmpty()) {
            segments.addAll(list)
            return
        }
        val lastIndex = segments.size - 1
        val last = segments[lastIndex] as Segment
        val first = list[0] as Segment
        val type = last.type
        if (type == first.type) {
            val start = last.start
            val length = last.length
            // The first new segment directly continues the last one: merge them
            if (start + length == first.start) {
                segments[lastIndex] = Segment(type, start, length + first.length)
                segments.addAll(list.subList(1, list.size))
                return
            }
        }
        segments.addAll(list)
    }

    fun appendAll(list: List<*>) {
        for (group in list) {
            appendSegments((group as SegmentGroup).segments())
        }
    }

    suspend fun submitReferral(
        serviceCode: String,
        accessToAcademy: Boolean
    ) = run {
        val serviceCodeEndpoint = source as ServiceCodeEndpoint
        val body = JsonObject()
        // The body's only key is the service code, with the access flag as its value.
        body.addProperty(serviceCode, accessToAcademy)
        serviceCodeEndpoint.apiCall(
            apiCall = { serviceCodeEndpoint.serviceCodeApi.submitReferral(body) }
        ).toEmptyResult()
    }

}
