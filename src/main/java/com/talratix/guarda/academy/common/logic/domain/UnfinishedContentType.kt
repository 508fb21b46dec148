package com.talratix.guarda.academy.common.logic.domain

/**
 * Class that represents an unfinished content type
 *
 * @see type
 * @see AUDIO
 * @see EPISODE
 */
public enum class UnfinishedContentType(public val type: String) {
	/**
	 * Unfinished content type [AUDIO]
	 *
	 * @see type
	 */
	AUDIO("audio"),

	/**
	 * Unfinished content type [EPISODE]
	 *
	 * @see type
	 */
	EPISODE("episode");

	public companion object {
		/**
		 * Function to find and return an unfinished content type based on the type if found
		 *
		 * @param type to find a matching enum for
		 * @return a type if found, otherwise null
		 */
		public fun findByType(type: String): UnfinishedContentType? =
			entries.find { it.type == type }
	}
}
