/*
 * Collects the image picker's pickerResponse flow, passing each response to
 * UserProfileResultCollector in mode 1.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment

internal class UserProfilePickerCollector(
    private val fragment: UserProfileFragment
) {
    suspend operator fun invoke() {
        val helper = fragment.imagePicker
        val pickerResponse = helper.pickerResponse
        pickerResponse.collect(UserProfileResultCollector(fragment, 1))
    }
}
