/*
 * Room entity for one call history record. It holds a required date, an amount and a duration each
 * with its own unit, an msisdn and a type, all kept as strings.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_call_history")
data class CallHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id:Int,

    @ColumnInfo(name = "date")
    val date:String,

    @ColumnInfo(name = "amount")
    val amount:String?,

    @ColumnInfo(name = "amount_unit")
    val amountUnit:String?,

    @ColumnInfo(name = "duration")
    val duration:String?,

    @ColumnInfo(name = "duration_unit")
    val durationUnit:String?,

    @ColumnInfo(name = "msisdn")
    val msisdn:String?,

    @ColumnInfo(name = "type")
    val type:String?,
)
{
    /**
     * No-argument constructor that sets id to 0 and every other column to empty text. With
     * autoGenerate, a key of 0 lets Room assign a fresh id on insert.
     */
    constructor():this(
        id = 0,
        date = "",
        amount = "",
        amountUnit = "",
        duration = "",
        durationUnit = "",
        msisdn = "",
        type = "",
    )
}
