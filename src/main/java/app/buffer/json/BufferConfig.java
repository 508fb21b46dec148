/*
 * Jackson-bound buffer settings: the buf_count and buf_size JSON keys fill the buffer count and
 * buffer size fields.
 */
package app.buffer.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BufferConfig extends BufferConfigBase
{
    @JsonProperty("buf_count")
    public int bufCount;

    @JsonProperty("buf_size")
    public int bufSize;

    @JsonCreator
    public BufferConfig() {}
}
