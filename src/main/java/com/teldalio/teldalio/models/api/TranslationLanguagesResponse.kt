/*
 * Holds a list of TranslationLanguage pairs, parcelled as a count followed by each pair's two
 * strings. getDictionary flattens the list into a name-to-translation lookup.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class TranslationLanguagesResponse(var languages: List<TranslationLanguage>) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TranslationLanguagesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TranslationLanguagesResponse> {
        override fun createFromParcel(parcel: Parcel): TranslationLanguagesResponse {
            val size = parcel.readInt()
            // If the count is 2, this reads four strings in total, two for each
            // TranslationLanguage.
            val list = ArrayList<TranslationLanguage>(size)
            for (i in 0 until size) {
                list.add(TranslationLanguage.CREATOR.createFromParcel(parcel))
            }
            return TranslationLanguagesResponse(list)
        }

        override fun newArray(size: Int): Array<TranslationLanguagesResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Element count first, read back by Creator before the elements
        out.writeInt(languages.size)
        languages.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Builds the map by walking the list in order. If two entries share a name, the later
     * translation overwrites the earlier one: entries ("es","A") and ("es","B") give "es" mapped
     * to "B". An empty list gives an empty map.
     */
    fun getDictionary(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        languages.forEach {
            result[it.name] = it.translation
        }
        return result
    }

}
