/*
 * Serializes one value into a file each time it is invoked, refusing once the closed flag is set;
 * the file handle and its buffered sink are released by use blocks.
 */
package io.scoped

import fileio.FileSystem
import fileio.Path
import fileio.buffer
import serializer.ValueSerializer
import storage.IconHelper

class ScopedFileWriter<T>(
  fileSystem: FileSystem,
  file: Path
) : AnalyzeWindowContinuation<T>(fileSystem, file), IconHelper<T> {
  override suspend operator fun invoke(obj: T) {
    // Throws IllegalStateException when called after the scope is closed.
    check(!closed.value.get()) { "This scope has already been closed." }
    fileSystem.openReadWrite(file).use { handle ->
      handle.sink().buffer().use { sink ->
        ValueSerializer.writeBlock(obj, sink)
        handle.flush()
      }
    }
  }
}
