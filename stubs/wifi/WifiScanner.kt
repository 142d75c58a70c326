// Stand-in for Huawei HMS location kit's Wi-Fi scanner (not served by Maven Central): the handler its
// timeout message (-1) waits on, and the listener told of a new scan.
package wifi

import android.os.Handler
import android.os.Looper

class WifiScanner(@JvmField val listener: Listener, @JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField
    var waitingForResult = false

    fun interface Listener {
        fun onUpdate()
    }
}
