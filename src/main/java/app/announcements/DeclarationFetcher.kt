/*
 * Sends this device's declaration through the repository and leaves the outcome in the shared
 * resultHolder, which the caller reads once fetch returns. The request is built from the device
 * id, device name and stored serial number, and a key is made from the request's class name and
 * JSON. A failure or server failure becomes a StatusCode in the holder. A fresh success is cached
 * in preferences under language-specific timestamp and data keys, and a cached result is read back
 * from that data key. On both success paths the holder gets an error only when the stored device
 * id is not in UUID form.
 */
package app.announcements

import app.cache.CacheKeys
import app.device.DeviceInfo
import device.DeviceNameProvider
import app.json.DeviceUtils
import app.permission.UiUtils
import app.prefs.PrefsMigration
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.R
import com.gardelia.korek.RoutingViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.DeclarationReq
import com.gardelia.korek.apis.models.DeclarationResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.google.gson.Gson
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.Job

/**
 * resultHolder is a reference cell shared with the caller; fetch writes into it rather than
 * returning a value, and leaves it untouched on a success with a valid stored device id.
 */
class DeclarationFetcher(
    private val model: RoutingViewModel,
    private val resultHolder: Ref.ObjectRef<StatusCode?>
) {
    suspend fun fetch() {
        val req = with(DeviceInfo) {
            val deviceId = getDeviceId()
            // The id is saved before the request is built, so the UUID checks in the success and
            // caching branches test this newly obtained value.
            PrefsMigration.setupPrefsRef.edit()
                .putString(
                    "com.gardelia.korek.pref_deviceid_key",
                    deviceId
                )
                .apply()
            // The device id fills both the first and last fields, and the serial number falls back
            // to "2" when none is stored.
            DeclarationReq(
                deviceId!!,
                DeviceNameProvider.deviceName(),
                PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_serial_number",
                    "2"
                )!!,
                deviceId
            )
        }
        // Joins the class simple name with the request JSON, as DeclarationReq followed by its
        // serialized fields, so identical requests share one key for jobs and cache entries.
        val key = try {
            "${req::class.simpleName}${DeviceUtils.toJson2(req)}"
        } catch (_: Exception) {
            // A serialization error leaves the key null, which skips the job bookkeeping and the
            // cache writes and reads below, though the request is still submitted.
            null
        }
        key?.let {
            // Any job registered for an identical request is cancelled and replaced by a new Job,
            // so model.jobs keeps one entry per key.
            model.jobs[key]?.cancel()
            model.jobs[key] = Job()
        }
        when (val result = model.repository.submitDeclaration(req)) {
            is Result.Failure -> {
                resultHolder.element = model.toStatusCode(result, key)
            }

            is Result.ServerFailure -> {
                // The server's own StatusCode object is tagged with the key, which may be null,
                // and stored as it is.
                resultHolder.element = result.statusCode.apply {
                    tag = key
                }
            }

            is Result.Success -> {
                ApiDataModel(
                    req,
                    result.value,
                    false
                )
                // Accepts only the 8-4-4-4-12 hex-digit UUID form, such as
                // 123e4567-e89b-12d3-a456-426614174000; an empty stored value fails.
                val deviceIdRegex =
                    Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\$")
                if (!deviceIdRegex.matches(
                        PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_deviceid_key", "")!!
                    )
                ) {
                    // Setting this error does not stop the response from being cached below.
                    resultHolder.element = StatusCode(
                        9995,
                        null,
                        MyKorekApplication.appContext().getString(R.string.server_error)
                    )
                }
                (key?.let {
                    // The timestamp entry uses the fixed prefix lastTs and the data entry uses
                    // model.cachePrefix; both include the selected language, falling back to
                    // DEFAULT_LOCALE, so each language gets its own cache slot.
                    PrefsMigration.setupPrefsRef.edit()
                        .putString(
                            CacheKeys.timestampKey(
                                "lastTs",
                                key,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            ), UiUtils.currentTimeMillis().toString()
                        )
                        .apply()
                    // The response is stored as Gson JSON so the Caching branch can decode it back
                    // into DeclarationResp.
                    PrefsMigration.setupPrefsRef.edit()
                        ?.putString(
                            CacheKeys.dataKey(
                                model.cachePrefix,
                                key,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            ),
                            Gson().toJson(result.value)
                        )
                        ?.apply()
                })
            }

            is Result.Caching -> {
                // With no key there is no cache entry to look up, and the holder stays unchanged.
                key?.let {
                    val prefs = PrefsMigration.setupPrefsRef
                    // Reads the cached response, stored under the data key, as the expected type
                    val stringJson: DeclarationResp? = if (prefs != null) {
                        val cacheKey = CacheKeys.dataKey(
                            model.cachePrefix,
                            key,
                            PrefsMigration.setupPrefsRef.getString(
                                "com.gardelia.korek.pref_device_language_selected",
                                PrefsMigration.DEFAULT_LOCALE.toString()
                            ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                        // The type is fixed to DeclarationResp, which equals none of the listed
                        // classes, so the value comes from the final branch, which decodes the
                        // stored JSON.
                        val type: KClass<*> = DeclarationResp::class
                        when (type) {
                            String::class -> prefs.getString(cacheKey, null) as DeclarationResp?
                            Int::class -> prefs.getInt(cacheKey, -1) as DeclarationResp?
                            Boolean::class -> prefs.getBoolean(cacheKey, false) as DeclarationResp?
                            Float::class -> prefs.getFloat(cacheKey, -1.0f) as DeclarationResp?
                            Long::class -> prefs.getLong(cacheKey, -1L) as DeclarationResp?
                            Date::class -> if (prefs.contains(cacheKey)) {
                                Date(prefs.getLong(cacheKey, -1L)) as DeclarationResp?
                            } else {
                                null
                            }

                            IntArray::class -> if (prefs.contains(cacheKey)) {
                                prefs.getString(cacheKey, null)
                                    ?.split(",")
                                    ?.map { it.toInt() }
                                    ?.toIntArray() as DeclarationResp
                            } else {
                                null
                            }

                            else -> if (prefs.contains(cacheKey)) {
                                Gson().fromJson(
                                    prefs.getString(cacheKey, "{}"),
                                    DeclarationResp::class.java
                                ) as DeclarationResp
                            } else {
                                // A missing entry yields null, which skips the device id check and
                                // leaves the holder unchanged.
                                null
                            }
                        }
                    } else {
                        null
                    }
                    stringJson?.let {
                        ApiDataModel(
                            req,
                            it,
                            true
                        )
                        val deviceIdRegex =
                            Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\$")
                        // This is the same UUID check as for a fresh success, so a cached response
                        // also reports the server_error status when the stored device id is
                        // malformed.
                        if (!deviceIdRegex.matches(
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_deviceid_key",
                                    ""
                                )!!
                            )
                        ) {
                            resultHolder.element = StatusCode(
                                9995,
                                null,
                                MyKorekApplication.appContext()
                                    .getString(R.string.server_error)
                            )
                        }
                    }
                }
            }
        }
    }
}
