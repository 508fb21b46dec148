package account.memberinfo.model

/** One bottom navigation tab of the member info: its label and the server's flag for it. */
data class UserTab(
    val label: String,
    val isVisible: Boolean,
)
