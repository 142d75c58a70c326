package app.bridge

import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Disk cache for animations fetched over the network: a download is written to a temp file in the
 * provider's directory first, and renamed to its final name once it parsed.
 */
class AnimationCache(private val cacheProvider: LottieNetworkCacheProvider) {

    /** Copies [stream] into the temp file for [url] and closes it. */
    fun writeTempFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(parentDir(), fileNameFor(url, extension, true))
        stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    /** The cache directory, created when missing (a plain file in its place is removed). */
    fun parentDir(): File {
        val dir = cacheProvider.cacheDir
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    companion object {
        /** "lottie_cache_" plus the url's word characters, then the (temp) extension. */
        @JvmStatic
        fun fileNameFor(url: String, extension: FileExtension, isTemp: Boolean): String =
            "lottie_cache_" + url.replace(Regex("\\W+"), "") +
                if (isTemp) extension.tempExtension() else extension.extension
    }
}
