package app.reminders2

import reminders2.Reminder

/**
 * An index outside items throws; every other index yields a null content type.
 */
class ReminderKey(private val items: List<Reminder>) : kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Any?> {
  override fun invoke(index: kotlin.Int): kotlin.Any? {
    // The item is only looked up; no content type is given.
    items[index]
    return null
  }
}
