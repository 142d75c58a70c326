package com.gardelia.korek

import android.app.Application
import android.content.Context
import app.announcements.SingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application (the manifest names it). It holds the application component that the Hilt
 * runtime reaches from every activity, fragment and view model, and the instance that the
 * preferences and helpers read their context from.
 */
class MyKorekApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager {
        SingletonComponent(ApplicationContextModule(this))
    }

    val appContext: Context
        get() = applicationContext

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: MyKorekApplication

        @JvmStatic
        fun appContext(): Context = instance.appContext
    }
}
