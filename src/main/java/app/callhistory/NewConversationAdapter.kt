/*
 * Drives the new-conversation list: a search header, section titles, existing contacts and
 * contacts to invite. getItemViewType turns each ContactListItem2 into a NewConversationItemType
 * ordinal. onCreateViewHolder builds the matching holder and hands it its callbacks, and
 * onBindViewHolder copies the item's data into that holder. The items var is read on every call,
 * and this class sends no change notifications, so callers that replace it must notify the
 * RecyclerView.
 */
package app.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ContactItemBinding3
import app.databinding.ContactItemBinding4
import app.databinding.SearchHeaderBinding
import app.viewbinding.ResultSender
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.setupSectionItem

/**
 * The callbacks are not invoked here; they are passed to holders in onCreateViewHolder. The four
 * header actions go to SearchHeaderViewHolder2, click and long-click go to ContactListViewHolder,
 * and invite goes to ContactInviteViewHolder.
 */
class NewConversationAdapter(
    private val context: Context,
    var items: List<ContactListItem2>,
    private val onSearchClick: (String) -> Unit,
    private val onNewGroupClick: () -> Unit,
    private val onNewContactClick: () -> Unit,
    private val onNewQuickchatClick: () -> Unit,
    private val onInviteClick: (Contact) -> Unit,
    private val onExistingContactClick: (Contact?) -> Unit,
    private val onExistingContactLongClick: (Contact?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum ordinal, and onCreateViewHolder matches on the same ordinals. A
     * ContactListItem2 subtype not mapped here throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem2 -> NewConversationItemType.HEADER
            is SectionTitleItem -> NewConversationItemType.SECTION_HEADER
            is ExistingContactItem -> NewConversationItemType.EXISTING_CONTACT
            is NewContactItem -> NewConversationItemType.NEW_CONTACT
            else -> throw IllegalStateException("Invalid item")
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are cast with as?, so a holder whose type does not match the item is silently
        // left unbound instead of crashing.
        when (val item = items[position]) {
            // Nothing to bind for the header.
            is HeaderItem2 -> Unit
            is SectionTitleItem -> (holder as? SectionHeaderViewHolder)?.binding?.titleTextView?.let { textView ->
                textView.text = item.title
            }
            is ExistingContactItem -> (holder as? ContactListViewHolder)?.run {
                binding?.contact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.imageView?.loadRoundedProfile(item.contact)
                // Because run is inline, this return exits onBindViewHolder. When binding is null,
                // the safe calls above did nothing and setupSectionItem is never reached.
                val itemBinding = binding ?: return
                setupSectionItem(
                    item.position,
                    itemBinding.containerConstraintLayout,
                    itemBinding.separator,
                    itemBinding.root,
                )
            }
            is NewContactItem -> (holder as? ContactInviteViewHolder)?.run {
                // Invite rows show the phone number as text and load no avatar, unlike
                // existing-contact rows.
                binding?.contact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.phoneTextView?.text = item.contact.phoneNumber
                val itemBinding = binding ?: return
                // setupSectionItem gets item.position from the list item, not the adapter
                // position, plus this layout's containerLayout, separatorView and root.
                setupSectionItem(
                    item.position,
                    itemBinding.containerLayout,
                    itemBinding.separatorView,
                    itemBinding.root,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NewConversationItemType.HEADER.ordinal -> {
                SearchHeaderViewHolder2(
                    SearchHeaderBinding.inflate(layoutInflater, parent, false),
                    context,
                    onSearchClick,
                    onNewGroupClick,
                    onNewContactClick,
                    onNewQuickchatClick,
                )
            }
            // Section titles are inflated with ResultSender.inflate, and onBindViewHolder sets
            // their text through its titleTextView.
            NewConversationItemType.SECTION_HEADER.ordinal -> {
                SectionHeaderViewHolder(
                    ResultSender.inflate(layoutInflater, parent, false),
                    context,
                )
            }
            NewConversationItemType.EXISTING_CONTACT.ordinal -> {
                // The type argument on DataBindingUtil.inflate fixes the generated binding class,
                // so it has to match the layout named beside it or the result fails to cast.
                ContactListViewHolder(
                    DataBindingUtil.inflate<ContactItemBinding3>(layoutInflater, R.layout.layout_new_conversation_existing_contact_item, parent, false),
                    context,
                    onExistingContactClick,
                    onExistingContactLongClick,
                )
            }
            NewConversationItemType.NEW_CONTACT.ordinal -> {
                ContactInviteViewHolder(
                    DataBindingUtil.inflate<ContactItemBinding4>(layoutInflater, R.layout.layout_new_conversation_new_contact_item, parent, false),
                    context,
                    onInviteClick,
                )
            }
            else -> throw IllegalStateException("Invalid type")
        }
    }
}
