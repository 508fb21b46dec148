/*
 * Joins the items' string forms with bare commas; a null item becomes "null".
 */
package app.belrevel

fun List<*>.joinWithCommas(): String = joinToString(",")
