/*
 * Holds a nullable type and token; equality compares both.
 */
package app.care.model

data class BlockingMilestoneAction(val type: String?, val token: String?)
