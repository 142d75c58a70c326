/*
 * Carries an identity form's picture paths and typed numbers through a view state save and
 * restore, on top of the parent view's own state. writeToParcel writes the seven strings after the
 * parent's state, and the Parcel constructor reads them back in that same order, so the two lists
 * must change together.
 */
package com.gardelia.korek.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * What an eSIM identity form keeps across a restore: the chosen picture paths and the numbers
 * typed so far.
 */
class SavedState : View.BaseSavedState {

    var frontPath: String? = null
    var backPath: String? = null
    var photoPath: String? = null
    var idNumber: String? = null
    var passportNumber: String? = null
    var pageNumber: String? = null
    var registrationNumber: String? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        frontPath = source.readString()
        backPath = source.readString()
        photoPath = source.readString()
        idNumber = source.readString()
        passportNumber = source.readString()
        pageNumber = source.readString()
        registrationNumber = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent's state must go first, because the Parcel constructor's super(source) reads
        // it first.
        super.writeToParcel(out, flags)
        out.writeString(frontPath)
        out.writeString(backPath)
        out.writeString(photoPath)
        out.writeString(idNumber)
        out.writeString(passportNumber)
        out.writeString(pageNumber)
        out.writeString(registrationNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
