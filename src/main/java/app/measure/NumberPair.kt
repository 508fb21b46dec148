package app.measure

// Reads the numbers out of a space separated text, using 0 where a part has no number.
fun parseNumberPair(text: String): Pair<Int, Int> {
  val numbers = text.split(' ').map { Regex("[^0-9]").replace(it, "").toIntOrNull() }
  val first = numbers[0] ?: 0
  val second = numbers.getOrNull(1) ?: 0
  return Pair(first, second)
}
