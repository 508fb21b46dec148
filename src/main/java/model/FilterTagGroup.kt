package model

/**
 * The chip that stands for the academy's topic tags (the response's tags) as a group; tapping it
 * shows or hides them.
 */
data class FilterTagGroup(val title: String)
