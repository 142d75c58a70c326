// Stand-in for the context holder of Huawei's GRS SDK (not served by Maven Central).
package grs

import android.content.Context

object GrsContextProvider {
    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context?) {
        this.context = context
    }

    @JvmStatic
    fun getContext(): Context? = context
}
