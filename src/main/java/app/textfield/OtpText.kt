package app.textfield

/**
 * The code typed into the one-time-code fields: one (index, character) pair per field, null where
 * the field is empty.
 */
data class OtpText(val otpFields: List<Pair<Int, Char?>>)
