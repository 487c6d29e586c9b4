/*
 * Pairs a name string with a translation string and parcels them as two strings, name first.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class TranslationLanguage(var name: String, var translation: String) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TranslationLanguage> = Creator()
    }

    class Creator : Parcelable.Creator<TranslationLanguage> {
        /**
         * The reads follow the write order, name then translation; each !! throws
         * NullPointerException if null was read at that position.
         */
        override fun createFromParcel(parcel: Parcel): TranslationLanguage = TranslationLanguage(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<TranslationLanguage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(translation)
    }

}
