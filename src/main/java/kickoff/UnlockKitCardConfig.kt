package kickoff

// title and description are resource ids of the card's texts
data class UnlockKitCardConfig(
    val title: Int = 2131964776,
    val description: Int = 2131964775,
    val isClickable: Boolean,
)
