package dashboard.session

import app.booking.slot.TimestampUtils
import localization.LocalizedStrings

// Only the strings are kept; sessionConfig is accepted but not stored.
public class SessionConfigHolder(sessionConfig: TimestampUtils, public val strings: LocalizedStrings)
