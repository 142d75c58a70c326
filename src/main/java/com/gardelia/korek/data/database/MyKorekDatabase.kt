package com.gardelia.korek.data.database

import androidx.room.RoomDatabase
import app.database.dao.AccountItemsDaoImpl
import app.database.dao.AdsDaoImpl
import app.database.dao.BestOffersForYouDaoImpl
import app.database.dao.CallHistoryDao
import app.database.dao.GenderDao
import app.database.dao.LocationDao
import app.database.dao.MiddleCarouselDao
import app.database.dao.NewsDao
import app.database.dao.NotificationDao
import app.database.dao.SimLanguagesDao
import app.database.dao.StoreDao
import app.database.dao.UpperCarouselDao

/**
 * The app's Room database: Room builds MyKorekDatabase_Impl from it, and the application component
 * hands out its DAOs.
 */
abstract class MyKorekDatabase : RoomDatabase() {
    abstract fun adsDao(): AdsDaoImpl
    abstract fun locationDao(): LocationDao
    abstract fun notificationDao(): NotificationDao
    abstract fun bestOffersForYouDao(): BestOffersForYouDaoImpl
    abstract fun middleCarouselDao(): MiddleCarouselDao
    abstract fun newsDao(): NewsDao
    abstract fun upperCarouselDao(): UpperCarouselDao
    abstract fun accountItemsDao(): AccountItemsDaoImpl
    abstract fun storeDao(): StoreDao
    abstract fun callHistoryDao(): CallHistoryDao
    abstract fun simLanguagesDao(): SimLanguagesDao
    abstract fun genderDao(): GenderDao

    /** Called by the DAOs before each query: a blocking query may not run inside a suspending transaction. */
    fun ensureOpen() = assertNotSuspendingTransaction()
}
