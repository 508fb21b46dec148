package credentials

/** The member's credentials a web page is given in its basic auth header, as JSON (its keys are the field names). */
data class BasicAuthCredentials(val accountId: String, val token: String)
