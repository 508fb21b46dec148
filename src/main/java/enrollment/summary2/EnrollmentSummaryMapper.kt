/*
 * Maps a summary response into the EnrollmentSummary model, copying the title, the subtitle and
 * the video's HLS URI. Each content block becomes a card whose items come from its data entries
 * and their nested columns, all built by toContentItem.
 */
package enrollment.summary2

import app.booking.slot.DateUtils2 as DateUtils
import app.enrollment.summary.EnrollmentSummary
import app.enrollment.summary.EnrollmentSummaryCallTimeData
import app.enrollment.summary.EnrollmentSummaryContent
import app.enrollment.summary.EnrollmentSummaryContentData
import com.talratix.guarda.enrollment.logic.summary.domain.EnrollmentSummaryContentDataType
import com.talratix.guarda.enrollment.logic.summary.domain.EnrollmentSummaryContentType
import enrollment.summary.EnrollmentSummaryResponse

fun EnrollmentSummaryResponse.toSummary(): EnrollmentSummary = EnrollmentSummary(
    title = title,
    subtitle = subtitle,
    videoUri = video?.hls,
    content = ArrayList(content.map { contentResponse ->
        val dataContentItems = contentResponse.data.map { data ->
            toContentItem(
                data.type,
                data.value?.let {
                    // A null value stays null; otherwise it is parsed with the date-time pattern
                    // and rewritten as a weekday, month, day and year string.
                    with(DateUtils) { it.reformatWithAmPm(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EEEE, MMM d, yyyy"
                    ) }
                },
                data.text,
                data.imageUrl,
                data.title,
                data.data?.let {
                    // Call-time data exists only when the entry has nested data, and timeOfDay
                    // comes from the start time alone.
                    EnrollmentSummaryCallTimeData(
                        callTime = DateUtils.formatTimeRange(
                            12,
                            it.start,
                            it.end
                        ),
                        timezone = it.timezone,
                        timeOfDay = with(DateUtils) { it.start.getTimeOfDay() }
                    )
                },
                data.description,
                data.icon
            )
        }
        // Column items carry only type, text, image and title; entries without columns add
        // nothing.
        val columnDataContentItems =
            contentResponse.data.flatMap { it.columns?.map { colData -> toContentItem(colData.type, value = null, text = colData.text, imageUrl = colData.imageUrl, title = colData.title, callTime = null, description = null, icon = null) } ?: emptyList() }
        // Column items come first: with two entries each holding one column, the order is col1,
        // col2, data1, data2.
        val combined = columnDataContentItems + dataContentItems

        EnrollmentSummaryContent(
            // Contents holding a Bloom congratulations item are shown without an index.
            type = combined.find { it.type == EnrollmentSummaryContentDataType.BLOOM_CONGRATS }?.let { EnrollmentSummaryContentType.CARD_WITHOUT_INDEX }
                ?: EnrollmentSummaryContentType.CARD_WITH_INDEX,

                data = ArrayList(combined)
        )
    })
)

/**
 * The type is matched by a linear search over the enum entries' values; a null or unknown type
 * gives OTHER, and the first matching entry wins.
 */
fun toContentItem(
    type: String?,
    value: String?,
    text: String?,
    imageUrl: String?,
    title: String?,
    callTime: EnrollmentSummaryCallTimeData?,
    description: String?,
    icon: String?
): EnrollmentSummaryContentData =
    EnrollmentSummaryContentData(
        type = EnrollmentSummaryContentDataType.entries.firstOrNull { it.value == type } ?: EnrollmentSummaryContentDataType.OTHER,
        value = value,
        text = text,
        imageUrl = imageUrl,
        title = title,
        data = callTime,
        description = description,
        icon = icon
    )
