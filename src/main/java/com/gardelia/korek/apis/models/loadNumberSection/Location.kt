/*
 * Holds one location entry that can be passed between Android components as a Parcelable and shown
 * in a dropdown through LocationPickData.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import android.os.Parcel
import android.os.Parcelable

import ui.dropdown.LocationPickData

data class Location(
    val idParam: String? = null,
    val idParent: String? = null,
    val isDefault: Boolean? = null,
    val value: String? = null
): Parcelable, LocationPickData {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing only one of the two
     * orders mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idParam)
        parcel.writeString(idParent)
        // writeValue keeps a null isDefault as null, and the reading constructor casts it back
        // with as? Boolean.
        parcel.writeValue(isDefault)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Location(idParam=$idParam, idParent=$idParent, isDefault=$isDefault, value=$value)"
    }


    override fun getCaption()= value?: ""

    override fun getSpinnerID()= idParam?: ""

    override fun isHint(): Boolean = false

    /**
     * Android finds this Creator by the CREATOR name and uses it to rebuild Location objects from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
