/*
 * Jackson-creatable empty layer between the JSON buffer config and config.BufferSettings.
 */
package app.buffer.json;

import com.fasterxml.jackson.annotation.JsonCreator;

public class BufferConfigBase extends config.BufferSettings
{
    @JsonCreator
    public BufferConfigBase() {}
}
