package melnenix.Utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.Random

object FilesUtil {

    /**
     * Returns a file of random bytes of the given size in the app's cache folder. A file of that
     * name that already has the size is reused as it is.
     */
    fun generateBinaryFile(fileName: String, size: Int, context: Context): File {
        val file = File(context.cacheDir, fileName)
        if (file.exists() && file.length() == size.toLong()) {
            return file
        }
        val random = Random()
        val buffer = ByteArray(64 * 1024)
        FileOutputStream(file).use { out ->
            var remaining = size
            while (remaining > 0) {
                val count = minOf(remaining, buffer.size)
                random.nextBytes(buffer)
                out.write(buffer, 0, count)
                remaining -= count
            }
        }
        return file
    }
}
