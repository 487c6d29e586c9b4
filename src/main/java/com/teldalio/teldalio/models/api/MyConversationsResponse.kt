/*
 * Carries a list of Conversation objects across an Android Parcel. writeToParcel writes the list
 * size and then lets each conversation write itself in turn. Creator reads that size and calls
 * Conversation.CREATOR the same number of times, so the two sides must keep the same order.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Conversation

data class MyConversationsResponse(var conversations: List<Conversation>) : Parcelable {

    companion object {
        /**
         * Marked JvmField so the Parcelable machinery sees it as a static CREATOR field on the
         * class.
         */
        @JvmField val CREATOR: Parcelable.Creator<MyConversationsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MyConversationsResponse> {
        override fun createFromParcel(parcel: Parcel): MyConversationsResponse {
            val size = parcel.readInt()
            // The capacity comes from the written count: a count of 3 means exactly three
            // Conversation reads follow.
            val list = ArrayList<Conversation>(size)
            for (i in 0 until size) {
                list.add(Conversation.CREATOR.createFromParcel(parcel))
            }
            return MyConversationsResponse(list)
        }

        override fun newArray(size: Int): Array<MyConversationsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Element count first, read back by Creator before the elements
        out.writeInt(conversations.size)
        conversations.forEach {
            // No separators sit between elements, so each Conversation must read back exactly what
            // it wrote here.
            it.writeToParcel(out, flags)
        }
    }

}
