// Stand-in for Huawei's GRS (service address) client, not served by Maven Central. There is no route server
// here: a lookup answers with the base address it was given, extended by the index file's name when there is one.
package grsclient

import android.content.Context

object GrsClient {
    @JvmStatic
    fun synGetGrsUrl(context: Context?, grsBaseUrl: String?, indexFile: String?): String? =
        if (grsBaseUrl.isNullOrEmpty() || indexFile.isNullOrEmpty()) grsBaseUrl else grsBaseUrl.trimEnd('/') + "/" + indexFile
}
