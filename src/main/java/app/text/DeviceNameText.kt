package app.text

/** [text] with the device's name in place of its `{device}` mark; a device without a name leaves the mark out. */
fun withDeviceName(text: String, deviceName: String?): String = text.replace("{device}", deviceName.orEmpty())
