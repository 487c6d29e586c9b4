/*
 * Collects the image picker's responses, passing each to EditGroupPickerResultHandler in mode 0,
 * which applies it as the group image.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.EditGroupFragment

internal class EditGroupPickerCollector(
    private val fragment: EditGroupFragment
) {
    suspend operator fun invoke() {
        val helper = fragment.imagePickerHelper
        val pickerResponse = helper.pickerResponse
        pickerResponse.collect(EditGroupPickerResultHandler(fragment, 0))
    }
}
