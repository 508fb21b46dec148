/*
 * Wraps the uuid of one file as a single-field value.
 */
package app.chat.domain

data class UploadFilesInfo(val fileUuid: String)
