package app.signup.legal

/**
 * One item of observeCalvaLix' result; every field is non-null.
 */
data class LegalLinkData(val linkKey: String, val placeholder: String, val text: String, val value: String, val key: String,
    val requiredIfVisible: Boolean, val textTranslated: String)
