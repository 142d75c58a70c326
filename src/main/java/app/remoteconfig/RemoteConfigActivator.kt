/*
 * Acts as three Google Play services task callbacks over one RemoteConfig. The Void then activates
 * the fetched and activated caches and joins both tasks. The FetchResponse then resets the fetched
 * cache's task, deletes its backing file and forwards the response's experiments to
 * abtExperiments. onComplete reads the certificate pinner and sslCheck values, preferring
 * activated entries over defaults. It writes them to PrefsMigration.setupPrefsRef and then
 * rebuilds ApiServiceProvider.apiService; it and the FetchResponse then do nothing when task.m()
 * is false.
 */
package app.remoteconfig

import app.analytics.ApiServiceProvider
import android.util.Log
import com.gardelia.korek.MyKorekApplication
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.messaging.j_2
import config.ConfigGetter
import config.FetchResponse
import org.json.JSONException
import app.prefs.PrefsMigration

class RemoteConfigActivator(val remoteConfig: RemoteConfig) : SuccessContinuation<Void, Void> , Continuation<FetchResponse, Boolean>, OnCompleteListener<Void> {

    // Stores the certificate pinner and the SSL check flag from the activated config, then rebuilds the API service.
    override fun onComplete(task: Task<Void>) {
        val application = MyKorekApplication.instance
        // Nothing is read or written unless task.m() returns true, so the stored preferences and
        // the API service keep their previous values.
        if (task.m()) {
            val getter = remoteConfig.configGetter
            val activated = getter.activatedCache
            val activatedPinner = ConfigGetter.getString(activated, "SHA256_CertificatePinner")
            val pinner: String
            if (activatedPinner != null) {
                // Listeners are notified only when the activated value is used; a default or a
                // missing value notifies no one.
                getter.notifyListeners("SHA256_CertificatePinner", ConfigGetter.getContainer(activated))
                pinner = activatedPinner
            } else {
                val defaultPinner = ConfigGetter.getString(getter.defaultsCache, "SHA256_CertificatePinner")
                if (defaultPinner != null) {
                    pinner = defaultPinner
                } else {
                    ConfigGetter.logMissing("SHA256_CertificatePinner", "String")
                    // With neither an activated nor a default value, the pinner becomes empty,
                    // which takes the branch below instead of storing a pinner.
                    pinner = ""
                }
            }
            if (pinner.length == 0) {
                PrefsMigration.setupPrefsRef.edit().putBoolean("com.gardelia.korek.pref_ssl_enabled", false).apply()
            } else {
                android.support.v4.media.b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_certificate_pinner", pinner)
            }

            // Boolean lookup: activated value first, then the default value.
            val sslGetter = remoteConfig.configGetter
            val sslActivated = sslGetter.activatedCache
            val sslValue = ConfigGetter.getString(sslActivated, "sslCheck")
            val falsePattern = ConfigGetter.FALSE_PATTERN
            val truePattern = ConfigGetter.TRUE_PATTERN
            // Starts false, so a value that matches neither pattern, or that is absent from both
            // caches, stores false. For example, with no activated sslCheck and a default that
            // matches TRUE_PATTERN, the stored flag is true.
            var sslEnabled = false
            if (sslValue != null && truePattern.matcher(sslValue).matches()) {
                sslGetter.notifyListeners("sslCheck", ConfigGetter.getContainer(sslActivated))
                sslEnabled = true
            } else if (sslValue != null && falsePattern.matcher(sslValue).matches()) {
                sslGetter.notifyListeners("sslCheck", ConfigGetter.getContainer(sslActivated))
            } else {
                val defaultValue = ConfigGetter.getString(sslGetter.defaultsCache, "sslCheck")
                if (defaultValue != null) {
                    if (truePattern.matcher(defaultValue).matches()) {
                        sslEnabled = true
                    } else if (!falsePattern.matcher(defaultValue).matches()) {
                        ConfigGetter.logMissing("sslCheck", "Boolean")
                    }
                } else {
                    ConfigGetter.logMissing("sslCheck", "Boolean")
                }
            }
            PrefsMigration.setupPrefsRef.edit().putBoolean("com.gardelia.korek.pref_ssl_enabled", sslEnabled).apply()
            // Runs only after both preference writes have been issued.
            ApiServiceProvider.apiService =
                ApiServiceProvider.provideApiService()
        }
    }

    @Throws(Exception::class)
    override fun then(activatedConfigsVoid: Void?): Task<Void> {
        // Both activation calls start before the tasks are combined, and the continuation receives
        // both of these tasks.
        val activatedFetchedConfigsTask = remoteConfig.fetchedCache.activate()
        val activatedAbtConfigsTask = remoteConfig.activatedCache.activate()
        return Tasks.g(activatedFetchedConfigsTask, activatedAbtConfigsTask).g(remoteConfig.executor, j_2(
            remoteConfig,
            activatedFetchedConfigsTask,
            activatedAbtConfigsTask,
            5
        )
        )
    }

    // Clears the fetched configs after activation and passes the ABT experiments on.
    override fun then(task: Task<FetchResponse>): Boolean {
        val remoteConfig = remoteConfig
        var success = false
        if (task.m()) {
            val fetchedCache = remoteConfig.fetchedCache
            // Each step locks the object it changes: the cache for cachedTask and the storage for
            // its file. The two steps are not atomic together.
            synchronized(fetchedCache) {
                fetchedCache.cachedTask = Tasks.e(null)
            }
            val storage = fetchedCache.storage
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            // A null result still counts as success below; only the log records it.
            if (task.i() != null) {
                val fetchedConfigs = (task.i() as FetchResponse).experiments
                val abtExperiments = remoteConfig.abtExperiments
                if (abtExperiments != null) {
                    // Parse or ABT failures are logged and caught here, so the method still
                    // returns true.
                    try {
                        abtExperiments.updateExperiments(RemoteConfig.parseExperiments(fetchedConfigs))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            success = true
        }
        return success
    }

}
