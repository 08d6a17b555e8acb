/*
 * Suspend action whose job depends on the constructor used. The first calls e8.m with the class
 * loader, the name, the im and the u73 held in the l71's k. The second writes payload into the
 * xf1's file.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileWriteCoroutine private constructor(
	private val kind: Byte,
	private val classLoader: Any?,
	private val name: Any?,
	private val target: Any?,
	private val payload: Any?,
) : suspend () -> Unit {

	constructor(classLoader: ClassLoader, name: String, im1: im, l1: l71) :
		this(0, classLoader, name, im1, l1)

	constructor(file: xf1, data: Any?) : this(1, null, null, file, data)

	override suspend fun invoke() {
		when (kind.toInt()) {
			0 -> {
				e8.m(
					classLoader as ClassLoader,
					name as String,
					target as im,
					(payload as l71).k.value as u73
				)
			}

			else -> {
				val file = (target as xf1).a
				// A missing file is reported together with its parent directory
				try {
					FileOutputStream(file).use { stream ->
						t73.O0(payload, ho1(stream))
						// The descriptor is synced before the stream closes so the written bytes
						// are flushed to the device.
						stream.fd.sync()
					}
				} catch (e: Exception) {
					throw if (e is FileNotFoundException) pe2.d0(file.parent, e) else e
				}
			}
		}
	}
}
