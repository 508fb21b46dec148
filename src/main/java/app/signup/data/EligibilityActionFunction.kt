/*
 * Gathers four unrelated operations selected by caseIndex, each casting first, second and the
 * invoke argument to the types its case needs. They cover an eligibility insert on a
 * SQLiteConnection, describing a key/value pair for serialization, filling schedule-pickup state
 * from the screen's route, and dropping a request from a scheduler's queue.
 */
package app.signup.data

import androidx.sqlite.SQLiteConnection
import app.common.decodeArgument
import app.common.normalizeArgument
import app.datetime.DateFormatter
import app.json.fromJson
import app.form2.SchedulePickupCalendarUiState
import app.form2.SchedulePickupCalendarViewModel
import app.pickup.model.PickupSlot
import app.requests.RequestQueue
import app.requests.RequestScheduler
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class EligibilityActionFunction(val caseIndex: Int, val first: Any, val second: Any) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val dao = first as SignupDaoImpl
            val obj = second as EligibilityEntity
            val _connection = p0 as SQLiteConnection
            dao.eligibilityInsertAdapter.insert(_connection, obj)
            Unit
        }
        1 -> {
            val keySerializer = first as KSerializer<*>
            val valueSerializer = second as KSerializer<*>
            val builder = p0 as ClassSerialDescriptorBuilder
            // Elements are added key first, then value, and this order defines the descriptor's
            // element indexes.
            builder.element("key", keySerializer.descriptor)
            builder.element("value", valueSerializer.descriptor)
            Unit
        }
        2 -> {
            val viewModel = first as SchedulePickupCalendarViewModel
            val dateFormatter = second as DateFormatter
            val state = p0 as SchedulePickupCalendarUiState
            val route = viewModel.route
            // A blank slotJson counts as no selection, so selectedSlot stays null while addressId
            // is still copied from the route.
            val slotJson = route.slotJson.takeUnless { it.isBlank() }
            var selectedSlot: PickupSlot? = null
            if (slotJson != null) {
                // The route argument is decoded, then normalized, then parsed as a PickupSlot,
                // whose formattedDate is replaced with the slot date in a full weekday, month
                // name, day and four-digit year pattern.
                val slot = fromJson(PickupSlot::class.java, normalizeArgument(decodeArgument(slotJson)))
                selectedSlot = slot.copy(formattedDate = dateFormatter.format("EEEE, MMMM d, yyyy", slot.date))
            }
            state.copy(selectedSlot = selectedSlot, addressId = route.addressId)
        }
        else -> {
            val scheduler = first as RequestScheduler
            val entry = second as RequestQueue.Entry
            scheduler.queue.remove(entry)
            Unit
        }
    }
}
