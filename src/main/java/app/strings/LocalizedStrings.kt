package app.strings

object LocalizedStrings {
    val stringResIds: List<Int> = listOf(
        2131962192,
        2131962190,
        2131962189,
        2131962185,
        2131962188,
        2131962187,
        2131962191
    )

    /**
     * Returns null when the map has no entry for the shifted key. For example, i = 5 looks up "2".
     */
    fun getString(i: Int, qqCustomResIds: Map<String, String>): String? {
        return qqCustomResIds[methodId(i)]
    }

    // Map keys are the index shifted down by three
    private fun methodId(i: Int): String {
        return (i - 3).toString()
    }
}
