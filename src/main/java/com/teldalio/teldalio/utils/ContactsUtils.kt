/*
 * Reads phone numbers from the device contacts provider and turns them into a deduplicated,
 * name-sorted list of Contact objects. Separately, it maps a phone number to its region code with
 * libphonenumber. getContacts needs MainApplication.instance to be set before it runs.
 */
package com.teldalio.teldalio.utils

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract

import android.telephony.PhoneNumberUtils as PhoneNumberNormalizer

import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.Contact

import com.google.i18n.phonenumbers.PhoneNumberUtil

import timber.log.Timber

class ContactsUtils {

    companion object {
        /**
         * Shared default instance; the class holds no fields, so any other instance behaves the
         * same.
         */
        var instance: ContactsUtils = ContactsUtils()

    }

    /**
     * Returns null for null input or any parse failure; with no default region only numbers
     * carrying a leading + and country calling code parse, so a local number such as 5551234
     * yields null.
     */
    fun countryCodeForPhoneNumber(phone: String ?): String ? {

        if (phone == null) {
            return null
        }

        var code : String ?

        val phoneUtil = PhoneNumberUtil.getInstance()

        try {
            val prefix = phoneUtil.parse(phone, null)

            val prefixCode = phoneUtil.getRegionCodeForNumber(prefix) // region code of the parsed number
            code = prefixCode

            System.out.println("Region Code: " + prefixCode)

        } catch (e: Exception) {
            System.err.println("Number parsing exception: $e")

            code = null
        }


        return code

    }

    fun getContacts(): MutableList<Contact> {
        val contacts = ArrayList<Contact>()

        val phoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER
        val displayName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

        val contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        // Throws if the application instance has not been set yet.
        val context: Context = MainApplication.instance!!
        val contentResolver: ContentResolver = context.contentResolver

        val sortOrder = "$displayName ASC"

        // Each row is one phone number, so a person with two numbers yields two entries; a null or
        // empty cursor leaves the result empty.
        val cursor = contentResolver.query(contentUri, null, null, null, sortOrder)
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {

                var contactName : String? = null
                val contactNameIndex : Int = cursor.getColumnIndex(displayName)
                if (!cursor.isNull(contactNameIndex)) {

                    contactName = cursor.getString(contactNameIndex)
                }

                var contactNumber : String? = null
                val contactNumberIndex : Int = cursor.getColumnIndex(phoneNumber)
                if (!cursor.isNull(contactNumberIndex)) {

                    val origContactNumberInt = cursor.getString(contactNumberIndex)

                    // Strips formatting characters before internationalFormat runs; a failure
                    // there is logged and only that row is skipped.
                    contactNumber = PhoneNumberNormalizer.normalizeNumber(origContactNumberInt)
                }

                if (contactNumber != null) {

                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()

                        val contactNumberInt = phoneUtil.internationalFormat(contactNumber)

                        val contact = Contact(name = contactName, phoneNumber = contactNumberInt)
                        contacts.add(contact)

                    } catch (e: Exception) {

                        Timber.e(e)
                    }
                }
            }
        }
        // Runs after the loop, so the cursor stays open for the whole read.
        cursor?.close()

        // Dedup relies on Contact equality, so entries with the same number collapse to the first
        // one. The list is then sorted by name.
        return contacts.distinct().sortedBy { it.name }.toMutableList()
    }
}
