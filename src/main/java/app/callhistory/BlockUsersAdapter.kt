/*
 * Feeds a RecyclerView with a mixed block-settings list: a header holding the block-unknown
 * switch, section titles, blocked contacts and other contacts. Each BlockedListItem subtype maps
 * to a BlockUsersItemType whose ordinal is the view type, so getItemViewType and
 * onCreateViewHolder must agree on that mapping. onBindViewHolder then fills the created holder
 * from the item at the same position. The items list and the blockUnknownUsers flag are public
 * vars read on every call. The adapter sends no change notifications itself, so whoever replaces
 * them must notify the RecyclerView.
 */
package app.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.util.toStableId
import com.teldalio.teldalio.R
import com.teldalio.teldalio.databinding.LayoutBlockUsersHeaderItemBinding
import app.viewbinding.BlockedHeaderBinding
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.setupSectionItem

/**
 * The three callbacks are never invoked here. They are only handed to view holders at creation:
 * onUnblockClick and onBlockClick go to the header holder, and onToggleBlockUnknown goes to both
 * contact holders.
 */
class BlockUsersAdapter(
    private val context: Context,
    var blockUnknownUsers: Boolean,
    var items: List<BlockedListItem>,
    private val onUnblockClick: (String) -> Unit,
    private val onBlockClick: (Boolean) -> Unit,
    private val onToggleBlockUnknown: (Contact, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Each row is first reduced to a string key: the header uses the fixed "-1", contacts use
        // their phone number and section headers use their title. Ids stay distinct only while
        // those strings differ. For example, a blocked row and an unblocked row for the same
        // number would give the same key.
        val id = when (val item = items[position]) {
            is HeaderItem3 -> "-1"
            is BlockedContactItem -> item.contact.phoneNumber
            is UnblockedContactItem -> item.contact.phoneNumber
            is SectionHeaderItem2 -> item.title
            else -> throw IllegalStateException("Invalid item")
        }
        return id.toStableId()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem3 -> BlockUsersItemType.HEADER
            is BlockedContactItem -> BlockUsersItemType.BLOCKED_CONTACT
            is UnblockedContactItem -> BlockUsersItemType.CONTACT
            is SectionHeaderItem2 -> BlockUsersItemType.SECTION_HEADER
            else -> throw IllegalStateException("Invalid item")
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder with as?, so a holder of an unexpected type is left unbound
        // instead of throwing. The header branch sets both isSelected and isChecked on the switch
        // from blockUnknownUsers.
        when (val item = items[position]) {
            is HeaderItem3 -> {
                (holder as? SearchHeaderViewHolder3)?.binding?.blockUnknownUsersSwitch?.isSelected = blockUnknownUsers
                (holder as? SearchHeaderViewHolder3)?.binding?.blockUnknownUsersSwitch?.isChecked = blockUnknownUsers
            }
            is SectionHeaderItem2 -> (holder as? BlockedHeaderViewHolder)?.binding?.textView?.let { textView ->
                textView.text = item.title
            }
            is BlockedContactItem -> (holder as? BlockUserViewHolder)?.run {
                binding?.mContact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.imageView?.loadRoundedProfile(item.contact)
                // Because run is inline, this return leaves onBindViewHolder itself. With a null
                // binding, the safe calls above did nothing and the section styling below is
                // skipped.
                val itemBinding = binding ?: return
                // setupSectionItem receives item.position from the list item, not the adapter
                // position, together with this layout's container, separator and root views.
                setupSectionItem(
                    item.position,
                    itemBinding.containerConstraintLayout,
                    itemBinding.separator,
                    itemBinding.root,
                )
            }
            is UnblockedContactItem -> (holder as? BlockUserViewHolder2)?.run {
                // Same steps as the blocked branch, but this layout's variable is contact rather
                // than mContact, and its views are avatarImageView, containerLayout and
                // separatorView.
                binding?.contact = item.contact
                binding?.nameTextView?.text = item.contact.name
                binding?.avatarImageView?.loadRoundedProfile(item.contact)
                val itemBinding = binding ?: return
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
            BlockUsersItemType.HEADER.ordinal -> {
                SearchHeaderViewHolder3(
                    LayoutBlockUsersHeaderItemBinding.inflate(layoutInflater, parent, false),
                    context,
                    onUnblockClick,
                    onBlockClick,
                )
            }
            BlockUsersItemType.SECTION_HEADER.ordinal -> BlockedHeaderViewHolder(
                layoutInflater.inflate(R.layout.layout_block_users_section_header_item, parent, false).let {
                    // The inflated root is cast to ConstraintLayout, so a layout with a different
                    // root type throws ClassCastException here. The title view is found by id
                    // instead of through a generated binding.
                    BlockedHeaderBinding(it as ConstraintLayout, it.findViewById(R.id.titleTextView))
                },
                context,
            )
            BlockUsersItemType.BLOCKED_CONTACT.ordinal -> BlockUserViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.layout_block_users_blocked_contact_item, parent, false),
                context,
                onToggleBlockUnknown,
            )
            // Both contact holders get onToggleBlockUnknown. The else branch below throws for any
            // view type that getItemViewType does not produce.
            BlockUsersItemType.CONTACT.ordinal -> BlockUserViewHolder2(
                DataBindingUtil.inflate(layoutInflater, R.layout.layout_block_users_contact_item, parent, false),
                context,
                onToggleBlockUnknown,
            )
            else -> throw IllegalStateException("Invalid type")
        }
    }
}
