/*
 * Gson adapter that stores a File as its path string and rebuilds the File from that string, with
 * JSON null mapping to a null File both ways.
 */
package firmware

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.File

class FileTypeAdapter : TypeAdapter<File>() {

    override fun write(out: JsonWriter, value: File?) {
        when (value) {
            null -> out.nullValue()
            else -> out.value(value.path)
        }
    }

    override fun read(input: JsonReader): File? {
        return when (input.peek()) {
            JsonToken.NULL -> {
                // The null token is consumed so the reader advances past it.
                input.nextNull()
                null
            }
            else -> {
                File(input.nextString())
            }
        }
    }

}
