package app.crypto

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import kotlin.text.q_2

import safety.CrashGuard

/**
 * Handles proxied listener calls. Every call returns null, so it can back only methods whose
 * return value is ignored.
 */
class BillingListenerProxy(@JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (kind) {
            0 -> {
                if (CrashGuard.isDisabled(this)) return null
                try {
                    // Setup finishing marks the service connected. Disconnection clears the flag,
                    // and other methods leave it unchanged.
                    if (method.name == "onBillingSetupFinished") {
                        BillingClientWrapper.serviceConnected().set(true)
                        return null
                    }
                    if (q_2.f(method.name, "onBillingServiceDisconnected", false)) {
                        BillingClientWrapper.serviceConnected().set(false)
                    }
                } catch (th: Throwable) {
                    CrashGuard.handle(th, this)
                }
                return null
            }
            else -> {
                // Other kinds do nothing beyond the CrashGuard check.
                if (CrashGuard.isDisabled(this)) return null
                return null
            }
        }
    }
}
