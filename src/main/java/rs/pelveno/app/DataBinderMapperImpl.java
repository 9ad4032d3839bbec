/*
 * Turns a layout resource id plus an inflated, tagged root view into the matching ViewDataBinding,
 * and turns a root view's tag string back into a layout resource id. Lookups go through two tables
 * filled in static initializers. layoutIds maps each of 59 layout ids to an index from 1 to 59,
 * and getDataBinder switches on that index, checks the view's tag against the one expected
 * "layout/<name>_0" string and constructs the binding class paired with that index.
 * InnerLayoutIdLookup holds the reverse map from those same tag strings to layout ids, which
 * getLayoutId reads. The table entries, switch cases and tag strings must agree, or a layout is
 * not found (null or 0) or its views are rejected with an IllegalArgumentException.
 */
package rs.pelveno.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.upgroup.upfit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ButtonsActionLayoutBinding;
import app.databinding.FragmentCheckinBinding;
import app.databinding.FragmentCheckInResultBindingImpl;
import app.databinding.CheckinLocationDisabledLayoutBinding;
import app.databinding.ConstraintBindingImpl;
import app.databinding.DayHoursBinding;
import app.databinding.EmptyEntitiesLayoutBinding;
import app.databinding.EntitiesListBindingImpl;
import app.databinding.EntityLayoutBinding;
import app.databinding.EntityMapContainerBinding;
import app.databinding.EntityMapFragmentBinding;
import app.databinding.EntityTopLayoutBinding;
import app.databinding.EntityTypeItemRowBinding;
import app.databinding.FilterBinding;
import app.databinding.FragmentForcePasswordUpdateBinding;
import app.databinding.FragmentResetPasswordBinding;
import app.databinding.FragmentValidateUserSmsCodeBinding;
import app.databinding.ActivityUserValidationBinding;
import app.databinding.ActivityResetPasswordBinding;
import app.databinding.FullScreenGalleryBinding;
import app.databinding.GymCardBinding;
import app.databinding.EntityCardTopLayoutBindingImpl;
import app.databinding.GymDetailsBinding;
import app.databinding.GymInfoBinding;
import app.databinding.EntityCardItemBinding;
import app.databinding.DetailsCardLayoutBinding;
import app.databinding.LanguageSpinnerBinding;
import app.databinding.LoadingLayoutBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.MainBottomNavBinding;
import app.databinding.PhoneBinding;
import app.databinding.PhoneNumberFormBinding;
import app.databinding.PhotoBinding;
import app.databinding.PriceSummaryBindingImpl;
import app.databinding.ProfileAvatarBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProfileChangePasswordBinding;
import app.databinding.ProfileCheckinBinding;
import app.databinding.ProfileContactBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.FragmentChangePasswordProfileBindingImpl;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProfileMainBindingImpl;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.FragmentResetPasswordConfirmEmailBinding;
import app.databinding.FragmentResetPasswordForgotEmailBinding;
import app.databinding.ScaleImageBindingImpl;
import app.databinding.ScannerLayoutBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsMenuBinding;
import app.databinding.TermsDialogBinding;
import app.databinding.TermsItemLayoutBinding;
import app.databinding.TextCardBinding;
import app.databinding.TimetableBindingImpl;
import app.databinding.ToolbarButtonBinding;
import app.databinding.WorkingHoursBinding;

