package com.talratix.guarda.academy.common.logic.domain

/**
 * Class that represents a filter tag key
 *
 * @see All
 * @see Favorites
 * @see Other
 */
public enum class FilterTagKey {
	/**
	 * Class that represents a filter tag [All]
	 */
	All,

	/**
	 * Class that represents a filter tag [Favorites]
	 */
	Favorites,

	/**
	 * Class that represents a filter tag [Other]
	 */
	Other;
}
