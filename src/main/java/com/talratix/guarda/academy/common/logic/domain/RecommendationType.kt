package com.talratix.guarda.academy.common.logic.domain

/**
 * Class that represents a recommendation type state
 *
 * @see type
 */
public enum class RecommendationType(public val type: String) {
	/**
	 * Recommendation type [EPISODE]
	 */
	EPISODE("episode"),

	/**
	 * Recommendation type [SHORT]
	 */
	SHORT("short");

	public companion object {
		/**
		 * Function to find and return a recommendation type based on the type if found
		 *
		 * @param type to find a type for
		 * @return a type or null if not found
		 */
		public fun findByType(type: String): RecommendationType? = entries.find { it.type == type }
	}
}
