package analytics.academy

/**
 * Puts an id into the event parameters of the academy trackers under the given key; a null id is
 * stored as null.
 */
fun putIdParam(id: Int?, params: HashMap<String, Any?>, key: String) {
    params[key] = id
}
