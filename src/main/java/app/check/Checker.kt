/*
 * Declares checks that first say whether they handle a request and result code pair, then whether
 * that pair matches.
 */
package app.check

interface Checker {

    fun canHandle(reqCode: Int, resCode: Int): Boolean

    fun matches(reqCode: Int, resCode: Int, className: Long): Boolean
}
