package app.inject

import app.json.TypeToken

/**
 * A concrete subclass keeps the List<Int> type argument available at runtime for JSON parsing.
 */
class IntListTypeToken : TypeToken<List<Int>>()
