/*
 * Shows one news item passed in as JSON under the ARG_NEWS argument: the HTML body in a web view,
 * the title, a formatted date and an image. The argument is parsed once in onCreate, and
 * onViewCreated fills each view only when its field is present.
 */
package com.gardelia.korek.mainPage.fragments.homePage

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import com.gardelia.korek.R
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.data.database.NewsEntity
import com.gardelia.korek.databinding.FragmentNewsDetailsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.image.loadImage

@AndroidEntryPoint
class NewsDetailsFragment : Hilt_NewsDetailsFragment<BaseViewModel>(0) {

    private val bindingDelegate = t_2(FragmentNewsDetailsBinding::class.java, this)
    private val binding: FragmentNewsDetailsBinding
        get() = bindingDelegate.x(this, NewsDetailsFragment::binding) as FragmentNewsDetailsBinding
    internal val viewModel: BaseViewModel by viewModels()
    override fun getViewModel() = viewModel
    var newsEntity: NewsEntity? = null
    override fun getContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("ARG_NEWS")?.let {
            // Parsing here rather than in onViewCreated lets a recreated view reuse the same
            // entity. With no argument, newsEntity stays null and no text view is filled.
            newsEntity = Gson().fromJson(it, object : TypeToken<NewsEntity>() {}.type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newsEntity?.body?.let {
            // With a null base URL, the text/html MIME type and UTF-8 encoding, the body string
            // itself is rendered as the page.
            binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
        newsEntity?.title?.let {
            binding.newsTitle.text = it
        }
        newsEntity?.formatDateUtc()?.let {
            binding.newsDetail.text = it
        }
        // A null or empty bannerUrl falls back to imageUrl. Both cases use the same placeholder
        // drawable.
        if (newsEntity?.bannerUrl.isNullOrEmpty()) {
            binding.image.loadImage(newsEntity?.imageUrl, R.drawable.offer_placeholder)
        } else {
            binding.image.loadImage(newsEntity?.bannerUrl, R.drawable.offer_placeholder)
        }
    }
}
