/*
 * Dispatches calls made through a dynamic proxy by method name. With kind 0, a setup-finished call
 * sets the shared connection flag on the billing wrapper and a disconnect call clears it. Any
 * other kind does nothing, and every call returns null.
 */
package app.crypto

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper as BillingClientWrapper

import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

class BillingListenerProxy(@JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (kind) {
            0 -> {
                // Skips all handling once this handler is flagged as crashing. A throwable caught
                // below goes to the same guard and is not rethrown.
                if (CrashGuard.isObjectCrashing(this)) return null
                try {
                    if (method.name == "onBillingSetupFinished") {
                        BillingClientWrapper.isServiceConnected.set(true)
                        return null
                    }
                    if (method.name.equals("onBillingServiceDisconnected", false)) {
                        BillingClientWrapper.isServiceConnected.set(false)
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(th, this)
                }
                return null
            }
            else -> {
                if (CrashGuard.isObjectCrashing(this)) return null
                return null
            }
        }
    }
}
