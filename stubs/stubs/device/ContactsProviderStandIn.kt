// Stand-in for the device's contacts provider (authority "com.android.contacts"), which Robolectric
// lacks. Rows are kept in memory: the app's inserts of a raw contact and its data rows (structured
// name, phone; also through ContentResolver.applyBatch with back references) and its query of the
// phone rows (ContactsContract.CommonDataKinds.Phone.CONTENT_URI) with each phone's display name,
// sorted as the query asks. Register it before the app reads contacts:
// Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts

class ContactsProviderStandIn : ContentProvider() {
    private val rawContacts = mutableListOf<Long>()
    private val data = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? = synchronized(this) {
        when (uri) {
            RawContacts.CONTENT_URI -> {
                rawContacts.add(rawContacts.size + 1L)
                ContentUris.withAppendedId(uri, rawContacts.size.toLong())
            }
            Data.CONTENT_URI -> {
                val row = ContentValues(values).apply { put(Data._ID, data.size + 1L) }
                require(row.getAsLong(Data.RAW_CONTACT_ID) in rawContacts) { "No raw contact for $row" }
                data.add(row)
                ContentUris.withAppendedId(uri, data.size.toLong())
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor = synchronized(this) {
        require(uri == Phone.CONTENT_URI) { "Unknown URI $uri" }
        val rows = data.filter { it.getAsString(Data.MIMETYPE) == Phone.CONTENT_ITEM_TYPE }.map { phone ->
            ContentValues(phone).apply {
                put(Data.CONTACT_ID, phone.getAsLong(Data.RAW_CONTACT_ID))
                put(Data.DISPLAY_NAME, displayName(phone.getAsLong(Data.RAW_CONTACT_ID)))
            }
        }
        val columns = projection ?: arrayOf(Data._ID, Data.RAW_CONTACT_ID, Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Phone.NUMBER, Phone.TYPE)
        val order = sortOrder?.trim()?.split(Regex("\\s+"))
        val sorted = if (order == null) rows else rows.sortedWith(compareBy { it.getAsString(order[0]) })
            .let { if (order.getOrNull(1).equals("DESC", ignoreCase = true)) it.reversed() else it }
        MatrixCursor(columns).apply { sorted.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    // The name row's display name, or its given and family names.
    private fun displayName(rawContactId: Long): String? {
        val name = data.firstOrNull { it.getAsLong(Data.RAW_CONTACT_ID) == rawContactId && it.getAsString(Data.MIMETYPE) == StructuredName.CONTENT_ITEM_TYPE }
            ?: return null
        return name.getAsString(StructuredName.DISPLAY_NAME)
            ?: listOfNotNull(name.getAsString(StructuredName.GIVEN_NAME), name.getAsString(StructuredName.FAMILY_NAME)).joinToString(" ")
    }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = throw UnsupportedOperationException()
}
