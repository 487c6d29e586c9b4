package app.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.instanceId
import com.teldalio.teldalio.databinding.LayoutBlockUsersBlockedContactItemBinding
import com.teldalio.teldalio.databinding.LayoutBlockUsersContactItemBinding
import com.teldalio.teldalio.databinding.LayoutBlockUsersHeaderItemBinding
import com.teldalio.teldalio.databinding.LayoutBlockUsersSectionHeaderItemBinding
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.setupSectionItem

/**
 * Adapter for the block-users screen, with rows for a header holding the block-unknown switch,
 * section titles, blocked contacts and unblocked contacts.
 */
class BlockUsersAdapter(
    private val context: Context,
    var blockUnknownUsers: Boolean,
    var items: List<BlockedListItem>,
    private val onUnblockClick: (View?) -> Unit,
    private val onBlockClick: (View?) -> Unit,
    private val onToggleBlockUnknown: (Contact, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * These ids only take effect if stable ids are enabled on the adapter. Contacts are keyed by
     * phone number and section headers by title, so all of these must differ within one list for
     * the ids to stay unique. A contact keeps the same key whether it is blocked or unblocked.
     */
    override fun getItemId(position: Int): Long {
        val id = when (val item = items[position]) {
            is BlockUsersHeaderItem -> "-1"
            is BlockedContactItem -> item.contact.phoneNumber
            is UnblockedContactItem -> item.contact.phoneNumber
            is SectionHeaderItem -> item.title
        }
        // The header's key is the fixed string "-1", so there must be at most one header.
        return id.instanceId
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BlockUsersHeaderItem -> BlockUsersItemType.HEADER
            is BlockedContactItem -> BlockUsersItemType.BLOCKED_CONTACT
            is UnblockedContactItem -> BlockUsersItemType.CONTACT
            is SectionHeaderItem -> BlockUsersItemType.SECTION_HEADER
        }.ordinal
    }

    /**
     * The header switch mirrors blockUnknownUsers. After that var changes, the header row must be
     * rebound for the switch to update.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BlockUsersHeaderItem -> {
                (holder as? BlockUsersHeaderViewHolder)?.binding?.blockUnknownUsersSwitch?.isSelected = blockUnknownUsers
                (holder as? BlockUsersHeaderViewHolder)?.binding?.blockUnknownUsersSwitch?.isChecked = blockUnknownUsers
            }
            is SectionHeaderItem -> (holder as? BlockUsersSectionHeaderViewHolder)?.binding?.titleTextView?.let { textView ->
                textView.text = item.title
            }
            is BlockedContactItem -> (holder as? BlockUserViewHolder)?.run {
                binding?.contact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.imageView?.loadRoundedProfile(item.contact)
                // Returns from onBindViewHolder when the binding is null, skipping row styling.
                val itemBinding = binding ?: return
                setupSectionItem(
                    item.position,
                    itemBinding.containerConstraintLayout,
                    itemBinding.separator,
                    itemBinding.root,
                )
            }
            is UnblockedContactItem -> (holder as? UnblockedContactViewHolder)?.run {
                binding?.contact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.avatarImageView?.loadRoundedProfile(item.contact)
                val itemBinding = binding ?: return
                setupSectionItem(
                    item.position,
                    itemBinding.containerConstraintLayout,
                    itemBinding.separator,
                    itemBinding.root,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only the header holder gets onUnblockClick and onBlockClick.
            BlockUsersItemType.HEADER.ordinal -> {
                BlockUsersHeaderViewHolder(
                    LayoutBlockUsersHeaderItemBinding.inflate(layoutInflater, parent, false),
                    context,
                    onUnblockClick,
                    onBlockClick,
                )
            }
            BlockUsersItemType.SECTION_HEADER.ordinal -> BlockUsersSectionHeaderViewHolder(
                LayoutBlockUsersSectionHeaderItemBinding.inflate(layoutInflater, parent, false),
                context,
            )
            // Both contact row kinds receive onToggleBlockUnknown. Neither gets the block or
            // unblock click callbacks.
            BlockUsersItemType.BLOCKED_CONTACT.ordinal -> BlockUserViewHolder(
                LayoutBlockUsersBlockedContactItemBinding.inflate(layoutInflater, parent, false),
                context,
                onToggleBlockUnknown,
            )
            BlockUsersItemType.CONTACT.ordinal -> UnblockedContactViewHolder(
                LayoutBlockUsersContactItemBinding.inflate(layoutInflater, parent, false),
                context,
                onToggleBlockUnknown,
            )
            else -> throw IllegalStateException("Invalid type")
        }
    }
}
