/*
 * Opens a classpath resource as a stream, or returns null when no resource matches the path.
 */
package resource.loader

import java.io.InputStream
import java.net.URLConnection

object ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader

        // A null class loader falls back to the system class loader.
        return if (classLoader == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            classLoader.getResource(path)
                ?.let { url ->
                    val connection = url.openConnection()

                    connection.useCaches = false
                    connection.getInputStream()
                }
        }
    }
}
