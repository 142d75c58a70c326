/*
 * Switches the active account through the repository inside a LiveData builder scope and emits the
 * response paired with its request. Failures are reported through the view model's event stream
 * instead. After the call returns, the loading status is cleared and the result is dispatched by
 * its kind. On success, a timestamp keyed by cache key and language is saved, and any job
 * registered under the cache key is then cancelled.
 */
package profile

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accounts.SwitchAccountReq
import com.gardelia.korek.apis.models.accounts.SwitchAccountRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration as AppPrefs
import app.prefs.PrefsHelper
import app.network.ApiRepository

/**
 * Each emit goes to the observers of the enclosing liveData builder. A null cacheKey skips every
 * cache read and write, and is also the key used for the job lookup at the end.
 */
internal suspend fun LiveDataScope<ApiDataModel<*, Any?>>.switchAccountSuspend(cacheKey: String?, req: SwitchAccountReq, viewModel: ProfileViewModel, repo: ApiRepository) {
                    val isCached = false
                    val isLoading = true
                    if (isCached && cacheKey != null) {
                        // cached entries are keyed by view-model tag, cache key and selected language
                        val language = AppPrefs.prefs.getString("com.gardelia.korek.pref_device_language_selected", AppPrefs.locale.toString()) ?: AppPrefs.locale.toString()
                        val cached = PrefsHelper.get<SwitchAccountRsp>(CacheKeys.build(viewModel.tag, cacheKey, language))
                        if (cached != null) emit(ApiDataModel(req, cached))
                    }
                    val response = repo.switchAccount(req)
                    // Loading is posted as false before the result is examined, so it clears for
                    // every outcome.
                    if (isLoading) viewModel.statusLiveData.postValue(false)
                    when (response) {
                        is Result.Failure -> {
                            // The failure is turned into a status code by BaseViewModel, which
                            // also receives the cache key.
                            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, cacheKey))
                        }

                        is Result.ServerFailure -> {
                            // A server failure forwards its own status code unchanged.
                            viewModel.eventLiveData.postValue(response.statusCode)
                        }

                        is Result.Caching -> {
                            // Emits the stored response for this tag, key and language; nothing is
                            // emitted when the key is null or nothing is stored.
                            if (cacheKey != null) {
                                val language = AppPrefs.prefs.getString("com.gardelia.korek.pref_device_language_selected", AppPrefs.locale.toString()) ?: AppPrefs.locale.toString()
                                val cacheData = PrefsHelper.get<SwitchAccountRsp>(CacheKeys.build(viewModel.tag, cacheKey, language))
                                if (cacheData != null)
                                    emit(ApiDataModel(req, cacheData))
                            }
                        }

                        is Result.Success -> {
                            // The fresh response is emitted before any cache write, so observers
                            // get it first.
                            emit(ApiDataModel(req, response.value))
                            if(cacheKey!=null) {
                                val editor = AppPrefs.prefs.edit()
                                val language = AppPrefs.prefs.getString("com.gardelia.korek.pref_device_language_selected", AppPrefs.locale.toString()) ?: AppPrefs.locale.toString()
                                // The timestamp key joins "lastTs", the cache key and the
                                // language, and leaves out the view-model tag that the data key
                                // includes.
                                CacheKeys.saveTimestamp(editor, CacheKeys.join("lastTs", cacheKey, language))
                            }
                            if (isCached && cacheKey != null) {
                                val editor = AppPrefs.prefs.edit()
                                val language = AppPrefs.prefs.getString("com.gardelia.korek.pref_device_language_selected", AppPrefs.locale.toString()) ?: AppPrefs.locale.toString()
                                val key = CacheKeys.build(viewModel.tag, cacheKey, language)
                                // Serialized with a new Gson instance under the same key that the
                                // cache reads build.
                                CacheKeys.saveResult(response, Gson(), editor, key)
                            }
                        }
                    }
                    // Runs after all emits; a missing job entry means nothing is cancelled.
                    viewModel.jobs[cacheKey]?.cancel()
                }
