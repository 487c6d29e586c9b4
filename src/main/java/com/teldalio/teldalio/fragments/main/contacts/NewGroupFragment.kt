/*
 * Builds a new group from a header row (photo and name) and a list of chosen members, then submits
 * it through NewGroupViewModel. Members arrive as an "addMembers" fragment result and go into the
 * view model. They come back out of its members stream to refresh both the adapter and the submit
 * button. A callback given to the adapter writes the name straight into the view model. The submit
 * button shows only when both the name and the member list are non-empty, and is disabled while
 * the view model reports loading. Tapping it hands photoUri to createGroup, which answers with a
 * success or error toast.
 */
package com.teldalio.teldalio.fragments.main.contacts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callhistory.GroupHeaderItem2
import app.callhistory.NewGroupAdapter
import app.contacts.navigation.CreateGroupResultCollector
import app.contacts.navigation.NewGroupAction
import app.contacts.navigation.PickerResponseCollector
import app.databinding.RecyclerPairBinding
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.AddGroupMembers
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.ImagePickerHelper
import com.teldalio.teldalio.viewmodels.main.contacts.NewGroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewGroupFragment : HiltInjectedFragment(3) {

    val viewModel: NewGroupViewModel by viewModels()
    lateinit var binding: RecyclerPairBinding

    val imagePickerHelper = ImagePickerHelper(this)
    /**
     * Starts null and is read twice: once when setupRecyclerView builds the header item, and again
     * when createGroup runs. A photo set after setup therefore reaches the view model, but not the
     * header item built at setup.
     */
    var photoUri: Uri? = null

    companion object {
        /**
         * Takes the fragment as a parameter so the members collector and the name callback can
         * share it. A null name or null members list counts as empty. With name "" or zero members
         * the button becomes INVISIBLE rather than GONE, so it keeps its layout space.
         */
        private fun updateSubmitButton(fragment: NewGroupFragment) {
            val shouldShow =
                fragment.viewModel.groupName?.isNotEmpty() == true && fragment.viewModel.members.value?.isNotEmpty() == true
            fragment.binding.rightButton.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerPairBinding.inflate(inflater, container, false)

        // Ties data-binding observers to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to the UI & handle the user input
        binding.leftButton.setOnClickListener { findNavController().popBackStack() }
        binding.rightButton.setOnClickListener { createGroup() }

        // Handle navigation results
        handleNavigationResults()
        // The created group's chat opens (CreateGroupResultHandler); a picked photo goes to the header and to createGroup.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(CreateGroupResultCollector(this))
        // The picker's channel hands over a photo only once: its collector stays with the fragment, so a photo
        // that arrives as the user goes to Add members waits for the return instead of being dropped.
        lifecycleScope.launchWhenStarted(PickerResponseCollector(this))

        // launchWhenStarted bodies only run once the view reaches STARTED, after this method
        // returns. By then setupRecyclerView at the end has already attached the adapter.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.members.collect { updateSubmitButton(this@NewGroupFragment) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The `as?` cast makes an update a no-op when no NewGroupAdapter is attached. The
            // members are copied into a fresh ArrayList before being handed over.
            viewModel.members.collect { members ->
                (binding.recyclerView.adapter as? NewGroupAdapter)?.setContacts(ArrayList(members))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Keeps the submit button disabled for as long as isLoading is true; the visibility
            // rule in updateSubmitButton is separate.
            viewModel.isLoading.collect { isLoading -> binding.rightButton.isEnabled = !isLoading }
        }

        // Set up RecyclerView for selected members
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The list starts with only the header item; members are added later through setContacts.
        // The name callback casts its argument to String and the remove callback casts to Contact,
        // so any other type throws ClassCastException.
        val adapter = NewGroupAdapter(
            requireContext(),
            arrayListOf(GroupHeaderItem2(photoUri, viewModel.groupName)),
            { viewModel.groupName = it as String; updateSubmitButton(this) },
            NewGroupAction(this, 0),
            NewGroupAction(this, 1),
            { viewModel.removeMember(it as Contact) }
        )

        binding.recyclerView.adapter = adapter
    }

    private fun handleNavigationResults() {
        // Handling selected contact IDs from result
        setFragmentResultListener("addMembers") { _, bundle ->
            val resultIds = bundle.getParcelable<AddGroupMembers>("groupMembers")?.members ?: arrayListOf()

            // A bundle without a "groupMembers" parcel yields an empty list, which is still passed
            // to addMembers.
            viewModel.addMembers(resultIds)
        }
    }

    private fun createGroup() {
        // Both callbacks switch to Dispatchers.Main before showing a toast, so they work whichever
        // thread the view model invokes them on. lifecycleScope is the fragment's own, so a
        // pending toast is cancelled if the fragment is destroyed.
        viewModel.createGroup(
            photoUri = photoUri,
            onSuccess = {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "صار عندك جروب جديد يا سامي!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
            onError = { e ->
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "١٠١.. حاول كمان شوية",
                        Toast.LENGTH_LONG
                    ).show()
                    println("e ${e.message}")
                }
            }
        )
    }

    private fun addMembers() {
        // Navigate to the ContactsAddFragment to select contact IDs
        findNavController().navigate(
            R.id.contactsAddFragment,
            null,
            null,
            FragmentNavigatorExtras()
        )
    }

    private fun openEditBottomSheet(index: Int) {
    }
}
