/*
 * Gson type token that captures List<SendbirdCustomMetaData> for generic deserialization.
 */
package app.chat.mapping

import chat.sendbird.domain.SendbirdCustomMetaData

class MetaListTypeToken : com.google.gson.reflect.TypeToken<List<SendbirdCustomMetaData>>()
