/*
 * Runs a chat screen as an abstract fragment that attaches itself to Hilt, inflates the
 * conversation layout and connects the message list, the input bar, media pickers and permission
 * prompts to ConversationViewModel. In onViewCreated, the conversation id is stored in
 * viewModel.draftMessage and a per-conversation open counter is bumped in SharedPreferences. Many
 * coroutines tied to the view lifecycle then collect view-model flows and turn them into
 * ConversationAdapter items or navigation. The companion helpers take the fragment as an argument
 * and launch their work in the view model's scope. Subclasses supply the conversation and the
 * hooks for loading, message actions, file selection and edit or delete rules. The binding exists
 * only from onCreateView on, so anything touching it must run after that.
 */
package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callhistory.ChatListItem
import app.callhistory.ConversationAdapter
import app.callhistory.MyImageItem
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.databinding.ActionRowBinding
import app.databinding.ConversationBinding2
import app.databinding.ConversationOptionsBinding
import app.listeners.ChoiceDialogListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.ConnectionLiveData
import com.teldalio.teldalio.utils.MediaType
import com.teldalio.teldalio.utils.PaginationScrollListener
import com.teldalio.teldalio.utils.addOnKeyboardVisibilityListener
import com.teldalio.teldalio.utils.conversation.populateWith
import com.teldalio.teldalio.utils.getMediaType
import com.teldalio.teldalio.utils.isOnline
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.setBottomPadding
import com.teldalio.teldalio.utils.showFeedbackView
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import app.viewmodel.jobs.loadMessages
import app.viewmodel.jobs.nextMessagePage
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.time.Instant

/**
 * Lets other code use the shorter name; the companion helpers accept ConversationFragment, which
 * is this same base type.
 */
typealias ConversationFragment = ConversationFragmentBase

/**
 * Implements GeneratedComponentManager so Hilt can obtain the dependency component from the
 * fragment itself, and builds that component lazily on first request.
 */
