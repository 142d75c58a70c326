package esim3

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import com.gardelia.korek.mainPage.otherFragments.esim.list.SearchESimFragment
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.util.Locale
import org.json.JSONArray
import app.ui.layout.KeyboardHeightPopup
import banners.BannerCarouselViewHolder

/** Runs one of several deferred tasks on [target], chosen by [index]. */
class ESimTaskRunnable(
    val index: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (index) {
            // Posted by ESimResponseHandler 200 ms after search results arrive.
            0 -> {
                val fragment = target as SearchESimFragment
                fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.secondButton.bottom)
            }
            // With NO_GRAVITY and offsets 0,0, the popup appears at the origin of the anchor's
            // window.
            1 -> (target as KeyboardHeightPopup).showAtLocation((target as KeyboardHeightPopup).anchorView, Gravity.NO_GRAVITY, 0, 0)
            2 -> {
                val holder = target as BannerCarouselViewHolder
                val binding = holder.binding as BannerCarouselRecyclerBinding
                // One past the first visible item; when nothing is visible, -1 + 1 gives 0.
                val nextItem = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                // Wraps around. With 5 items, the next item 5 gives rem 0. An itemCount of 0
                // throws ArithmeticException.
                val rem = nextItem % holder.adapter.itemCount
                // Going back to the start jumps there instead of animating across every item.
                if (rem == 0) binding.recycler.scrollToPosition(rem) else binding.recycler.smoothScrollToPosition(rem)
            }
            3 -> {
                val reason = target as vd.m_2
                // This branch, branch 4 and the last branch run only when ne.a_2.b returns false
                // for the class, and any throwable goes to ne.a_2.a instead of propagating.
                if (!ne.a_2.b(vd.f::class.java)) {
                    try {
                        vd.f.d(reason)
                    } catch (e: Throwable) {
                        ne.a_2.a(e, vd.f::class.java)
                    }
                }
            }
            4 -> {
                val applicationId = target as String
                if (!ne.a_2.b(xd.e::class.java)) {
                    try {
                        // With applicationId "123" the path is "123/app_indexing_session";
                        // Locale.US keeps the formatting locale-independent.
                        val path = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                        val request = GraphRequest.h(null, path, null, null)
                        val parameters = request.d ?: Bundle()
                        val identifiers = ie.e.b(FacebookSdk.a())
                        // extinfo is positional: model, identifier or "", "0", a "1"/"0" flag,
                        // then the locale.
                        val extInfo = JSONArray()
                        extInfo.put(Build.MODEL ?: "")
                        if (identifiers?.a() != null) {
                            extInfo.put(identifiers.a())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (ce.e.g()) "1" else "0")
                        // Falls back to Locale.getDefault() when reading the configuration throws
                        // or gives null.
                        var locale: Locale? = null
                        try {
                            locale = FacebookSdk.a().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        // For example "en_US".
                        extInfo.put(locale!!.language + "_" + locale.country)
                        val extInfoString = extInfo.toString()
                        parameters.putString("device_session_id", xd.e.a())
                        parameters.putString("extinfo", extInfoString)
                        request.d = parameters
                        val json = request.c().b
                        val indexingEnabled = xd.e.f
                        // A missing JSON body or a missing key counts as disabled.
                        indexingEnabled.set(json != null && json.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            xd.e.d = null
                        } else {
                            xd.e.c?.c()
                        }
                        xd.e.g = false
                    } catch (e: Throwable) {
                        ne.a_2.a(e, xd.e::class.java)
                    }
                }
            }
            else -> {
                val indexer = target as xd.h_2
                if (!ne.a_2.b(xd.h_2::class.java)) {
                    try {
                        indexer.b()
                    } catch (e: Throwable) {
                        ne.a_2.a(e, xd.h_2::class.java)
                    }
                }
            }
        }
    }

}
