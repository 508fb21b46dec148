package app.preferences2

import q9.a_2

/**
 * The type argument makes themeColors hold a map from String to String.
 */
class StringMapTypeToken2 : a_2<Map<String, String>>()
