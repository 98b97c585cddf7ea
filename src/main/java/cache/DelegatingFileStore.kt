/*
 * Forwards each overridden file operation to the wrapped SystemFileStore, changing just two of
 * them: sink first creates the target's parent directories, and list returns the delegate's
 * entries sorted. toString goes through describe, which embeds the delegate's own text.
 */
package cache

import app.files.FileInfo
import app.files.FilePath
import app.files.FileStore
import app.files.OpenFile
import app.files.ReadStream
import app.files.SystemFileStore
import app.files.WriteTarget

class DelegatingFileStore(delegate: SystemFileStore) : FileStore() {

	val delegate: FileStore = delegate

	override fun source(file: FilePath): ReadStream = delegate.source(file)

	override fun appendingSink(path: FilePath): WriteTarget = delegate.appendingSink(path)

	override fun atomicMove(source: FilePath, target: FilePath) = delegate.atomicMove(source, target)

	override fun createDirectory(path: FilePath) = delegate.createDirectory(path)

    override fun delete(path: FilePath) = delegate.delete(path)

	// Parent directories are created before a file is written
	override fun sink(path: FilePath): WriteTarget {
		// A path with no parent, such as a root, skips directory creation and goes straight to the
		// delegate.
		path.parent()?.let {
			createDirectories(it)
		}
		return delegate.sink(path)
	}

	override fun openReadWrite(path: FilePath): OpenFile = delegate.openReadWrite(path)

	/**
	 * A path the delegate has no metadata for gives null unchanged; otherwise every FileInfo field
	 * is carried over as is.
	 */
	override fun metadataOrNull(path: FilePath): FileInfo? = delegate.metadataOrNull(path)?.let {
		if (it.symlinkTarget != null) {
			FileInfo(
				isRegularFile = it.isRegularFile,
				isDirectory = it.isDirectory,
				symlinkTarget = it.symlinkTarget,
				size = it.size,
				createdAtMillis = it.createdAtMillis,
				lastModifiedAtMillis = it.lastModifiedAtMillis,
				lastAccessedAtMillis = it.lastAccessedAtMillis,
				extras = it.extras
			)
		} else it
	}

	/**
	 * Sorting fixes the order whatever order the delegate returns, so [b, a] comes back as [a, b].
	 */
	override fun list(dir: FilePath): List<FilePath> = delegate
		.list(dir)
		.sorted()

	override fun openReadOnly(file: FilePath): OpenFile = delegate.openReadOnly(file)

	fun describe(): String = "${DelegatingFileStore::class.simpleName}($delegate)"

	override fun toString() = describe()
}
