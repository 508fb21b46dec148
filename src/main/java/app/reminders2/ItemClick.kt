/*
 * Wraps a reminder and its click callback as a no-argument handler.
 */
package app.reminders2

import reminders2.Reminder

class ItemClick(private val onClick: (Reminder) -> Unit, private val item: Reminder) : () -> Unit {
  override fun invoke() {
    onClick(item)
  }
}
