/*
 * Passes every image-picker response of the new-group fragment to a ResultCollector created with
 * case 12, until the flow ends or the coroutine is cancelled.
 */
package app.contacts.navigation

import app.listeners.ResultCollector
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment
import kotlinx.coroutines.CoroutineScope

public class PickerResponseCollector(
    private val fragment: NewGroupFragment
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val downstream: ResultCollector = ResultCollector(this.fragment, 12)
        this.fragment.imagePickerHelper.pickerResponse.collect(downstream)
    }
}
