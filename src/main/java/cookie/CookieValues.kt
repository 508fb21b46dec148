package cookie

/** The value of the cookie [name] among the web page's cookies; null when the page set none. */
fun findCookieValue(name: String, cookies: List<Pair<String, String>>): String? =
    cookies.firstOrNull { it.first == name }?.second
