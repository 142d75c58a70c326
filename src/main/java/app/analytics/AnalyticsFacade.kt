/*
 * Gathers unrelated helpers and interface implementations in one process-wide singleton: app-event
 * logging and app activation through the Facebook SDK, a daily scheduled task, install-referrer
 * lookup, path helpers, keystore signing and decryption, MAC and SHA-256 digest creation,
 * in-memory media sources, and parsing a settings JSON object. Most SDK steps use the same guard:
 * the call is skipped when ne.a_2.b returns true for its target, and any Throwable it raises goes
 * to ne.a_2.a instead of propagating. activateApp needs the SDK's initialized flag set first, and
 * it calls scheduleDailyTask when no executor exists yet. sign and decrypt share one lock and need
 * sdkLogger assigned before either runs. Several interface overrides only log an idle message,
 * return a constant or do nothing.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import com.android.installreferrer.api.InstallReferrerClient
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.internal.common.zze
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import org.json.JSONException
import org.json.JSONObject

object AnalyticsFacade : i7.b_2, mn.c_2, pj.e, t4.e, ti.l, m6.d_2, zze, w5.s_2, z5.a0_2, tags.ItemSelectionCheck<Any?> {

    /**
     * Must be assigned before sign or decrypt; both pass its a field to their builders, and a null
     * value makes the !! throw NullPointerException.
     */
    @JvmField
    var sdkLogger: bp.a_2? = null

    /**
     * Shared by sign and decrypt, so at most one keystore operation at a time runs through this
     * object.
     */
    @JvmField
    val lock = Any()

    // Takes the last path segment and checks it does not end in ".class".
    @JvmStatic
    fun isNotClassFile(path: nt.y_2): Boolean {
        var name = path.a
        // The first separator is tried, then the second; whichever is found first decides where
        // the last segment begins.
        var separatorIndex = nt.k_2.n(name, ot.c_2.a)
        if (separatorIndex == -1) {
            separatorIndex = nt.k_2.n(name, ot.c_2.b)
        }
        if (separatorIndex != -1) {
            name = nt.k_2.r(name, separatorIndex + 1, 0, 2)
        } else if (path.j() != null && name.g() == 2) {
            name = nt.k_2.d
        }
        // The comparison ignores case, so a last segment such as "Foo.CLASS" also counts and gives
        // false.
        return !kotlin.text.q_2.f(name.t(), ".class", true)
    }

    /**
     * Hands the event to vd.f.d asynchronously, may forward it for post-install processing, and
     * then, for explicit events only, updates or checks the activation flag in vd.j_2.
     */
    @JvmStatic
    fun logAppEvent(
        appEvent: vd.e,
        accessTokenAppId: vd.b_2,
    ) {
        if (!ne.a_2.b(vd.f::class.java)) {
            try {
                vd.f.d.execute(ae.f(accessTokenAppId, 26, appEvent))
            } catch (e: Throwable) {
                ne.a_2.a(e, vd.f::class.java)
            }
        }
        val postInstallEnabled = ie.n_2.b(ie.l.OnDevicePostInstallEventProcessing)
        val eventName = appEvent.d
        val isImplicit = appEvent.b
        if (postInstallEnabled && ee.b_2.a()) {
            val applicationId = accessTokenAppId.a
            if (!ne.a_2.b(ee.b_2::class.java)) {
                try {
                    val manager = ee.b_2.a
                    if (!ne.a_2.b(manager)) {
                        // An implicit event is forwarded only when its name is in ee.b_2.b. A
                        // failed lookup counts as unsupported.
                        val supported = if (isImplicit) {
                            try {
                                ee.b_2.b.contains(eventName)
                            } catch (e: Throwable) {
                                ne.a_2.a(e, manager)
                                false
                            }
                        } else {
                            false
                        }
                        // Explicit events are always forwarded. An implicit event whose name is
                        // not in the set is dropped at this step, but it was already queued on
                        // vd.f.d above.
                        if (!isImplicit || supported) {
                            FacebookSdk.d().execute(ae.f(applicationId, 15, appEvent))
                        }
                    }
                } catch (e: Throwable) {
                    ne.a_2.a(e, ee.b_2::class.java)
                }
            }
        }
        // Implicit events never touch the activation flag or the warning.
        if (!isImplicit) {
            var activated = false
            if (!ne.a_2.b(vd.j_2::class.java)) {
                try {
                    activated = vd.j_2.f_2
                } catch (e: Throwable) {
                    ne.a_2.a(e, vd.j_2::class.java)
                }
            }
            if (!activated) {
                // The first explicit "fb_mobile_activate_app" event sets the flag. Every other
                // explicit event logged before that one prints the warning again.
                if (eventName == "fb_mobile_activate_app") {
                    if (!ne.a_2.b(vd.j_2::class.java)) {
                        try {
                            vd.j_2.f_2 = true
                        } catch (e: Throwable) {
                            ne.a_2.a(e, vd.j_2::class.java)
                        }
                    }
                } else {
                    dk.e.p(
                        LoggingBehavior.APP_EVENTS,
                        "AppEvents",
                        "Warning: Please call AppEventsLogger.activateApp(...)" +
                            "from the long-lived activity's onResume() method" +
                            "before logging other app events.",
                    )
                }
            }
        }
    }

    /**
     * Throws FacebookException when FacebookSdk.p is false; otherwise the steps below run in
     * order.
     */
    @JvmStatic
    fun activateApp(
        application: Application,
        applicationId: String?,
    ) {
        if (!FacebookSdk.p.get()) {
            throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
        }
        // Creates the executor if needed and then runs ae.b_2(13) on it; checkNotNull throws if
        // the executor is still missing.
        if (!vd.c_2.d) {
            if (vd.j_2.b() == null) {
                scheduleDailyTask()
            }
            checkNotNull(vd.j_2.b()).execute(ae.b_2(13))
        }
        if (!ne.a_2.b(vd.r_2::class.java)) {
            try {
                // vd.r_2.a.b() runs only while vd.r_2.d is false.
                if (!vd.r_2.d.get()) {
                    vd.r_2.a.b()
                }
            } catch (e: Throwable) {
                ne.a_2.a(e, vd.r_2::class.java)
            }
        }
        // A null applicationId falls back to FacebookSdk.b().
        val appId = applicationId ?: FacebookSdk.b()
        if (!ne.a_2.b(FacebookSdk::class.java)) {
            try {
                val applicationContext = application.applicationContext
                FacebookSdk.d().execute(ae.f(applicationContext, 5, appId))
                // The extra on-device task is queued only when the feature flag and ee.b_2.a() are
                // both true.
                if (ie.n_2.b(ie.l.OnDeviceEventProcessing) && ee.b_2.a() && !ne.a_2.b(ee.b_2::class.java)) {
                    try {
                        val context = FacebookSdk.a()
                        FacebookSdk.d().execute(ee.a_2(context, appId))
                    } catch (e: Throwable) {
                        ne.a_2.a(e, ee.b_2::class.java)
                    }
                }
            } catch (e: Throwable) {
                ne.a_2.a(e, FacebookSdk::class.java)
            }
        }
        // This call is outside every guard, so its exceptions reach the caller.
        ce.d_2.c(application, appId)
    }

    @JvmStatic
    fun toPath(value: String, normalize: Boolean): nt.y_2 {
        val buffer = nt.h_2()
        buffer.G(value)
        return ot.c_2.d(buffer, normalize)
    }

    @JvmStatic
    fun fileToPath(file: File): nt.y_2 {
        // File paths are never normalized here.
        return toPath(file.toString(), false)
    }

    @JvmStatic
    fun getFlushBehavior(): vd.i_2? {
        var behavior: vd.i_2? = null
        synchronized(vd.j_2.c()) {
            if (!ne.a_2.b(vd.j_2::class.java)) {
                try {
                    behavior = vd.i_2.AUTO
                } catch (e: Throwable) {
                    ne.a_2.a(e, vd.j_2::class.java)
                }
            }
        }
        return behavior
    }

    @JvmStatic
    fun getInstallReferrer(): String? {
        val callback = m6.a_2(23)
        val preferences = FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        if (!preferences.getBoolean("is_referrer_updated", false)) {
            val client = InstallReferrerClient.newBuilder(FacebookSdk.a()).build()
            val listener = un.c_2(client, 15, callback)
            try {
                // startConnection returns before the service answers, so a value stored by the
                // listener may not exist yet; early calls can return null. Exceptions it throws
                // are ignored.
                client.startConnection(listener)
            } catch (e: Exception) {
                // ignored
            }
        }
        val current = FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        return current.getString("install_referrer", null)
    }

    @JvmStatic
    fun scheduleDailyTask() {
        synchronized(vd.j_2.c()) {
            if (vd.j_2.b() != null) {
                return
            }
            // The pool has a single thread, so its tasks run one at a time.
            val executor = ScheduledThreadPoolExecutor(1)
            if (!ne.a_2.b(vd.j_2::class.java)) {
                try {
                    vd.j_2.c = executor
                } catch (e: Throwable) {
                    ne.a_2.a(e, vd.j_2::class.java)
                }
            }
        }
        val task = ae.b_2(16)
        // An initial delay of 0 runs the task at once, then every 86400 seconds, which is 24
        // hours. If the guarded assignment was skipped and vd.j_2.b() is still null, checkNotNull
        // throws.
        checkNotNull(vd.j_2.b()).scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
    }

    override fun a() {
        bn.b_2.g("IdleModel", "current model is idle,do nothing")
    }

    override fun b(delay: Long) {
        bn.b_2.g("IdleModel", "current model is idle,do nothing")
    }

    /**
     * Always reports true.
     */
    override fun c(): Boolean {
        return true
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun d(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            Mac.getInstance(algorithm)
        } else {
            Mac.getInstance(algorithm, provider)
        }
    }

    override fun matches(o: Any?): Boolean {
        // A null argument or one that is not a FilterItem throws instead of returning false.
        val filterItem = o as FilterItem
        return filterItem.isSelected
    }

    override fun f() {
        bn.b_2.g("IdleModel", "current model is idle,do nothing")
    }

    @Throws(UcsKeyStoreException::class)
    fun sign(alias: String, data: String): ByteArray {
        synchronized(lock) {
            return try {
                val signerBuilder = dp.a_2(sdkLogger!!.a, 1)
                signerBuilder.d = cp.c_2.RSA_SHA256_PSS
                signerBuilder.a(alias)
                val signer = signerBuilder.b() as cp.b_2
                signer.getSignHandler().from(data).sign()
            } catch (e: KfsException) {
                kj.d1_2.h("KeyStoreManager", "doSign failed, " + e.message)
                throw UcsKeyStoreException("doSign failed , exception " + e.message)
            }
        }
    }

    @Throws(UcsKeyStoreException::class)
    fun decrypt(bs: ByteArray): ByteArray {
        synchronized(lock) {
            return try {
                val decryptorBuilder = zo.a_2(sdkLogger!!.a)
                decryptorBuilder.d = xo.a_2.RSA_OAEP
                decryptorBuilder.a("ucs_alias_rootKey")
                val decryptor = decryptorBuilder.b() as xo.e
                decryptor.getDecryptHandler().from_2(bs).to()
            } catch (e: KfsException) {
                kj.d1_2.h("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw UcsKeyStoreException("doDecrypt failed , exception " + e.message)
            }
        }
    }

    override fun i(): Any {
        // Each call makes a new SHA-256 digest; a missing algorithm becomes an unchecked
        // RuntimeException.
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            u5.h_2(messageDigest)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun k(factory: w5.z_2): w5.r_2 {
        return w5.a0_2(factory.b(w5.h_2::class.java, InputStream::class.java), 1)
    }

    @Throws(IOException::class)
    override fun l(extractor: MediaExtractor, o: Any?) {
        // The ByteBuffer is wrapped by z5.z_2 so the extractor reads from memory; any other
        // argument type throws ClassCastException.
        val buffer = o as ByteBuffer
        extractor.setDataSource(z5.z_2(buffer))
    }

    @Throws(JSONException::class)
    override fun m(timeProvider: dk.e, obj: JSONObject): pj.b_2 {
        // settings_version is read and its value discarded.
        obj.optInt("settings_version", 0)
        val cacheDuration = obj.optInt("cache_duration", 3600)
        val uploadRate = obj.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = obj.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = obj.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without "session", an empty JSONObject gives the default of 8 maximum custom exception
        // events.
        val sessionSettings = if (obj.has("session")) {
            val maxEvents = obj.getJSONObject("session").optInt("max_custom_exception_events", 8)
            i5.l(maxEvents)
        } else {
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            i5.l(maxEvents)
        }
        // "features" is required: getJSONObject throws JSONException when it is absent, while each
        // flag inside has its own default.
        val features = obj.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureSettings = pj.a_2(collectReports, collectAnrs, collectBuildIds)
        // Converting to Long before multiplying avoids Int overflow, since 3,000,000 seconds times
        // 1000 already exceeds the Int maximum.
        val cacheDurationLong = cacheDuration.toLong()
        // Without "expires_at", the default 3600-second cache gives now plus 3,600,000 ms, one
        // hour ahead.
        val expiresAt = if (obj.has("expires_at")) {
            obj.optLong("expires_at")
        } else {
            cacheDurationLong * 1000L + System.currentTimeMillis()
        }
        return pj.b_2(
            expiresAt,
            sessionSettings,
            featureSettings,
            uploadRate,
            backoffBase,
            backoffStep,
        )
    }

    override fun p(retriever: MediaMetadataRetriever, o: Any?) {
        // Same in-memory wrapping as l, for a metadata retriever.
        val buffer = o as ByteBuffer
        retriever.setDataSource(z5.z_2(buffer))
    }

    override fun shutdown() {
    }
}
