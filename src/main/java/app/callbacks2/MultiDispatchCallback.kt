/*
 * Routes three Android listener callbacks through one class: activity results, swipe-to-refresh
 * and Huawei map info-window clicks. The integer kind picks the branch, and the untyped target is
 * cast to the screen that branch works on. Each branch casts target to one concrete fragment,
 * bottom sheet or activity type, so a kind paired with the wrong target throws ClassCastException
 * only when the callback fires. Activity results either store a picked file path in a payment
 * view, navigate onward, read a picked contact, or start a multipart image upload whose result is
 * observed through LiveData. Refresh branches reset cached flags or maps where needed and then ask
 * the screen's view model to reload, while map clicks parse the marker title as JSON and open a
 * store details sheet.
 */
package app.callbacks2

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.liveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.UploadResultCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.getListOfOffers.cacheUpdated
import com.gardelia.korek.base.BaseActivity
import com.gardelia.korek.base.BaseBottomSheet
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveVASOfferViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveNorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllMobileBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresHuaweiMapFragment
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import interactions.StoreInfoInteraction
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import lambdas.ImageUploadBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * One callback object serving several listener interfaces; [kind] selects the behaviour
 * and [target] is the object the selected behaviour acts on.
 */
class MultiDispatchCallback(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
    HuaweiMap.OnInfoWindowClickListener {

    /**
     * Dispatches on kind. Every kind not listed here, not just one value, falls to the else
     * branch, which treats target as a FeedbackFormFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Attaches the picked content's path to the payment view matching the fragment's
            // paymentMethod string. Any value other than "1", "2" or "3" attaches nothing.
            3 -> {
                val fragment = target as ESimCustomerInfoFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the path component of the returned URI is used. A null intent, null URI
                    // or null path skips the attachment without any message.
                    val path = result.data?.data?.path
                    if (path != null) {
                        when (fragment.paymentMethod) {
                            "1" -> fragment.binding.receiptView.setAttachmentPath(fragment.pendingAttachmentType, path)
                            "2" -> fragment.binding.creditCardView.setAttachmentPath(fragment.pendingAttachmentType, path)
                            "3" -> fragment.binding.ePaymentView.setAttachmentPath(fragment.pendingAttachmentType, path)
                        }
                    }
                }
                // Cleared on every result, including a cancelled pick, so the next pick does not
                // reuse an old attachment type.
                fragment.pendingAttachmentType = null
            }

            14 -> {
                val fragment = target as ESimSummaryFragment
                // Only a successful result navigates. The two integer constants below are passed
                // as they stand to putInt and navigateTo.
                if (result.resultCode == Activity.RESULT_OK) {
                    val value: MainViewModel = fragment.mainViewModel
                    val bundle = Bundle()
                    bundle.putInt(PurchasesESimFragment.sourceKey, 2131362537)
                    value.navigateTo(2131362744, bundle)
                }
            }

            // Reads the display_name and data1 columns from the first row of the returned URI
            // through the activity's content resolver.
            17 -> {
                val activity = target as BaseActivity<*>
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        var cursor: Cursor? = null
                        try {
                            val uri = intent.data
                            val contentResolver = activity.contentResolver
                            cursor = contentResolver.query(uri!!, null, null, null, null)
                            // The result of moveToFirst is not checked. An empty cursor makes
                            // getString throw, and the catch below prints that exception.
                            cursor!!.moveToFirst()
                            val columnIndex = cursor.getColumnIndex("data1")
                            cursor.getString(cursor.getColumnIndex("display_name"))
                            cursor.getString(columnIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Closed in finally, so the cursor is released whether the read
                            // succeeded or threw.
                            cursor?.close()
                        }
                    }
                }
            }

            // Same query as kind 17, but the resolver comes from the sheet's host activity.
            // requireActivity runs inside the try, so a detached sheet ends in the catch.
            18 -> {
                val sheet = target as BaseBottomSheet
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        var cursor: Cursor? = null
                        try {
                            val uri = intent.data
                            val contentResolver = sheet.requireActivity().contentResolver
                            cursor = contentResolver.query(uri!!, null, null, null, null)
                            cursor!!.moveToFirst()
                            val columnIndex = cursor.getColumnIndex("data1")
                            cursor.getString(cursor.getColumnIndex("display_name"))
                            cursor.getString(columnIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                    }
                }
            }

            // Same contact query as kinds 17 and 18, but here the name and number reach the
            // fragment's contactPickListener as a Pair.
            19 -> {
                val fragment = target as BaseFragment<*>
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        var cursor: Cursor? = null
                        try {
                            val uri = intent.data
                            val contentResolver = fragment.requireActivity().contentResolver
                            cursor = contentResolver.query(uri!!, null, null, null, null)
                            cursor!!.moveToFirst()
                            val columnIndex = cursor.getColumnIndex("data1")
                            val name = cursor.getString(cursor.getColumnIndex("display_name"))
                            val number = cursor.getString(columnIndex)
                            fragment.contactPickListener?.invoke(Pair(name, number))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A null URI, a missing column or an empty cursor reports an empty
                            // pair, so the listener still hears back when the read fails.
                            fragment.contactPickListener?.invoke(Pair("", ""))
                        } finally {
                            cursor?.close()
                        }
                    }
                } else {
                    // A non-OK result also reports an empty pair. An OK result with a null intent
                    // invokes the listener with nothing.
                    fragment.contactPickListener?.invoke(Pair("", ""))
                }
            }

            else -> {
                val fragment = target as FeedbackFormFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val path = result.data?.data?.path
                    if (path != null) {
                        // A path that no longer exists on disk shows a string-resource message
                        // instead of uploading.
                        if (!File(path).exists()) {
                            fragment.showMessage(fragment.getString(2132018150))
                        } else {
                            val viewModel: FeedbackFormViewModel = fragment.viewModel
                            val file = File(path)
                            // The file is sent as image/jpeg under the form field "image",
                            // whatever its actual format.
                            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                            val part = MultipartBody.Part.createFormData("image", file.name, requestBody)
                            // The simple class name of MultipartBody.Part keys the view model's
                            // job map, so all image uploads from this branch share one slot.
                            val key = MultipartBody.Part::class.simpleName
                            val jobs = viewModel.jobs
                            // A new request of the same type cancels the previous one
                            if (key != null) {
                                (jobs.get(key) as Job?)?.cancel(null)
                                // Cancelling the old Job and storing a fresh one means a second
                                // pick stops the first upload, and this upload gets its own
                                // parent.
                                jobs.put(key, Job())
                            }
                            viewModel.isLoading.setValue(true)
                            // Read back from the map because the put above happens only when key
                            // is non-null.
                            val job = jobs.get(key) as Job?
                            val context: CoroutineContext = if (job != null) Dispatchers.IO + (job as Job) else Dispatchers.IO
                            // The block starts when the LiveData gains an active observer. It is
                            // cancelled if there are no active observers for 5000 ms, and the view
                            // model's handler receives uncaught exceptions from the block.
                            val uploadResult = liveData(
                                context + viewModel.handler,
                                5000L,
                                ImageUploadBlock(key, part, viewModel, null, viewModel.repository),
                            )
                            val onResult = UploadResultCallback(fragment, 26, path)
                            // Bound to the view lifecycle, so delivery stops when the fragment's
                            // view is destroyed. Each emitted value goes to an
                            // UploadResultCallback built with kind 26 and the file path.
                            uploadResult.observe(fragment.viewLifecycleOwner) { onResult(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every branch reloads one screen's data, and unlisted kinds fall to the NorroLorFragment
     * branch. The boolean arguments are forwarded unchanged to each loader.
     */
    override fun onRefresh() {
        when (kind) {
            4 -> {
                val fragment = target as BlueFragment
                fragment.viewModel.getInitializationData(false)
            }

            7 -> {
                val fragment = target as ActiveNorroLorFragment
                (fragment.viewModel as ActiveVASOfferViewModel).loadData()
            }

            // Before refreshing, every cached offers response has its cacheUpdated flag cleared
            // and the whole cache is marked not loaded, so code checking those flags sees the
            // entries as stale.
            10 -> {
                val fragment = target as HomeFragment
                for (key in fragment.viewModel.offersCache.keys) {
                    // The nullable cast lets a missing or null entry be skipped instead of
                    // throwing.
                    val rsp = fragment.viewModel.offersCache[key] as GetListOfOffersRsp?
                    if (rsp != null) {
                        rsp.cacheUpdated = false
                    }
                }
                fragment.viewModel.cacheLoaded = false
                // Runs after the flags are reset; reversing the order would let the refresh start
                // while the cache still reads as current.
                fragment.mainViewModel.refreshData(false, false, false, true)
            }

            11 -> {
                val fragment = target as AllBestOffersFragment
                fragment.getViewModel().loadOffers(false)
            }

            13 -> {
                val fragment = target as AllMobileBestOffersFragment
                fragment.getViewModel().loadAppOffers(false)
            }

            15 -> {
                val fragment = target as FenvaTixFragment
                fragment.loadData(false)
            }

            20 -> {
                val fragment = target as MenuFragment
                fragment.viewModel.loadMenu(false)
            }

            25 -> {
                val fragment = target as FeedbackHistoryFragment
                fragment.viewModel.loadFeedbackHistory(false)
            }

            26 -> {
                val fragment = target as ActiveOffersFragment
                fragment.getViewModel().loadActiveOffers(false, true)
            }

            27 -> {
                val fragment = target as OffersFragment
                val model: OffersViewModel = fragment.viewModel
                // Replacing the response cache with a fresh empty map discards all earlier
                // responses before the reload starts.
                model.responseCache = HashMap()
                fragment.viewModel.loadOffersData(false)
            }

            else -> {
                val fragment = target as NorroLorFragment
                fragment.viewModel.loadData(false)
            }
        }
    }

    /**
     * Ignores kind and always treats target as the Huawei stores map fragment.
     */
    override fun onInfoWindowClick(marker: Marker?) {
        val fragment = target as StoresHuaweiMapFragment
        // The marker title must hold a StoreEntity serialised as JSON. A null marker throws at the
        // !! and malformed JSON makes Gson throw, while a null title yields null and opens
        // nothing.
        val entity: StoreEntity? = Gson().fromJson(marker!!.title, object : TypeToken<StoreEntity>() {}.type)
        if (entity != null) {
            val sheet = MapInfoBottomSheet()
            // The interaction links the sheet back to the map fragment and the parsed store. The
            // number 25 is passed as it stands.
            sheet.interaction = StoreInfoInteraction(fragment, entity, sheet, 25)
            // Shown on the fragment's child fragment manager, so the sheet belongs to the map
            // fragment rather than to the activity.
            sheet.show(fragment.childFragmentManager, null)
        }
    }
}
