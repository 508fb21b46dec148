package com.talratix.guarda.academy.common.logic.domain

/**
 * Class that represents a search tag key
 *
 * @see All
 * @see Series
 * @see Shorts
 * @see Audios
 */
public enum class SearchTagKey {
	/**
	 * Class that represents a search tag [All]
	 */
	All,

	/**
	 * Class that represents a search tag [Series]
	 */
	Series,

	/**
	 * Class that represents a search tag [Shorts]
	 */
	Shorts,

	/**
	 * Class that represents a search tag [Audios]
	 */
	Audios;
}
