package app.painter

import android.os.Handler
import android.os.Looper

/** The main thread's handler, made on first use. */
object HandlerHolder {
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
