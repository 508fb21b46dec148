/*
 * Pairs an Android Context with the localized string provider that reminder items use for their
 * text.
 */
package app.reminders3

import android.content.Context
import localization.LocalizedStrings

class ReminderContext(val context: Context, val stringProvider: LocalizedStrings)
