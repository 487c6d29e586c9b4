/*
 * Maps layout resource ids to data binding classes and back, for the androidx data binding library
 * this class extends. When the class loads, a static table gives each of 75 layout ids a small
 * index from 1 to 75. getDataBinder looks up that index, requires the root view's tag to equal
 * "layout/<layout name>_0", and builds the binding class chosen for that index; any other tag
 * throws. getLayoutId goes the other way, from such a tag back to the layout id by reflection, and
 * convertBrIdToString turns a numeric id into a name by array lookup. collectDependencies names
 * one further mapper from the library's baseAdapters package. The only state is the static table,
 * which nothing in this class writes to after the static initializer, so every instance reads the
 * same mapping.
 */
package com.teldalio.teldalio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActionListBinding;
import app.databinding.AttachmentOptionsBindingImpl;
import app.databinding.CallBindingImpl;
import app.databinding.CallTranslationBinding;
import app.databinding.ConversationBinding;
import app.databinding.ConversationBindingImpl;
import app.databinding.ConversationItemBinding;
import app.databinding.ConversationOptionsBindingImpl;
import app.databinding.ConversationsFragmentBindingImpl;
import app.databinding.ContactBlockItemBinding;
import app.databinding.ContactDeleteItemBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ContactItemBindingImpl2;
import app.databinding.ContactItemBindingImpl3;
import app.databinding.ContactsBinding;
import app.databinding.ContactsListBindingImpl;
import app.databinding.CountryPickerBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EditProfileBindingImpl;
import app.databinding.FileMessageBinding;
import app.databinding.ForwardContactsBindingImpl;
import app.databinding.FragmentEditGroupBinding;
import app.databinding.FragmentLoginChatLanguageBinding;
import app.databinding.FragmentQuickChatDetailsBinding;
import app.databinding.HistoryCallBinding;
import app.databinding.ImageContentDialogBinding;
import app.databinding.ImageMessageOptionsBindingImpl;
import app.databinding.LanguageSetupBinding;
import app.databinding.LayoutAddGroupMembersContactItemBinding;
import app.databinding.LayoutConversationForwardMessageContactItemBinding;
import app.databinding.LayoutConversationMessageReplyItemBinding2;
import app.databinding.LayoutEditGroupHeaderItemBinding;
import app.databinding.ListSheetBinding;
import app.databinding.LoginSetupBinding;
import app.databinding.LoginSetupBinding3;
import app.databinding.LoginSetupBindingImpl;
import app.databinding.LoginSetupBindingImpl2;
import app.databinding.MainHostBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MessageBubbleBinding2;
import app.databinding.MessageBubbleBindingImpl;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MessageOptionsBinding;
import app.databinding.MessageOptionsBinding2;
import app.databinding.MessageOptionsBinding3;
import app.databinding.NameEditBinding;
import app.databinding.NotificationCardBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingHostBinding;
import app.databinding.OnboardingLanguageBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.PhoneEntryBinding;
import app.databinding.RecyclerDialogBindingImpl;
import app.databinding.RefreshRecyclerBinding;
import app.databinding.RefreshRecyclerBinding2;
import app.databinding.ReplyMessageBinding2;
import app.databinding.ReportReasonsBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SelectionDialogBinding;
import app.databinding.SectionItemBinding;
import app.databinding.SendMessageBinding;
import app.databinding.SheetBindingImpl;
import app.databinding.ShareLinkBindingImpl;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.TranslationBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VerificationCodeBinding2;
import app.databinding.VerificationCodeBindingImpl;
import app.databinding.VerifyCodeBindingImpl;
import app.databinding.VerifyPhoneBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.WelcomeBinding;

