package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.gardelia.korek.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Stand-alone host of the number summary: shows SummaryFragment (summary_graph's start) with this
 * intent's ARG_* extras as its arguments. It is a Hilt component holder so that the fragment can attach to it.
 */
class SummaryActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            // A NavHostFragment of summary_graph, so the summary's Close after a purchase goes on to the number's page
            val host = NavHostFragment.create(R.navigation.summary_graph, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
