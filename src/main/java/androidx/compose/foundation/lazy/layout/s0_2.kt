package androidx.compose.foundation.lazy.layout

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dispatch.TaggedDispatcher

/**
 * The app database's open helper: it creates the tables on first open and checks them against the
 * expected schema on every open.
 */
class s0_2(configuration: DatabaseConfiguration, @Suppress("UNUSED_PARAMETER") dispatcher: TaggedDispatcher) : RoomOpenHelper(
    configuration,
    object : RoomOpenHelper.Delegate(1) {
        override fun createAllTables(db: SupportSQLiteDatabase) = TaggedDispatcher.createTables(db)

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
        }

        override fun onCreate(db: SupportSQLiteDatabase) {}

        // The app's DAOs observe no tables, so nothing is started when the database opens.
        override fun onOpen(db: SupportSQLiteDatabase) {}

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
            TaggedDispatcher.validateSchema(db)
    },
    "acde30e88390564918b75065b793c07a"
) {
    private companion object {
        val TABLES = listOf(
            "locations_table", "ads_table", "notification_table", "bestoffersforyou_table",
            "middle_carousel_table", "news_table", "upper_carousel_table", "account_items_table",
            "stores_table", "genders_table", "call_history_table", "sim_languages_table",
        )
    }
}