/**
 * Holds no instance fields, so creating several instances is cheap and they all behave alike. Each
 * method relies only on its arguments, the static layoutIds table and the lookup members it reads.
 * Adding a layout here takes three matching edits: a put in the static block with a fresh index, a
 * case with that index in one of the two switches in getDataBinder, and a tag literal and binding
 * class inside that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal indices used by getDataBinder(DataBindingComponent, View, int).
  public static final SparseIntArray layoutIds = new SparseIntArray(75);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "unknown layout". Each layout key must appear once; a second put with the same key
    // overwrites the first. For example, R.layout.fragment_call maps to 5, which selects case 5 in
    // getDataBinder.
    layoutIds.put(R.layout.activity_main, 1);
    // Indices only have to be unique, between 1 and 75, and equal to a case label in
    // getDataBinder. The order of these puts does not affect lookups, because SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    layoutIds.put(R.layout.fragment_add_group_members, 2);
    layoutIds.put(R.layout.fragment_add_new_contact, 3);
    layoutIds.put(R.layout.fragment_block_users, 4);
    layoutIds.put(R.layout.fragment_call, 5);
    layoutIds.put(R.layout.fragment_call_history, 6);
    layoutIds.put(R.layout.fragment_call_language_dialog, 7);
    layoutIds.put(R.layout.fragment_call_settings_help, 8);
    layoutIds.put(R.layout.fragment_chats_list, 9);
    // fragment_conversation gets index 10 and fragment_quick_chat gets 32. In getDataBinder these
    // two indices build two different classes, ConversationBindingImpl and ConversationBinding, so
    // nearly identical class names do not mean the cases can be merged.
    layoutIds.put(R.layout.fragment_conversation, 10);
    layoutIds.put(R.layout.fragment_conversations_list, 11);
    layoutIds.put(R.layout.fragment_delete_account, 12);
    layoutIds.put(R.layout.fragment_edit_group, 13);
    layoutIds.put(R.layout.fragment_find_contact_by_phone_number, 14);
    layoutIds.put(R.layout.fragment_forward_message, 15);
    layoutIds.put(R.layout.fragment_fullscreen_video, 16);
    layoutIds.put(R.layout.fragment_language, 17);
    layoutIds.put(R.layout.fragment_login_birthdate, 18);
    layoutIds.put(R.layout.fragment_login_call_language, 19);
    layoutIds.put(R.layout.fragment_login_chat_language, 20);
    layoutIds.put(R.layout.fragment_login_code, 21);
    layoutIds.put(R.layout.fragment_login_cultural_background, 22);
    layoutIds.put(R.layout.fragment_login_gender, 23);
    layoutIds.put(R.layout.fragment_login_name, 24);
    layoutIds.put(R.layout.fragment_login_phone, 25);
    layoutIds.put(R.layout.fragment_login_setup, 26);
    // Index 27 is typical of the fragment entries: the layout name in the key is the same name
    // that case 27 expects inside its tag, "layout/fragment_main_screen_0". Renaming a layout
    // therefore means changing both the key here and the tag literal in its case.
    layoutIds.put(R.layout.fragment_main_screen, 27);
    layoutIds.put(R.layout.fragment_new_conversation, 28);
    layoutIds.put(R.layout.fragment_new_group, 29);
    layoutIds.put(R.layout.fragment_new_quick_chat, 30);
    layoutIds.put(R.layout.fragment_onboarding, 31);
    layoutIds.put(R.layout.fragment_quick_chat, 32);
    layoutIds.put(R.layout.fragment_quick_chat_details, 33);
    layoutIds.put(R.layout.fragment_quick_chat_info_bottom_sheet, 34);
    layoutIds.put(R.layout.fragment_send_image, 35);
    layoutIds.put(R.layout.fragment_subscription, 36);
    layoutIds.put(R.layout.fragment_user_details, 37);
    layoutIds.put(R.layout.fragment_user_profile, 38);
    layoutIds.put(R.layout.fragment_user_profile_new_phone_code, 39);
    layoutIds.put(R.layout.fragment_user_profile_new_phone_number, 40);
    layoutIds.put(R.layout.fragment_user_profile_phone_code, 41);
    // From this entry to the end of the block, every key is an item layout whose name starts with
    // layout_. Their indices, 42 through 75, are split between the two switches in getDataBinder
    // at the boundary between 50 and 51.
    layoutIds.put(R.layout.layout_add_group_members_contact_item, 42);
    layoutIds.put(R.layout.layout_add_group_members_header_item, 43);
    layoutIds.put(R.layout.layout_block_users_blocked_contact_item, 44);
    layoutIds.put(R.layout.layout_block_users_contact_item, 45);
    layoutIds.put(R.layout.layout_call_translation, 46);
    layoutIds.put(R.layout.layout_call_translation_message_item, 47);
    layoutIds.put(R.layout.layout_calls_history_list_call_item, 48);
    layoutIds.put(R.layout.layout_conversation_attachment_options_item, 49);
    // Index 50 is the last one the first switch in getDataBinder handles, and 51 is the first one
    // the second switch handles. If a layout's index is renumbered across this boundary, its case
    // block has to move to the other switch too. Otherwise neither switch matches it and the call
    // returns null.
    layoutIds.put(R.layout.layout_conversation_forward_message_contact_item, 50);
    layoutIds.put(R.layout.layout_conversation_forward_message_conversation_item, 51);
    layoutIds.put(R.layout.layout_conversation_forward_message_header_item, 52);
    layoutIds.put(R.layout.layout_conversation_forward_message_section_header_item, 53);
    layoutIds.put(R.layout.layout_conversation_image_reply_item, 54);
    layoutIds.put(R.layout.layout_conversation_list_conversation_item, 55);
    layoutIds.put(R.layout.layout_conversation_message_edit_item, 56);
    layoutIds.put(R.layout.layout_conversation_message_reply_inside_message_item, 57);
    layoutIds.put(R.layout.layout_conversation_message_reply_item, 58);
    layoutIds.put(R.layout.layout_conversation_my_image_item, 59);
    layoutIds.put(R.layout.layout_conversation_my_message_item, 60);
    layoutIds.put(R.layout.layout_conversation_options_image_item, 61);
    layoutIds.put(R.layout.layout_conversation_options_my_image_item, 62);
    layoutIds.put(R.layout.layout_conversation_options_my_message_item, 63);
    layoutIds.put(R.layout.layout_conversation_options_participant_image_item, 64);
    // Indices 61 to 65 are five options layouts. In getDataBinder each one builds a different
    // class: ImageMessageOptionsBindingImpl, MessageOptionsBinding2, MessageOptionsBinding3,
    // MessageOptionsBinding and ConversationOptionsBindingImpl. Which class goes with which layout
    // is fixed only by the case code, not by any pattern in the names.
    layoutIds.put(R.layout.layout_conversation_options_participant_message_item, 65);
    layoutIds.put(R.layout.layout_conversation_participant_image_item, 66);
    layoutIds.put(R.layout.layout_conversation_participant_message_item, 67);
    layoutIds.put(R.layout.layout_edit_group_contact_item, 68);
    layoutIds.put(R.layout.layout_edit_group_header_item, 69);
    layoutIds.put(R.layout.layout_find_contact_by_phone_number_contact_item, 70);
    layoutIds.put(R.layout.layout_find_contact_by_phone_number_header_item, 71);
    layoutIds.put(R.layout.layout_new_conversation_existing_contact_item, 72);
    layoutIds.put(R.layout.layout_new_conversation_new_contact_item, 73);
    // Index 74 and index 75 below are the last two entries. Both are item layouts of the new-group
    // screen, and cases 74 and 75 of the second switch build SectionItemBinding and
    // PersonalDetailsBinding for them.
    layoutIds.put(R.layout.layout_new_group_contact_item, 74);
    // The highest index, 75, equals the initial capacity given above. A new entry past 75 still
    // works because the array grows, but it also needs a matching case in getDataBinder, or getDataBinder returns null for
    // it.
    layoutIds.put(R.layout.layout_new_group_header_item, 75);
  }

  /**
   * Returns a new list on each call, so a caller may change the list without affecting later
   * calls. It holds exactly one freshly built mapper from the data binding library's baseAdapters
   * package. The library can then also ask that mapper about layouts and ids that this table does
   * not cover.
   */
  @Override
  public final List collectDependencies() {
    // An initial capacity of 1 matches the single element added next, so the backing array is
    // never resized.
    ArrayList result = new ArrayList(1);
    // The class name is fully qualified because it is the same simple name as this class,
    // DataBinderMapperImpl. A plain import would clash with the enclosing type's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup, done in three steps. First, the layout id becomes an index through
   * layoutIds, and 0 means the id is not in the table. Second, for a known index the root view's
   * tag must not be null. Third, a switch on the index compares the tag with exactly one literal
   * and either builds that case's binding on the view or throws IllegalArgumentException. The
   * result is null only when the layout id is not in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any key not in the table. That is why every stored index is
    // at least 1. For example, R.layout.activity_main gives 1 here, and a layout id from outside
    // this table gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For an unknown layout the view is never touched, not even its tag. Control skips straight to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and then reused by every comparison below. Each case compares it with
      // a String literal by calling equals on the literal, so a tag that is not a String never
      // matches and reaches that case's throw. It does not cause a ClassCastException.
      final Object tag = view.getTag();
      // A null tag fails here, before any case runs. So a known layout whose root has no tag
      // throws RuntimeException instead of returning null or falling into a case's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first of two switches, holding cases 1 to 50. Each case either returns or throws, so
      // no case falls through into the next. An index from 51 to 75 matches nothing here and goes
      // on to the second switch.
      switch(localizedLayoutId) {
        // Worked trace for index 1. The tag "layout/activity_main_0" builds MainHostBinding on the
        // view. Any other tag, for example "layout/activity_main_1", throws
        // IllegalArgumentException instead. Only the "layout/" form with the "_0" suffix is
        // accepted, so other tag strings for the same layout also reach the throw.
        case 1: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainHostBinding(view);
          }
          // Intrinsics.stringPlus joins the prefix with String.valueOf(tag). The tag is known to
          // be non-null here, so the message always ends with the tag's own toString text, for
          // example "... Received: layout/activity_main_1".
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        // Case 2, like every case after it, has the same shape as case 1: one exact tag literal,
        // one binding class built on the view, and one throw. Between cases only the index, the
        // layout name inside the literal and message, and the class differ.
        case 2: {
          if("layout/fragment_add_group_members_0".equals(tag)) {
            return new RecyclerDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_add_group_members is invalid. Received: ", tag));
        }
        case 3: {
          if("layout/fragment_add_new_contact_0".equals(tag)) {
            return new EditProfileBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_add_new_contact is invalid. Received: ", tag));
        }
        case 4: {
          if("layout/fragment_block_users_0".equals(tag)) {
            return new ListSheetBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_block_users is invalid. Received: ", tag));
        }
        // The binding class for each case is fixed here and does not follow from the layout's
        // name. fragment_call builds CallTranslationBinding, while case 46,
        // layout_call_translation, builds CallBindingImpl. Read the case code rather than going by
        // names when changing which class a layout gets.
        case 5: {
          if("layout/fragment_call_0".equals(tag)) {
            return new CallTranslationBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_call is invalid. Received: ", tag));
        }
        case 6: {
          if("layout/fragment_call_history_0".equals(tag)) {
            return new RefreshRecyclerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_call_history is invalid. Received: ", tag));
        }
        case 7: {
          if("layout/fragment_call_language_dialog_0".equals(tag)) {
            return new OnboardingLanguageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_call_language_dialog is invalid. Received: ", tag));
        }
        case 8: {
          if("layout/fragment_call_settings_help_0".equals(tag)) {
            return new SheetBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_call_settings_help is invalid. Received: ", tag));
        }
        case 9: {
          if("layout/fragment_chats_list_0".equals(tag)) {
            return new RefreshRecyclerBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_chats_list is invalid. Received: ", tag));
        }
        case 10: {
          if("layout/fragment_conversation_0".equals(tag)) {
            return new ConversationBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_conversation is invalid. Received: ", tag));
        }
        case 11: {
          if("layout/fragment_conversations_list_0".equals(tag)) {
            return new ConversationsFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_conversations_list is invalid. Received: ", tag));
        }
        case 12: {
          if("layout/fragment_delete_account_0".equals(tag)) {
            return new ReportReasonsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_delete_account is invalid. Received: ", tag));
        }
        case 13: {
          if("layout/fragment_edit_group_0".equals(tag)) {
            return new FragmentEditGroupBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_edit_group is invalid. Received: ", tag));
        }
        case 14: {
          if("layout/fragment_find_contact_by_phone_number_0".equals(tag)) {
            return new SelectionDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_find_contact_by_phone_number is invalid. Received: ", tag));
        }
        case 15: {
          if("layout/fragment_forward_message_0".equals(tag)) {
            return new ForwardContactsBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_forward_message is invalid. Received: ", tag));
        }
        case 16: {
          if("layout/fragment_fullscreen_video_0".equals(tag)) {
            return new VideoPlayerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fullscreen_video is invalid. Received: ", tag));
        }
        case 17: {
          if("layout/fragment_language_0".equals(tag)) {
            return new WelcomeBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_language is invalid. Received: ", tag));
        }
        // Indices 18, 22, 23 and 24 are the birthdate, cultural background, gender and name login
        // layouts. They build four different classes: LoginSetupBinding, LoginSetupBinding3,
        // LoginSetupBindingImpl and LoginSetupBindingImpl2. Swapping any two would attach a
        // binding to a layout it was not built for.
        case 18: {
          if("layout/fragment_login_birthdate_0".equals(tag)) {
            return new LoginSetupBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_birthdate is invalid. Received: ", tag));
        }
        case 19: {
          if("layout/fragment_login_call_language_0".equals(tag)) {
            return new LanguageSetupBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_call_language is invalid. Received: ", tag));
        }
        case 20: {
          if("layout/fragment_login_chat_language_0".equals(tag)) {
            return new FragmentLoginChatLanguageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_chat_language is invalid. Received: ", tag));
        }
        case 21: {
          if("layout/fragment_login_code_0".equals(tag)) {
            return new VerificationCodeBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_code is invalid. Received: ", tag));
        }
        case 22: {
          if("layout/fragment_login_cultural_background_0".equals(tag)) {
            return new LoginSetupBinding3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_cultural_background is invalid. Received: ", tag));
        }
        case 23: {
          if("layout/fragment_login_gender_0".equals(tag)) {
            return new LoginSetupBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_gender is invalid. Received: ", tag));
        }
        case 24: {
          if("layout/fragment_login_name_0".equals(tag)) {
            return new LoginSetupBindingImpl2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_name is invalid. Received: ", tag));
        }
        case 25: {
          if("layout/fragment_login_phone_0".equals(tag)) {
            return new VerifyPhoneBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_phone is invalid. Received: ", tag));
        }
        // Index 26, fragment_login_setup, builds OnboardingHostBinding, whereas index 31,
        // fragment_onboarding, builds OnboardingBinding. The two similar names belong to different
        // layouts and are not interchangeable.
        case 26: {
          if("layout/fragment_login_setup_0".equals(tag)) {
            return new OnboardingHostBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_setup is invalid. Received: ", tag));
        }
        case 27: {
          if("layout/fragment_main_screen_0".equals(tag)) {
            return new MainScreenBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_main_screen is invalid. Received: ", tag));
        }
        case 28: {
          if("layout/fragment_new_conversation_0".equals(tag)) {
            return new ContactsListBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_conversation is invalid. Received: ", tag));
        }
        case 29: {
          if("layout/fragment_new_group_0".equals(tag)) {
            return new ActionListBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_group is invalid. Received: ", tag));
        }
        case 30: {
          if("layout/fragment_new_quick_chat_0".equals(tag)) {
            return new NameEditBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_quick_chat is invalid. Received: ", tag));
        }
        case 31: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_onboarding is invalid. Received: ", tag));
        }
        // fragment_quick_chat builds ConversationBinding, while case 10, fragment_conversation,
        // builds ConversationBindingImpl. These are two separate classes chosen per layout.
        case 32: {
          if("layout/fragment_quick_chat_0".equals(tag)) {
            return new ConversationBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_quick_chat is invalid. Received: ", tag));
        }
        case 33: {
          if("layout/fragment_quick_chat_details_0".equals(tag)) {
            return new FragmentQuickChatDetailsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_quick_chat_details is invalid. Received: ", tag));
        }
        case 34: {
          if("layout/fragment_quick_chat_info_bottom_sheet_0".equals(tag)) {
            return new ShareLinkBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_quick_chat_info_bottom_sheet is invalid. Received: ", tag));
        }
        case 35: {
          if("layout/fragment_send_image_0".equals(tag)) {
            return new SendMessageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_send_image is invalid. Received: ", tag));
        }
        case 36: {
          if("layout/fragment_subscription_0".equals(tag)) {
            return new SubscriptionBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_subscription is invalid. Received: ", tag));
        }
        // fragment_user_details builds EditProfileBindingImpl, while case 3,
        // fragment_add_new_contact, builds EditProfileBinding. The case index alone decides which
        // of the two a view gets.
        case 37: {
          if("layout/fragment_user_details_0".equals(tag)) {
            return new EditProfileBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_details is invalid. Received: ", tag));
        }
        case 38: {
          if("layout/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_profile is invalid. Received: ", tag));
        }
        // Cases 39 and 41 both handle phone-code layouts of the user profile. They build different
        // classes, VerificationCodeBinding2 and VerifyCodeBindingImpl, and case 21,
        // fragment_login_code, builds a third, VerificationCodeBindingImpl.
        case 39: {
          if("layout/fragment_user_profile_new_phone_code_0".equals(tag)) {
            return new VerificationCodeBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_profile_new_phone_code is invalid. Received: ", tag));
        }
        case 40: {
          if("layout/fragment_user_profile_new_phone_number_0".equals(tag)) {
            return new PhoneEntryBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_profile_new_phone_number is invalid. Received: ", tag));
        }
        case 41: {
          if("layout/fragment_user_profile_phone_code_0".equals(tag)) {
            return new VerifyCodeBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_profile_phone_code is invalid. Received: ", tag));
        }
        case 42: {
          if("layout/layout_add_group_members_contact_item_0".equals(tag)) {
            return new LayoutAddGroupMembersContactItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_add_group_members_contact_item is invalid. Received: ", tag));
        }
        case 43: {
          if("layout/layout_add_group_members_header_item_0".equals(tag)) {
            return new ContactsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_add_group_members_header_item is invalid. Received: ", tag));
        }
        case 44: {
          if("layout/layout_block_users_blocked_contact_item_0".equals(tag)) {
            return new ContactItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_block_users_blocked_contact_item is invalid. Received: ", tag));
        }
        case 45: {
          if("layout/layout_block_users_contact_item_0".equals(tag)) {
            return new ContactBlockItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_block_users_contact_item is invalid. Received: ", tag));
        }
        // layout_call_translation builds CallBindingImpl. Compare case 5 above, where
        // fragment_call builds CallTranslationBinding.
        case 46: {
          if("layout/layout_call_translation_0".equals(tag)) {
            return new CallBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_call_translation is invalid. Received: ", tag));
        }
        case 47: {
          if("layout/layout_call_translation_message_item_0".equals(tag)) {
            return new TranslationBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_call_translation_message_item is invalid. Received: ", tag));
        }
        case 48: {
          if("layout/layout_calls_history_list_call_item_0".equals(tag)) {
            return new HistoryCallBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_calls_history_list_call_item is invalid. Received: ", tag));
        }
        case 49: {
          if("layout/layout_conversation_attachment_options_item_0".equals(tag)) {
            return new AttachmentOptionsBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_attachment_options_item is invalid. Received: ", tag));
        }
        // Case 50 is the last case of the first switch. Once it has either returned or thrown, no
        // index from 1 to 50 ever reaches the second switch.
        case 50: {
          if("layout/layout_conversation_forward_message_contact_item_0".equals(tag)) {
            return new LayoutConversationForwardMessageContactItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_forward_message_contact_item is invalid. Received: ", tag));
        }
      }
      // Covers indices 51 through 75. An index in the table with no case in either switch would
      // fall out of both, and getDataBinder would return null even though a tag was present.
      switch(localizedLayoutId) {
        // First case of the second switch. It is reached only when the index lies from 51 to 75,
        // because every lower index already returned or threw inside the first switch.
        case 51: {
          if("layout/layout_conversation_forward_message_conversation_item_0".equals(tag)) {
            return new SelectableItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_forward_message_conversation_item is invalid. Received: ", tag));
        }
        case 52: {
          if("layout/layout_conversation_forward_message_header_item_0".equals(tag)) {
            return new FileMessageBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_forward_message_header_item is invalid. Received: ", tag));
        }
        case 53: {
          if("layout/layout_conversation_forward_message_section_header_item_0".equals(tag)) {
            return new TitleBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_forward_message_section_header_item is invalid. Received: ", tag));
        }
        case 54: {
          if("layout/layout_conversation_image_reply_item_0".equals(tag)) {
            return new NotificationCardBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_image_reply_item is invalid. Received: ", tag));
        }
        case 55: {
          if("layout/layout_conversation_list_conversation_item_0".equals(tag)) {
            return new ConversationItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_list_conversation_item is invalid. Received: ", tag));
        }
        case 56: {
          if("layout/layout_conversation_message_edit_item_0".equals(tag)) {
            return new ImageContentDialogBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_message_edit_item is invalid. Received: ", tag));
        }
        case 57: {
          if("layout/layout_conversation_message_reply_inside_message_item_0".equals(tag)) {
            return new ReplyMessageBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_message_reply_inside_message_item is invalid. Received: ", tag));
        }
        // Cases 57 and 58 are the two reply layouts. They build ReplyMessageBinding2 and
        // LayoutConversationMessageReplyItemBinding2, two different classes despite the similar
        // names.
        case 58: {
          if("layout/layout_conversation_message_reply_item_0".equals(tag)) {
            return new LayoutConversationMessageReplyItemBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_message_reply_item is invalid. Received: ", tag));
        }
        case 59: {
          if("layout/layout_conversation_my_image_item_0".equals(tag)) {
            return new MessageBubbleBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_my_image_item is invalid. Received: ", tag));
        }
        // Cases 59, 60, 66 and 67 are the my-image, my-message, participant-image and
        // participant-message layouts. They build MessageBubbleBinding2, MessageBubbleBindingImpl,
        // MessageItemBinding and MessageItemBinding2, one distinct class each.
        case 60: {
          if("layout/layout_conversation_my_message_item_0".equals(tag)) {
            return new MessageBubbleBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_my_message_item is invalid. Received: ", tag));
        }
        case 61: {
          if("layout/layout_conversation_options_image_item_0".equals(tag)) {
            return new ImageMessageOptionsBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_options_image_item is invalid. Received: ", tag));
        }
        case 62: {
          if("layout/layout_conversation_options_my_image_item_0".equals(tag)) {
            return new MessageOptionsBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_options_my_image_item is invalid. Received: ", tag));
        }
        case 63: {
          if("layout/layout_conversation_options_my_message_item_0".equals(tag)) {
            return new MessageOptionsBinding3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_options_my_message_item is invalid. Received: ", tag));
        }
        case 64: {
          if("layout/layout_conversation_options_participant_image_item_0".equals(tag)) {
            return new MessageOptionsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_options_participant_image_item is invalid. Received: ", tag));
        }
        case 65: {
          if("layout/layout_conversation_options_participant_message_item_0".equals(tag)) {
            return new ConversationOptionsBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_options_participant_message_item is invalid. Received: ", tag));
        }
        case 66: {
          if("layout/layout_conversation_participant_image_item_0".equals(tag)) {
            return new MessageItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_participant_image_item is invalid. Received: ", tag));
        }
        case 67: {
          if("layout/layout_conversation_participant_message_item_0".equals(tag)) {
            return new MessageItemBinding2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_conversation_participant_message_item is invalid. Received: ", tag));
        }
        case 68: {
          if("layout/layout_edit_group_contact_item_0".equals(tag)) {
            return new ContactDeleteItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_edit_group_contact_item is invalid. Received: ", tag));
        }
        case 69: {
          if("layout/layout_edit_group_header_item_0".equals(tag)) {
            return new LayoutEditGroupHeaderItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_edit_group_header_item is invalid. Received: ", tag));
        }
        // Cases 70, 72 and 73 build ContactItemBindingImpl, ContactItemBindingImpl2 and
        // ContactItemBindingImpl3 for three different contact-item layouts. The numeric suffix is
        // the only part of the name that tells them apart.
        case 70: {
          if("layout/layout_find_contact_by_phone_number_contact_item_0".equals(tag)) {
            return new ContactItemBindingImpl(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_find_contact_by_phone_number_contact_item is invalid. Received: ", tag));
        }
        case 71: {
          if("layout/layout_find_contact_by_phone_number_header_item_0".equals(tag)) {
            return new CountryPickerBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_find_contact_by_phone_number_header_item is invalid. Received: ", tag));
        }
        case 72: {
          if("layout/layout_new_conversation_existing_contact_item_0".equals(tag)) {
            return new ContactItemBindingImpl2(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_new_conversation_existing_contact_item is invalid. Received: ", tag));
        }
        case 73: {
          if("layout/layout_new_conversation_new_contact_item_0".equals(tag)) {
            return new ContactItemBindingImpl3(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_new_conversation_new_contact_item is invalid. Received: ", tag));
        }
        case 74: {
          if("layout/layout_new_group_contact_item_0".equals(tag)) {
            return new SectionItemBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_new_group_contact_item is invalid. Received: ", tag));
        }
        // Case 75 is the highest index in the table, so it is the last case any table lookup can
        // select.
        case 75: {
          if("layout/layout_new_group_header_item_0".equals(tag)) {
            return new PersonalDetailsBinding(view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_new_group_header_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup above gave 0. Every known index returns a binding or throws
    // inside one of the two switches. So null here means the layout id is not one of this table's
    // keys.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. An empty array returns null before any lookup happens. For a known
   * layout, only the first view's tag is checked, and only for null. Every path that does not
   * throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array throws NullPointerException here, because reading the length of a null array
    // does that in Java.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in getDataBinder: 0 means the layout is not in the table, and no tag is read in that
    // case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading index 0 is safe here, because the length check above has already ruled out an
      // empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first root view has a non-null
    // tag.
    return null;
  }

  /** Turns a root tag "layout/<name>_0" back into the layout's resource id; 0 when it is no layout tag. */
  @Override
  public final int getLayoutId(String tag) {
    // The checks run left to right, so a null tag returns 0 before startsWith is called. A tag
    // that lacks the "layout/" prefix or the "_0" suffix, such as "layout/fragment_call_1", also
    // returns 0 without any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // 7 is the length of "layout/" and 2 is the length of "_0", so the substring is the bare
      // layout name. Trace: "layout/fragment_call_0" has 22 characters, and substring(7, 20) gives
      // "fragment_call". getField finds the public field with that name on R.layout, and
      // getInt(null) reads its value as a static int. The result is the same id that layoutIds
      // maps to index 5.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers NoSuchFieldException when no field has that name and
      // IllegalAccessException when the field cannot be read. Both give 0, the same value as a tag
      // of the wrong shape, so callers cannot tell these failures apart.
      return 0;
    }
  }

  /** Names a variable id of BR, or null for an unknown id. */
  @Override
  public final String convertBrIdToString(int localId) {
    // Both bounds are checked. A negative id, or one equal to or above BR.NAMES.length, returns
    // null instead of throwing ArrayIndexOutOfBoundsException. An id in range returns whatever
    // element the array holds at that position.
    return localId >= 0 && localId < BR.NAMES.length ? BR.NAMES[localId] : null;
  }
}