abstract class ConversationFragmentBase : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Supplied by the subclass; while it is null, the edit, delete and media helpers return
     * without doing anything, because they need its id.
     */
    abstract val conversation: Conversation?
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext uses
     * it to decide whether to keep returning the wrapper when the fragment has no host context.
     */
    private var injected = false

    /**
     * Builds the Hilt context wrapper only once per instance, from whichever context the fragment
     * has on the first call; later calls keep that first wrapper.
     */
    fun initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Because the wrapper is kept across attaches, a second attach must target the same activity;
     * checkState fails with the quoted message when a retained fragment is attached to a different
     * one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper: ContextWrapper? = this.contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.initComponentContext()
        this.injectIfNeeded()
    }

    /**
     * Repeats the same two steps as the Activity overload; when both overloads run for one attach,
     * injectionDone makes the second pass do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initComponentContext()
        this.injectIfNeeded()
    }

    /**
     * The flag is set before the component is requested, so re-entry during attach cannot repeat
     * the work; the cast to ConversationFragmentInjector throws ClassCastException if the
     * component does not implement it.
     */
    open fun injectIfNeeded() {
        if (this.injectionDone) return
        this.injectionDone = true
        this.generatedComponent() as ConversationFragmentInjector
    }

    /**
     * Double-checked locking: the volatile field lets the outer null check skip the lock once a
     * manager exists, and the inner check under componentLock ensures only one
     * FragmentComponentManager is ever created.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injectionDone = false
    /**
     * Final so subclasses cannot replace how the component is created; the !! cannot fail, because
     * the field is set just above and never cleared.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no host context and injected is false; in every other case
     * it returns the Hilt wrapper, creating it on demand.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !this.injected) null else {
            this.initComponentContext()
            this.contextWrapper
        }
    }

    /**
     * Wraps the fragment's default factory with Hilt's, so the viewModels() delegate below can
     * construct ConversationViewModel with its injected dependencies.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater into a Hilt-wrapped context, so views inflated by this fragment see the
     * wrapped context instead of the bare activity.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Subclass hooks. In this file onConversationLoaded is called only with non-null
     * conversations, and handleMessageAction is reached through sendOrReportMessage when the
     * device is online.
     */
    abstract fun onConversationLoaded(conversation: Conversation?)
    abstract fun handleMessageAction(message: Message)
    abstract fun onFileSelected(uri: Uri)
    abstract fun isEditable(item: ChatListItem): Boolean
    abstract fun isDeletable(item: ChatListItem): Boolean

    /**
     * Assigned in onCreateView; reading it earlier, for example through inputHeight, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConversationBinding2

    /**
     * Assigned in onViewCreated once the layout manager is installed, because the listener reads
     * that manager.
     */
    lateinit var scrollListener: PaginationScrollListener

    val viewModel: ConversationViewModel by viewModels()

    val editWidgetKey = "edit_widget"

    val attachmentWidgetKey = "attachment_widget"

    companion object {
        const val defaultFlags: Int = 0

        /**
         * Checks connectivity at the moment of the call; offline messages are not handed to
         * handleMessageAction, and the user only sees a short toast.
         */
        fun sendOrReportMessage(fragment: ConversationFragment, message: Message) {
            return when (fragment.requireContext().isOnline()) {
                true -> {
                    fragment.handleMessageAction(message)
                }

                false -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.offline_message),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

        /**
         * Acts only when the conversation id parses as an Int: "42" becomes 42, while "abc" or
         * null skips the update with no feedback. The coroutine runs in viewModelScope, so it
         * outlives the fragment's view.
         */
        fun editMessage(fragment: ConversationFragment, message: Message, newContent: String) {
            fragment.conversation?.let { conversation ->
                val conversationId: Int? = conversation.id?.toIntOrNull()
                if (conversationId != null) {
                    val model = fragment.viewModel
                    model.viewModelScope.launch {
                        model.updateMessage(
                            conversationId = conversationId, message.id, content = newContent
                        )
                    }
                }
            }
        }

        // Function to delete a message
        fun deleteMessage(fragment: ConversationFragment, message: Message) {
            // Uses the same id rule as editMessage: a missing or non-numeric conversation id
            // silently skips the removal.
            fragment.conversation?.let { conversation ->
                val conversationId: Int? = conversation.id?.toIntOrNull()
                if (conversationId != null) {
                    val model = fragment.viewModel
                    model.viewModelScope.launch {
                        model.removeMessage(
                            conversationId = conversationId, messageId = message.id
                        )
                    }
                }
            }
        }

        /**
         * Marks as read only messages that are not the current user's and not already read. For
         * example, from three messages where one is mine and one is read, a single readMessage
         * call is made. If the stored user is null, every message with a non-null userId that is
         * unread qualifies. Each call gets its own coroutine.
         */
        fun markMessagesRead(fragment: ConversationFragment, messages: List<Message>) {
            val myMessage = fragment.viewModel.sessionStorage.lifecycleStore.value
            messages.filter {
                it.userId != myMessage?.id && !it.read
            }.forEach { message ->
                val model = fragment.viewModel
                model.viewModelScope.launch {
                    model.readMessage(message.conversationId, message.id)
                }
            }
        }

        /**
         * The body is the report text resource with the message id appended directly, with no
         * separator. If no installed app handles mailto, startActivity throws
         * ActivityNotFoundException.
         */
        fun sendReportEmail(fragment: ConversationFragment, message: Message) {
            val subject = fragment.resources.getString(R.string.report_email_subject)
            val content =
                fragment.resources.getString(R.string.report_email_content) + "${message.id}"

            // Create intent for email client
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto scheme limits the choice to email apps; the
                // recipient comes from EXTRA_EMAIL rather than from the URI.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
            }

            fragment.startActivity(intent)
        }

        fun showMessageOptions(
            fragment: ConversationFragment, item: ParticipantMessageItem
        ) {
            // Deleted messages get no options overlay at all.
            if (item.message.deleted) return
            // Inflated without a parent so it can be added on top of the fragment's root; the
            // MATCH_PARENT params set after addView make the overlay cover the whole screen.
            val binding = ConversationOptionsBinding.inflate(
                LayoutInflater.from(fragment.requireContext()),
                null,
                false
            )

            binding.reactionBar.populateWith(fragment.requireContext(), item)

            (fragment.view as ViewGroup?)?.addView(binding.root)
            // Resize the overlay layout to match parent size
            binding.root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Binds the callbacks object to the layout's mMessage variable, handing it the
            // fragment, the overlay binding and the item.
            binding.mMessage = ParticipantMessageOptionsCallbacks(
                fragment, binding, item
            )
        }

        // Adds the message to the conversation list or updates it there
        fun showMessageActions(fragment: ConversationFragment, message: Message) {
            val recyclerView = fragment.binding.recyclerView
            // Returns early when the list has no ConversationAdapter yet.
            val adapter = recyclerView?.adapter as? ConversationAdapter ?: return
            // Item type is picked by author first, then by content, in this order: deleted, image,
            // video, text. For example, my non-deleted video message becomes a MyImageItem, while
            // a deleted participant image becomes a ParticipantMessageItem, because the deleted
            // check comes first. isSending is passed with every item.
            if (message.myMessage) {
                // Create and add "My Message" item
                if (message.deleted) {
                    adapter.addOrUpdateItem(
                        MyMessageItem(
                            message
                        ), fragment.viewModel.isSending
                    )
                    return
                }

                // Handle image messages
                if (message.image != null) {
                    adapter.addOrUpdateItem(
                        MyImageItem(
                            message
                        ), fragment.viewModel.isSending
                    )
                    return
                }

                // Handle video messages
                if (message.video != null) {
                    adapter.addOrUpdateItem(
                        MyImageItem(
                            message
                        ), fragment.viewModel.isSending
                    )
                    return
                }

                adapter.addOrUpdateItem(
                    MyMessageItem(
                        message
                    ), fragment.viewModel.isSending
                )
            } else {
                val participant = message.user
                if (message.deleted) {
                    adapter.addOrUpdateItem(
                        ParticipantMessageItem(
                            participant, message
                        ), fragment.viewModel.isSending
                    )
                    return
                }

                // Handle image messages
                if (message.image != null) {
                    adapter.addOrUpdateItem(
                        ParticipantImageItem(participant, message),
                        fragment.viewModel.isSending
                    )
                    return
                }

                // Handle video messages
                if (message.video != null) {
                    adapter.addOrUpdateItem(
                        ParticipantImageItem(participant, message),
                        fragment.viewModel.isSending
                    )
                    return
                }

                adapter.addOrUpdateItem(
                    ParticipantMessageItem(participant, message),
                    fragment.viewModel.isSending
                )
            }
        }
    }

    // First own message currently shown in the conversation list
    fun firstMyMessageItem(): ChatListItem? {
        // Scans items in adapter order with an is-check; returns null when there is no
        // ConversationAdapter or no MyMessageItem in the list.
        val adapter = binding.recyclerView.adapter as? ConversationAdapter
        return adapter?.items?.firstOrNull { it is MyMessageItem }
    }

    // Item attached to the view shown above the message input, if any
    fun currentReferenceItem(): ChatListItem? {
        // Takes the first child of the input layout as a container and reads the tag of its first
        // child; a missing child or a tag that is not a ChatListItem yields null.
        val container = binding.inputConstraintLayout.children.firstOrNull() as ViewGroup
        val view = container.children.firstOrNull()
        return view?.tag as? ChatListItem
    }

    fun showImageReply(
        item: ChatListItem,
        title: String?,
        subtitle: String?,
        imageUrl: String?,
        @DrawableRes imageRes: Int?
    ) {
        // Tags the row's root with the item so it can be recovered from the view later. A non-null
        // imageRes wins over imageUrl; otherwise Glide loads the URL with a center crop and 4dp
        // corners.
        ActionRowBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        ).apply {
            root.tag = item
            subtitleText.text = subtitle
            titleText.text = title
            if (imageRes != null) {
                iconView.setImageResource(imageRes)
            } else {
                Glide.with(requireContext())
                    .load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(4.px))
                    .into(iconView)
            }
            // The close button empties the reference container, removing this row.
            actionButton.setOnClickListener {
                binding.inputReferenceLayout.removeAllViews()
            }
            // Cleared before adding, so at most one reference row is shown at a time.
            binding.inputReferenceLayout.removeAllViews()
            binding.inputReferenceLayout.addView(root)
            root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Author of the message, looked up among the participants when the message carries none
    fun messageUser(message: Message): User? {
        // Falls back to matching message.userId against otherParticipants; returns null when
        // neither source has the user.
        return message.user
            ?: this.conversation?.otherParticipants?.firstOrNull { it.id == message.userId }
    }

    /**
     * Must be set before launching cameraLauncher or videoCaptureLauncher, since their callbacks
     * read these fields only when the result arrives.
     */
    var pendingPhotoUri: Uri? = null
    var pendingVideoUri: Uri? = null
    var withTeldalio: Boolean = false

    var currentUser: User? = null

    abstract fun sendAttachment(file: Uri, fileName: String?, type: MediaType)

    // Contracts
    val attachmentFileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { onFileSelected(it) }
        }

    /**
     * A null uri means the picker was cancelled. Picked media goes through onMediaPicked, while
     * attachmentFileLauncher above passes its uri to the subclass's onFileSelected.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        uri?.let { onMediaPicked(it) }
    }

    /**
     * Reads the URI from the returned intent's data; a cancelled result carries no intent data, so
     * nothing happens.
     */
    val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.data?.let { fileUri ->
            this.onMediaPicked(fileUri)
        }
    }


    val pickDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.data?.let { fileUri ->
            this.onMediaPicked(fileUri)
        }
    }

    /**
     * The contract only reports success, so the file location comes from pendingVideoUri; a failed
     * capture or an unset URI ignores the result.
     */
    val videoCaptureLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success: Boolean ->
        val uri = this.pendingVideoUri
        if (success && uri != null) {
            this.onMediaPicked(uri)
        }
    }

    // Camera launcher
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        val uri = this.pendingPhotoUri
        // Same rule as video: the photo is used only on success and only when pendingPhotoUri was
        // set beforehand.
        if (success && uri != null) {
            this.onMediaPicked(uri)
        }
    }

    // The camera permission asked from the attachment panel, and the microphone permission asked
    // before a call.
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        AttachmentResultCallback(this, 4).onActivityResult(it)
    }

    val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        AttachmentResultCallback(this, 5).onActivityResult(it)
    }

    abstract fun onUserSelected(user: User)

    fun onMediaPicked(uri: Uri) {
        // Needs a numeric conversation id; otherwise the pick is ignored.
        val conversationId = this.conversation?.id?.toIntOrNull() ?: return
        // Uses the group name when the group has one, otherwise the first other participant's
        // name. For example, a group named "Team" gives "Team"; a group with no name falls back to
        // the participant, and if both are missing, null is sent.
        val recipientName =
            if (this.conversation?.group != null && this.conversation?.group?.name != null) {
                this.conversation?.group?.name
            } else this.conversation?.otherParticipants?.firstOrNull()?.name

        val contentType = this.context?.getMediaType(uri)

        // getMediaType's result is narrowed to the three supported kinds; anything else, including
        // null when there is no context, shows a toast and sends nothing.
        val attachmentType = when (contentType) {
            MediaType.IMAGE -> MediaType.IMAGE
            MediaType.VIDEO -> MediaType.VIDEO
            MediaType.FILE -> MediaType.FILE
            else -> {
                Toast.makeText(this.requireContext(), this.resources.getString(R.string.cannot_process_file), Toast.LENGTH_SHORT).show()
                return
            }
        }

        this.sendAttachment(uri, recipientName, attachmentType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and follows the view's lifecycle owner. The layout listener
        // resets the list's bottom padding to inputHeight on every layout change, so the padding
        // tracks the input bar as it grows, shrinks or hides.
        binding = ConversationBinding2.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> binding.recyclerView.setBottomPadding(inputHeight) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Stores the conversation id as a string; later handlers parse it with toIntOrNull and
        // skip their work when it is not numeric.
        viewModel.draftMessage = conversation?.id
        // True only for Teldalio conversations. It selects the list direction, hides the input,
        // disables the header and hides the call button. It is also passed as `itemParent` for
        // every list item.
        viewModel.isSending = conversation?.withTeldalio == true

        // Count how often this conversation has been opened
        viewModel.draftMessage?.let { draftMessage ->
            draftMessage.toIntOrNull()?.let {
                val c = it
                val sharedPreferences: SharedPreferences =
                    viewModel.context.getSharedPreferences(
                        "LocalStorage", Context.MODE_PRIVATE
                    )
                // The counter is keyed per conversation as "conversation_view<id>" and defaults to
                // 0. For example, conversation 17 opened three times before is stored as 4 now.
                var itemView = sharedPreferences.getInt("conversation_view$c", 0)
                itemView += 1
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // the feedback check later in this method already reads the new count.
                val editor = sharedPreferences.edit()
                editor.putInt("conversation_view$c", itemView)
                editor.apply()
            }
        }

        binding.backButton?.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.headerButton?.setOnClickListener {
            ConversationClickListener(this, 3).onClick(it)
        }

        binding.generatorButton?.setOnClickListener(PlaceholderClickListener(0))
        binding.callButton.setOnClickListener {
            ConversationClickListener(this, 4).onClick(it)
        }
        // The input area follows connectivity: hidden while offline, shown again when the
        // connection returns, except in Teldalio conversations and behind the blocked or closed panel.
        val connectionLiveData = ConnectionLiveData(this.requireContext())
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        connectionLiveData.observe(
            viewLifecycleOwner
        ) { isConnected ->
            when (isConnected) {
                true -> {
                    binding.inputConstraintLayout.isVisible = !viewModel.isSending && !binding.blockedConstraintLayout.isVisible && !binding.conversationClosedFrameLayout.isVisible
                }

                else -> {
                    binding.inputConstraintLayout.isVisible = false
                }
            }
        }

        // The send-image screen's result (SendImageClickListener 1): its media and caption are sent
        // to this conversation.
        this.setFragmentResultListener("sendAttachment") { _, bundle ->
            val conversationId = viewModel.draftMessage?.toIntOrNull() ?: return@setFragmentResultListener
            // A missing id drops the result. A missing "media" parcelable is still sent, with a
            // null uri and only the caption.
            sendMediaMessage(conversationId, bundle.getString("caption"), bundle.getParcelable("media"), Instant.now())
        }

        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed. isError is checked on every emission, and an error leaves
        // the screen before any conversation is delivered.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.conversation.collect {
                if (viewModel.isError) {
                    findNavController().navigateUp()
                    return@collect
                }
                if (it != null) {
                    onConversationLoaded(it)
                }
            }
        }
        binding.recyclerView?.addOnKeyboardVisibilityListener {
        }

        // Starts disabled; the touch listener fires the click on ACTION_DOWN and consumes it, so
        // sending reacts on press rather than release. Other touch actions are left to the view.
        binding.sendImageView.isEnabled = false
        binding.sendImageView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.performClick()
                true
            } else {
                false
            }
        }
        binding.sendImageView.setOnClickListener {
            // Does nothing until the stored conversation id is numeric.
            val conversationId: Int? = viewModel.draftMessage?.toIntOrNull()
            if (conversationId == null) return@setOnClickListener
            // Sends, edits or replies with the typed text, then clears the field.
            ConversationClickListener(this, 0).onClick(it)
        }
        binding.sendImageImageView.setOnClickListener {
            val conversationId: Int? = viewModel.draftMessage?.toIntOrNull()
            if (conversationId == null) return@setOnClickListener
            ConversationClickListener(this, 1).onClick(it)
        }
        binding.messageEditText.doAfterTextChanged {
            // Send, disabled above while the field is empty, takes touches once there is text.
            binding.sendImageView.isEnabled = !it.isNullOrBlank()
            // Blank text, including whitespace only, shows the image button instead of send, so
            // exactly one of the two is visible at any time.
            if (it.isNullOrBlank()) {
                binding.sendImageView.visibility = View.GONE
                binding.sendImageImageView.visibility = View.VISIBLE
            } else {
                binding.sendImageView.visibility = View.VISIBLE
                binding.sendImageImageView.visibility = View.GONE
            }
        }

        // Conversations with Teldalio are laid out top-down, all others reversed
        val layoutManager = if (viewModel.isSending) {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            // With reverseLayout true, adapter position 0 sits at the bottom, so the list fills
            // from the bottom up.
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setOnTouchListener(ViewTouchListener(this, 0))

        // Each flow gets its own coroutine so that one long-running collect does not block the
        // others; all of them pause below STARTED and end with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ChatQFlowCollector(this@ConversationFragmentBase)()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.conversation.collect {
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ConversationLoadCollector(this@ConversationFragmentBase).run()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Emissions here are used only to leave the screen when the view model reports an
            // error.
            viewModel.isLoadingMore.collect {
                if (viewModel.isError) {
                    findNavController().navigateUp()
                    return@collect
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null or non-numeric value is ignored; otherwise messages are loaded for that id,
            // which is not compared with draftMessage.
            viewModel.messageSyncStatus.collect {
                it?.toIntOrNull()?.let { id ->
                    viewModel.loadMessages(
                        conversationId = id
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ChatRFlowCollector(this@ConversationFragmentBase)()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ProfileSyncLambda(this@ConversationFragmentBase).invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ChatNFlowCollector(this@ConversationFragmentBase)()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AccountSyncLambda(this@ConversationFragmentBase).invoke(this)
        }
        // Sent messages, deleted messages, messages arriving in this conversation and sends that
        // failed go into the list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.typingEvents.filterNotNull().collect(ConversationEventHandler(this@ConversationFragmentBase, 0))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scrollEvents.collect(ConversationEventHandler(this@ConversationFragmentBase, 2))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ConversationStateCollector(this, this@ConversationFragmentBase).run()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ConversationFlowCollector(this@ConversationFragmentBase).collect(this)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted list is filtered in markMessagesRead, so only unread messages from
            // other users trigger a read call.
            viewModel.readMessages.collect {
                markMessagesRead(this@ConversationFragmentBase, it)
            }
        }

        // The guard stops a new page request while one is loading, after an error, or without a
        // numeric id, so repeated scroll callbacks do not stack duplicate requests.
        scrollListener = PaginationScrollListener(
            binding.recyclerView.layoutManager as LinearLayoutManager
        ) {
            val conversationId: Int? = viewModel.draftMessage?.toIntOrNull()
            if (!viewModel.isError && !viewModel.isLoadingMore.value && conversationId != null) {
                viewModel.nextMessagePage(
                    conversationId = conversationId,
                )
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Ask for feedback every 20th time the conversation is opened while online
        val loadCount =
            viewModel.draftMessage?.toIntOrNull()?.let {
                val c = it
                val sharedPreferences = viewModel.context.getSharedPreferences(
                    "LocalStorage", Context.MODE_PRIVATE
                )
                sharedPreferences.getInt("conversation_view$c", 0) % 20 == 0 &&
                    viewModel.context.isOnline()
            } ?: false
        if (loadCount) {
            showFeedbackView(binding.rootLayout, closeAction = {
            }) { it ->
                ConversationItemListener(this, 7).invoke(it)
            }
        }
        // For Teldalio conversations the input is hidden and the header and call controls are
        // switched off.
        binding.inputConstraintLayout.isVisible = !viewModel.isSending
        binding.headerButton.isEnabled = !viewModel.isSending
        binding.callButton.isVisible = !viewModel.isSending
        // The first page of messages, with the spinner while the list is empty.
        ConversationItemListener(this, 4).invoke(null)
    }

    /**
     * Height of the input area plus a small margin
     */
    open val inputHeight: Int
        get() {
            // Before the first layout the measured height is 0, so the padding is just 8dp. For
            // example, a 56dp input gives 64dp converted to pixels.
            return binding.inputConstraintLayout.height + 8.px
        }

    /**
     * Sends a message to the given conversation through the view model
     *
     * @param conversationId Conversation the message belongs to
     * @param localMessage The message object to be sent
     * @param tempMessage Text of the message
     * @param uri Optional URI for media attachments
     * @param sentAt Timestamp of the message
     */
    fun scheduleMessage(
        conversationId: Int,
        localMessage: Message?,
        tempMessage: String?,
        uri: Uri?,
        sentAt: Instant?,
    ) {
        // Launched in viewModelScope rather than the view's scope, so the send continues even if
        // the view is destroyed mid-request.
        val model = viewModel
        model.viewModelScope.launch {
            model.addtSendAttachmentMessageTo(
                conversationId, localMessage, tempMessage, uri, sentAt
            )
        }
    }

    /**
     * Sends a media message through the view model
     *
     * @param conversationId Conversation the message belongs to
     * @param caption Optional caption for the media
     * @param imageUri URI of the media to be uploaded
     * @param sentAt Timestamp of the message
     */
    fun sendMediaMessage(
        conversationId: Int, caption: String?, imageUri: Uri?, sentAt: Instant?
    ) {
        val model = viewModel
        // Same scope choice as scheduleMessage; a null imageUri is passed through unchanged to
        // addSendMessageTo.
        model.viewModelScope.launch {
            model.addSendMessageTo(conversationId, caption, imageUri, sentAt)
        }
    }

    fun showAttachmentOptions() {
        // The dialog index order is photo 0, video 1, gallery 2; entries are null if the fragment
        // has no context, while requireContext below throws in that case.
        val items = arrayOf(
            this.context?.resources?.getString(R.string.take_photo),
            this.context?.resources?.getString(R.string.record_video),
            this.context?.resources?.getString(R.string.choose_from_gallery)
        )

        AlertDialog.Builder(this.requireContext()).setTitle(this.context?.resources?.getString(R.string.options))
            .setItems(items, ChoiceDialogListener(this, 4))
            .show()
    }
}
