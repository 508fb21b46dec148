package app.inject

import android.os.Bundle
import app.program.UpdatePayment
import app.sections.UpdatePaymentResponse
import app.sections.SectionEntry

/** Records an "update_payment" entry and maps the response to an [UpdatePayment]. */
internal fun updatePaymentMapper(
    entries: ArrayList<SectionEntry>
): (UpdatePaymentResponse) -> UpdatePayment = { response ->
    entries.add(SectionEntry("update_payment", 0, response.id))
    UpdatePayment(response.type, response.status, response.title, response.description)
}

/** Turns a flat key/value list into a map and hands it to [onMap]. */
internal fun keyValueListHandler(
    onMap: (Map<String, Any?>) -> Any?
): (List<Any?>) -> Any? = { list ->
    val map = LinkedHashMap<String, Any?>()
    if (list.size % 2 != 0) {
        // An odd size would leave a key without a value, so the whole list is rejected.
        throw IllegalStateException("non-zero remainder")
    }
    for (i in 0 until list.size step 2) {
        // Even positions must be Strings. A repeated key overwrites the earlier value but keeps
        // its first position.
        map[list[i] as String] = list[i + 1]
    }
    onMap(map)
}

/**
 * A missing key formats as "key=null".
 */
internal fun bundleEntryFormatter(bundle: Bundle): (String) -> String = { key ->
    key + "=" + bundle.get(key)
}