/**
 * Its answers come from layoutIds and InnerLayoutIdLookup.sKeys. The shown code fills each of them
 * once, when its class is initialised, and never changes them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to internal indexes starting at 1
  public static final SparseIntArray layoutIds = new SparseIntArray(59);

  static {
    // Counting starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder reads 0 as "not one of these layouts". An entry given index 0 would therefore
    // be treated as unknown.
    layoutIds.put(R.layout.activity_details, 1);
    layoutIds.put(R.layout.activity_fullscreen, 2);
    layoutIds.put(R.layout.activity_login, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_reset_password, 5);
    layoutIds.put(R.layout.activity_search_result, 6);
    layoutIds.put(R.layout.activity_user_validation, 7);
    layoutIds.put(R.layout.buttons_action_layout, 8);
    layoutIds.put(R.layout.checkin_location_disabled_layout, 9);
    layoutIds.put(R.layout.choose_country_language_layout, 10);
    layoutIds.put(R.layout.contact_item_layout, 11);
    layoutIds.put(R.layout.details_card_layout, 12);
    layoutIds.put(R.layout.empty_entities_layout, 13);
    layoutIds.put(R.layout.entity_activity_item_row, 14);
    layoutIds.put(R.layout.entity_bottom_layout, 15);
    layoutIds.put(R.layout.entity_card_bottom_layout, 16);
    layoutIds.put(R.layout.entity_card_item, 17);
    layoutIds.put(R.layout.entity_card_top_layout, 18);
    layoutIds.put(R.layout.entity_full_screen_photo_gallery_item, 19);
    layoutIds.put(R.layout.entity_item, 20);
    layoutIds.put(R.layout.entity_photo_gallery_item, 21);
    layoutIds.put(R.layout.entity_top_layout, 22);
    layoutIds.put(R.layout.entity_type_item_row, 23);
    layoutIds.put(R.layout.expandable_list_row_group, 24);
    layoutIds.put(R.layout.fragment_barcode_scanner, 25);
    layoutIds.put(R.layout.fragment_change_password_profile, 26);
    layoutIds.put(R.layout.fragment_check_in_result, 27);
    layoutIds.put(R.layout.fragment_checkin, 28);
    layoutIds.put(R.layout.fragment_contact, 29);
    layoutIds.put(R.layout.fragment_day_timetable, 30);
    layoutIds.put(R.layout.fragment_entities, 31);
    layoutIds.put(R.layout.fragment_entity_activities_timetable, 32);
    layoutIds.put(R.layout.fragment_entity_filter, 33);
    layoutIds.put(R.layout.fragment_entity_types, 34);
    // The trailing underscore in this layout's name carries into its tag, so the string
    // getDataBinder expects for index 35 has a double underscore before the 0.
    layoutIds.put(R.layout.fragment_force_password_update_, 35);
    layoutIds.put(R.layout.fragment_map_entity, 36);
    layoutIds.put(R.layout.fragment_profile_container, 37);
    layoutIds.put(R.layout.fragment_profile_main, 38);
    layoutIds.put(R.layout.fragment_reset_password, 39);
    layoutIds.put(R.layout.fragment_reset_password_call_contact_center, 40);
    layoutIds.put(R.layout.fragment_reset_password_confirm_email, 41);
    layoutIds.put(R.layout.fragment_reset_password_forgot_email, 42);
    layoutIds.put(R.layout.fragment_settings, 43);
    layoutIds.put(R.layout.fragment_update_profile, 44);
    layoutIds.put(R.layout.fragment_update_profile_picture, 45);
    layoutIds.put(R.layout.fragment_validate_profile_picture, 46);
    layoutIds.put(R.layout.fragment_validate_user_phone_number_, 47);
    layoutIds.put(R.layout.fragment_validate_user_sms_code_, 48);
    layoutIds.put(R.layout.layout_checkin_failed, 49);
    // Index 50 is the last of the first group, because (50 - 1) / 50 is 0 in integer division.
    layoutIds.put(R.layout.layout_checkin_success, 50);
    // Index 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder looks for it in the
    // methodIndex == 1 switch, not the first one.
    layoutIds.put(R.layout.loading_layout, 51);
    layoutIds.put(R.layout.profile_change_password, 52);
    layoutIds.put(R.layout.profile_header, 53);
    layoutIds.put(R.layout.profile_main_items_layout, 54);
    layoutIds.put(R.layout.profile_title_header, 55);
    layoutIds.put(R.layout.profile_update_items, 56);
    layoutIds.put(R.layout.terms_dialog_content_layout, 57);
    layoutIds.put(R.layout.terms_fragment, 58);
    // Indexes must stay unique and run without gaps from 1 to 59. A layout given 60 would land in
    // the second group, since (60 - 1) / 50 = 1, and it would need a case in that switch and a tag
    // entry in sKeys to be bound or looked up.
    layoutIds.put(R.layout.terms_item_layout, 59);
  }

  /**
   * Returns a one-element list, sized for exactly that one entry, holding a mapper from the data
   * binding library's baseAdapters package. That mapper covers layouts and ids that layoutIds does
   * not list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so repeated calls do not share one mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in four steps: look up the layout's index, require a
   * tag, pick the group of 50, then in that group's switch compare the tag with the one string
   * expected for the layout and construct the paired binding class. It returns null when layoutId
   * is not in layoutIds. It throws RuntimeException for an untagged view of a known layout, and
   * IllegalArgumentException naming the received tag for any other tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id never put into layoutIds this is 0, so the method skips every check and
    // reaches the final return null without reading the view at all.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may be untagged without
      // error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not an IllegalArgumentException, so a caller that
        // catches only the latter for a wrong tag will not catch a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Indexes are handled in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 27 gives (27 - 1) / 50 = 0 and is handled in this block. Index 59
      // gives 58 / 50 = 1 and skips ahead to the next block.
      if(methodIndex == 0) {
        // Each case is its own block and either returns a new binding or throws, so no case falls
        // through into the next.
        switch(localizedLayoutId) {
          case 1: {
            // equals is called on the string literal, not on tag. A tag that is not a String, such
            // as an Integer, fails the match and leads to the IllegalArgumentException rather than
            // a ClassCastException.
            if ("layout/activity_details_0".equals(tag)) {
              // The binding class is fixed by the index alone. The tag comparison is therefore the
              // only check that the view was inflated from this layout and not from another one.
              return new GymDetailsBinding(component, view);
            }
            // The message appends the received tag through string concatenation, which uses its
            // toString, so a non-String tag is still shown.
            throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_fullscreen_0".equals(tag)) {
              return new FullScreenGalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_login_0".equals(tag)) {
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainBottomNavBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new ActivityResetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_search_result_0".equals(tag)) {
              return new ConstraintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_user_validation_0".equals(tag)) {
              return new ActivityUserValidationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_validation is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/buttons_action_layout_0".equals(tag)) {
              return new ButtonsActionLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for buttons_action_layout is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/checkin_location_disabled_layout_0".equals(tag)) {
              return new CheckinLocationDisabledLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for checkin_location_disabled_layout is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/choose_country_language_layout_0".equals(tag)) {
              return new LanguageSpinnerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for choose_country_language_layout is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/contact_item_layout_0".equals(tag)) {
              return new WorkingHoursBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for contact_item_layout is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/details_card_layout_0".equals(tag)) {
              return new DetailsCardLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for details_card_layout is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/empty_entities_layout_0".equals(tag)) {
              return new EmptyEntitiesLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_entities_layout is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/entity_activity_item_row_0".equals(tag)) {
              // Here the index, not the class name, decides the pairing. A view tagged
              // "layout/entity_activity_item_row_0" reaches this constructor because layoutIds
              // gives that layout index 14.
              return new PriceSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_activity_item_row is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/entity_bottom_layout_0".equals(tag)) {
              return new GymInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_bottom_layout is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/entity_card_bottom_layout_0".equals(tag)) {
              return new GymCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_card_bottom_layout is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/entity_card_item_0".equals(tag)) {
              return new EntityCardItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_card_item is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/entity_card_top_layout_0".equals(tag)) {
              return new EntityCardTopLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_card_top_layout is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/entity_full_screen_photo_gallery_item_0".equals(tag)) {
              return new ScaleImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_full_screen_photo_gallery_item is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/entity_item_0".equals(tag)) {
              return new EntityLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_item is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/entity_photo_gallery_item_0".equals(tag)) {
              return new PhotoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_photo_gallery_item is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/entity_top_layout_0".equals(tag)) {
              return new EntityTopLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_top_layout is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/entity_type_item_row_0".equals(tag)) {
              return new EntityTypeItemRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for entity_type_item_row is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/expandable_list_row_group_0".equals(tag)) {
              return new DayHoursBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for expandable_list_row_group is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/fragment_barcode_scanner_0".equals(tag)) {
              return new ScannerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_barcode_scanner is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/fragment_change_password_profile_0".equals(tag)) {
              return new FragmentChangePasswordProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password_profile is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/fragment_check_in_result_0".equals(tag)) {
              return new FragmentCheckInResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_check_in_result is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/fragment_checkin_0".equals(tag)) {
              return new FragmentCheckinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_checkin is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/fragment_contact_0".equals(tag)) {
              return new ProfileContactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/fragment_day_timetable_0".equals(tag)) {
              return new RecyclerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_day_timetable is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/fragment_entities_0".equals(tag)) {
              return new EntitiesListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entities is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/fragment_entity_activities_timetable_0".equals(tag)) {
              return new TimetableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entity_activities_timetable is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/fragment_entity_filter_0".equals(tag)) {
              return new FilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entity_filter is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/fragment_entity_types_0".equals(tag)) {
              return new RecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entity_types is invalid. Received: " + tag);
          }
          case 35: {
            // The expected tag is the layout name plus "_0", so the name's own trailing underscore
            // yields "__0". A tag built with a single underscore would throw below.
            if ("layout/fragment_force_password_update__0".equals(tag)) {
              return new FragmentForcePasswordUpdateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_force_password_update_ is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/fragment_map_entity_0".equals(tag)) {
              return new EntityMapFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_map_entity is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/fragment_profile_container_0".equals(tag)) {
              return new EntityMapContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_container is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/fragment_profile_main_0".equals(tag)) {
              return new ProfileMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_main is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/fragment_reset_password_0".equals(tag)) {
              return new FragmentResetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/fragment_reset_password_call_contact_center_0".equals(tag)) {
              return new ResetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_call_contact_center is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/fragment_reset_password_confirm_email_0".equals(tag)) {
              return new FragmentResetPasswordConfirmEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_confirm_email is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/fragment_reset_password_forgot_email_0".equals(tag)) {
              return new FragmentResetPasswordForgotEmailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_forgot_email is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new ProfileFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/fragment_update_profile_0".equals(tag)) {
              return new ProfileEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/fragment_update_profile_picture_0".equals(tag)) {
              return new ProfileHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_update_profile_picture is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/fragment_validate_profile_picture_0".equals(tag)) {
              return new ProfileAvatarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_validate_profile_picture is invalid. Received: " + tag);
          }
          case 47: {
            // Same double-underscore rule as case 35: the layout name ends in an underscore before
            // "_0" is appended.
            if ("layout/fragment_validate_user_phone_number__0".equals(tag)) {
              return new PhoneBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_validate_user_phone_number_ is invalid. Received: " + tag);
          }
          case 48: {
            // The tag must match character for character; any other string, including one with a
            // different number after the last underscore, throws.
            if ("layout/fragment_validate_user_sms_code__0".equals(tag)) {
              return new FragmentValidateUserSmsCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_validate_user_sms_code_ is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/layout_checkin_failed_0".equals(tag)) {
              return new TextCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkin_failed is invalid. Received: " + tag);
          }
          case 50: {
            if ("layout/layout_checkin_success_0".equals(tag)) {
              return new ProfileCheckinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_checkin_success is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Reached only when methodIndex is not 0, which for the indexes in layoutIds means 51 to 59.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          case 51: {
            // Same rule as in the first group: an exact tag match builds the binding, and any
            // other tag throws naming what was received.
            if ("layout/loading_layout_0".equals(tag)) {
              return new LoadingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/profile_change_password_0".equals(tag)) {
              return new ProfileChangePasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_change_password is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/profile_header_0".equals(tag)) {
              return new ProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/profile_main_items_layout_0".equals(tag)) {
              return new SettingsMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_main_items_layout is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/profile_title_header_0".equals(tag)) {
              return new ToolbarButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_title_header is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/profile_update_items_0".equals(tag)) {
              return new PhoneNumberFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_update_items is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/terms_dialog_content_layout_0".equals(tag)) {
              return new TermsDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for terms_dialog_content_layout is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/terms_fragment_0".equals(tag)) {
              return new SettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for terms_fragment is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/terms_item_layout_0".equals(tag)) {
              return new TermsItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for terms_item_layout is invalid. Received: " + tag);
          }
        }
        return null;
      }
    }
    // Reached for layout ids absent from layoutIds, and for any index whose group has no block
    // above, for example one above 100, where (101 - 1) / 50 = 2.
    return null;
  }

  /**
   * Entry point for a layout whose root is several views. An empty array returns null before any
   * lookup. For a known layout whose first view is untagged it throws RuntimeException. No index
   * is matched to a binding class in this method, so every other path returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Worked example: "layout/loading_layout_0" returns R.layout.loading_layout, while
   * "layout/loading_layout_1" is not a key and returns 0. The comparison is exact and
   * case-sensitive, as HashMap keys are.
   */
  @Override
  public int getLayoutId(String tag) {
    // The inverse of the tag check above: "layout/<name>_0" gives R.layout.<name>, anything else 0.
    if (tag == null) {
      // A null tag returns here without touching InnerLayoutIdLookup, so that class is not
      // initialised just to answer it.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that class and runs its static
    // block. The 59 puts therefore happen once, on the first non-null lookup, and not when this
    // mapper is created.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is unboxed.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Scans BR's public fields by reflection and returns the name of the first whose int value
   * equals localId. getFields returns fields in no set order, so if two fields shared a value,
   * which name comes back is not fixed. Each call is a linear scan, so its cost grows with the
   * number of BR fields.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name of the BR field that holds the id, or null for an id BR does not have.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field; for static fields the receiver argument is ignored,
        // so null is accepted.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // BR's fields are public, so this does not happen.
      }
    }
    // Reached when no field holds localId, including any id below or above every value in BR.
    return null;
  }

  /**
   * Holder for the tag-to-layout map. Because it is a separate static class, its static block runs
   * only when getLayoutId first reads sKeys. The JVM runs that block once, even if several threads
   * reach it at the same time.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, and values are R.layout ids.
     * The map inverts the tag check, not layoutIds, and the internal indexes 1 to 59 play no part
     * in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Worked example: this key pairs with case 1 of getDataBinder.
      // getLayoutId("layout/activity_details_0") gives R.layout.activity_details, which layoutIds
      // maps back to index 1, whose case expects that same tag.
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_user_validation_0", R.layout.activity_user_validation);
      sKeys.put("layout/buttons_action_layout_0", R.layout.buttons_action_layout);
      sKeys.put("layout/checkin_location_disabled_layout_0", R.layout.checkin_location_disabled_layout);
      sKeys.put("layout/choose_country_language_layout_0", R.layout.choose_country_language_layout);
      sKeys.put("layout/contact_item_layout_0", R.layout.contact_item_layout);
      sKeys.put("layout/details_card_layout_0", R.layout.details_card_layout);
      sKeys.put("layout/empty_entities_layout_0", R.layout.empty_entities_layout);
      sKeys.put("layout/entity_activity_item_row_0", R.layout.entity_activity_item_row);
      sKeys.put("layout/entity_bottom_layout_0", R.layout.entity_bottom_layout);
      sKeys.put("layout/entity_card_bottom_layout_0", R.layout.entity_card_bottom_layout);
      sKeys.put("layout/entity_card_item_0", R.layout.entity_card_item);
      sKeys.put("layout/entity_card_top_layout_0", R.layout.entity_card_top_layout);
      sKeys.put("layout/entity_full_screen_photo_gallery_item_0", R.layout.entity_full_screen_photo_gallery_item);
      sKeys.put("layout/entity_item_0", R.layout.entity_item);
      sKeys.put("layout/entity_photo_gallery_item_0", R.layout.entity_photo_gallery_item);
      sKeys.put("layout/entity_top_layout_0", R.layout.entity_top_layout);
      sKeys.put("layout/entity_type_item_row_0", R.layout.entity_type_item_row);
      sKeys.put("layout/expandable_list_row_group_0", R.layout.expandable_list_row_group);
      sKeys.put("layout/fragment_barcode_scanner_0", R.layout.fragment_barcode_scanner);
      sKeys.put("layout/fragment_change_password_profile_0", R.layout.fragment_change_password_profile);
      sKeys.put("layout/fragment_check_in_result_0", R.layout.fragment_check_in_result);
      sKeys.put("layout/fragment_checkin_0", R.layout.fragment_checkin);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_day_timetable_0", R.layout.fragment_day_timetable);
      sKeys.put("layout/fragment_entities_0", R.layout.fragment_entities);
      sKeys.put("layout/fragment_entity_activities_timetable_0", R.layout.fragment_entity_activities_timetable);
      sKeys.put("layout/fragment_entity_filter_0", R.layout.fragment_entity_filter);
      sKeys.put("layout/fragment_entity_types_0", R.layout.fragment_entity_types);
      // The key keeps the double underscore that comes from the layout name's trailing underscore.
      // It must match the string tested in case 35 exactly for the two lookups to agree.
      sKeys.put("layout/fragment_force_password_update__0", R.layout.fragment_force_password_update_);
      sKeys.put("layout/fragment_map_entity_0", R.layout.fragment_map_entity);
      sKeys.put("layout/fragment_profile_container_0", R.layout.fragment_profile_container);
      sKeys.put("layout/fragment_profile_main_0", R.layout.fragment_profile_main);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_call_contact_center_0", R.layout.fragment_reset_password_call_contact_center);
      sKeys.put("layout/fragment_reset_password_confirm_email_0", R.layout.fragment_reset_password_confirm_email);
      sKeys.put("layout/fragment_reset_password_forgot_email_0", R.layout.fragment_reset_password_forgot_email);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_update_profile_0", R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_update_profile_picture_0", R.layout.fragment_update_profile_picture);
      sKeys.put("layout/fragment_validate_profile_picture_0", R.layout.fragment_validate_profile_picture);
      // Same double-underscore form as the entry for fragment_force_password_update_, matching the
      // tag tested in case 47.
      sKeys.put("layout/fragment_validate_user_phone_number__0", R.layout.fragment_validate_user_phone_number_);
      sKeys.put("layout/fragment_validate_user_sms_code__0", R.layout.fragment_validate_user_sms_code_);
      sKeys.put("layout/layout_checkin_failed_0", R.layout.layout_checkin_failed);
      sKeys.put("layout/layout_checkin_success_0", R.layout.layout_checkin_success);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/profile_change_password_0", R.layout.profile_change_password);
      sKeys.put("layout/profile_header_0", R.layout.profile_header);
      sKeys.put("layout/profile_main_items_layout_0", R.layout.profile_main_items_layout);
      sKeys.put("layout/profile_title_header_0", R.layout.profile_title_header);
      sKeys.put("layout/profile_update_items_0", R.layout.profile_update_items);
      sKeys.put("layout/terms_dialog_content_layout_0", R.layout.terms_dialog_content_layout);
      sKeys.put("layout/terms_fragment_0", R.layout.terms_fragment);
      // Last of the 59 entries, one for each layoutIds entry. A layout added to layoutIds without
      // its tag here makes getLayoutId return 0 for that layout's views.
      sKeys.put("layout/terms_item_layout_0", R.layout.terms_item_layout);
    }
  }
}
