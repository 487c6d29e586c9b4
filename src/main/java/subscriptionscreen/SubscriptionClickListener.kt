/*
 * One listener class serves all the subscription screen's buttons and picks its action by kind.
 * Purchase and restore run in the fragment's lifecycleScope, so they are cancelled when that
 * lifecycle is destroyed.
 */
package subscriptionscreen

import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.subscription.SubscriptionFragment
import com.teldalio.teldalio.utils.openInBrowser
import kotlinx.coroutines.launch

/**
 * The subscription screen's clicks: 0 close, 1 subscribe, 2 restore purchase, any other value the
 * terms of use.
 */
class SubscriptionClickListener(private val fragment: SubscriptionFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewModel
        when (kind) {
            0 -> fragment.dismiss()
            // The results of purchase and restore reach the screen through the view model's state
            // flow, not through this listener.
            1 -> fragment.lifecycleScope.launch { model.purchase(fragment.requireActivity()) }
            2 -> fragment.lifecycleScope.launch { model.restore() }
            else -> fragment.getString(R.string.terms_url).toUri().openInBrowser(fragment.requireContext())
        }
    }
}
