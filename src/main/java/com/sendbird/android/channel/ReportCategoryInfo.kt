/*
 * Pairs a report category name with a custom flag. getReportCategory returns "custom" for custom
 * entries and the name for built-in ones, and getCustomReportCategoryName returns the name only
 * for custom entries.
 */
package com.sendbird.android.channel

import java.util.Locale

/**
 * Information for categorizing reports.
 *
 * @property name   The name of the report category.
 */
class ReportCategoryInfo private constructor(
    val name: String,
    private val custom: Boolean
) {
    companion object {
        internal fun create(name: String, custom: Boolean): ReportCategoryInfo {
            return ReportCategoryInfo(name, custom)
        }

        internal fun from(reportCategory: ReportCategory): ReportCategoryInfo {
            // Built-in entries use the enum constant's name lowercased with the default locale, so
            // a constant ABC gives "abc".
            return ReportCategoryInfo(reportCategory.name.lowercase(Locale.getDefault()), false)
        }
    }

    internal fun getReportCategory(): String = if (custom) "custom" else name

    internal fun getCustomReportCategoryName(): String? = if (custom) name else null

    /**
     * Equality and hashCode both use name and custom, so a custom entry and a built-in entry with
     * the same name are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportCategoryInfo) return false
        if (name != other.name) return false
        if (custom != other.custom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + custom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportCategoryInfo(" +
            "name='$name', custom=$custom)"
    }
}
