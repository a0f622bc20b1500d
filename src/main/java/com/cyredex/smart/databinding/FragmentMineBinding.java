/*
 * Gives typed access to the views of the fragment_mine layout: a LinearLayout root holding nine
 * SettingItem rows plus the profile, VIP and contact views. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required id in a fixed order and only then
 * calls the private constructor, so each public field is non-null once an instance exists. If any
 * id is absent, bind throws instead of returning a partial binding, and a root that is not a
 * LinearLayout fails the cast in bind.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.SettingItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances cannot change after construction, because every field is final and only the
 * constructor assigns them.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine SettingItem rows use the activity_settings_item_* ids, and bind checks each one
   * against null before the constructor runs.
   */
  @NonNull
  public final SettingItem activitySettingsItemAppUpgrade;

  @NonNull
  public final SettingItem activitySettingsItemCleanCache;

  @NonNull
  public final SettingItem activitySettingsItemInstruction;

  @NonNull
  public final SettingItem activitySettingsItemMyCourse;

  @NonNull
  public final SettingItem activitySettingsItemMyFav;

  @NonNull
  public final SettingItem activitySettingsItemMyWallet;

  @NonNull
  public final SettingItem activitySettingsItemPayHistory;

  @NonNull
  public final SettingItem activitySettingsItemPlayHistory;

  @NonNull
  public final SettingItem activitySettingsItemSuggestion;

  /**
   * The declared type matters: bind assigns the generic findViewById result to this type, so a
   * view of another class under the id fails there with ClassCastException.
   */
  @NonNull
  public final ImageView activitySettingsIvVip;

  /**
   * The header keeps the library's radius image view type, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  public final QMUIRadiusImageView activitySettingsIvwHeader;

  @NonNull
  public final TextView activitySettingsTvName;

  @NonNull
  public final TextView activitySettingsTvPhone;

  @NonNull
  public final ImageView ivMainSearch;

  @NonNull
  public final TextView jumpToWeChatPublicNumber;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final RelativeLayout viewSetting;

  /**
   * findViewById returns the first match in a depth-first walk of the tree. If a
   * widget_setting_item_* id also occurs in more than one place, these three fields point at
   * whichever copy comes first.
   */
  @NonNull
  public final ImageView widgetSettingItemIconStart;

  @NonNull
  public final TextView widgetSettingItemLabelContent;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View widgetSettingItemLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores references and performs no lookups.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem activitySettingsItemAppUpgrade,
      @NonNull SettingItem activitySettingsItemCleanCache,
      @NonNull SettingItem activitySettingsItemInstruction,
      @NonNull SettingItem activitySettingsItemMyCourse,
      @NonNull SettingItem activitySettingsItemMyFav,
      @NonNull SettingItem activitySettingsItemMyWallet,
      @NonNull SettingItem activitySettingsItemPayHistory,
      @NonNull SettingItem activitySettingsItemPlayHistory,
      @NonNull SettingItem activitySettingsItemSuggestion, @NonNull ImageView activitySettingsIvVip,
      @NonNull QMUIRadiusImageView activitySettingsIvwHeader,
      @NonNull TextView activitySettingsTvName, @NonNull TextView activitySettingsTvPhone,
      @NonNull ImageView ivMainSearch, @NonNull TextView jumpToWeChatPublicNumber,
      @NonNull LinearLayout llVip, @NonNull TextView tvCall, @NonNull RelativeLayout viewSetting,
      @NonNull ImageView widgetSettingItemIconStart,
      @NonNull TextView widgetSettingItemLabelContent, @NonNull View widgetSettingItemLine) {
    this.rootView = rootView;
    this.activitySettingsItemAppUpgrade = activitySettingsItemAppUpgrade;
    this.activitySettingsItemCleanCache = activitySettingsItemCleanCache;
    this.activitySettingsItemInstruction = activitySettingsItemInstruction;
    this.activitySettingsItemMyCourse = activitySettingsItemMyCourse;
    this.activitySettingsItemMyFav = activitySettingsItemMyFav;
    this.activitySettingsItemMyWallet = activitySettingsItemMyWallet;
    this.activitySettingsItemPayHistory = activitySettingsItemPayHistory;
    this.activitySettingsItemPlayHistory = activitySettingsItemPlayHistory;
    this.activitySettingsItemSuggestion = activitySettingsItemSuggestion;
    this.activitySettingsIvVip = activitySettingsIvVip;
    this.activitySettingsIvwHeader = activitySettingsIvwHeader;
    this.activitySettingsTvName = activitySettingsTvName;
    this.activitySettingsTvPhone = activitySettingsTvPhone;
    this.ivMainSearch = ivMainSearch;
    this.jumpToWeChatPublicNumber = jumpToWeChatPublicNumber;
    this.llVip = llVip;
    this.tvCall = tvCall;
    this.viewSetting = viewSetting;
    this.widgetSettingItemIconStart = widgetSettingItemIconStart;
    this.widgetSettingItemLabelContent = widgetSettingItemLabelContent;
    this.widgetSettingItemLine = widgetSettingItemLine;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the
    // layout_* attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false.
    // That way inflate returns the layout root itself rather than the parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done here by hand. attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so all lookups and the missing-view check go through bind.
    return bind(root);
  }

  /**
   * bind works on any already-inflated tree, and the search includes rootView itself as well as
   * its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so id names the view that failed. For example,
      // if the nine rows resolve but activity_settings_iv_vip does not, id still holds
      // R.id.activity_settings_iv_vip when the block exits.
      id = R.id.activity_settings_item_app_upgrade;
      SettingItem activitySettingsItemAppUpgrade = rootView.findViewById(id);
      if (activitySettingsItemAppUpgrade == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_clean_cache;
      SettingItem activitySettingsItemCleanCache = rootView.findViewById(id);
      if (activitySettingsItemCleanCache == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_instruction;
      SettingItem activitySettingsItemInstruction = rootView.findViewById(id);
      if (activitySettingsItemInstruction == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_my_course;
      SettingItem activitySettingsItemMyCourse = rootView.findViewById(id);
      if (activitySettingsItemMyCourse == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_my_fav;
      SettingItem activitySettingsItemMyFav = rootView.findViewById(id);
      if (activitySettingsItemMyFav == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_my_wallet;
      SettingItem activitySettingsItemMyWallet = rootView.findViewById(id);
      if (activitySettingsItemMyWallet == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_pay_history;
      SettingItem activitySettingsItemPayHistory = rootView.findViewById(id);
      if (activitySettingsItemPayHistory == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_play_history;
      SettingItem activitySettingsItemPlayHistory = rootView.findViewById(id);
      if (activitySettingsItemPlayHistory == null) {
        break missingId;
      }

      id = R.id.activity_settings_item_suggestion;
      SettingItem activitySettingsItemSuggestion = rootView.findViewById(id);
      if (activitySettingsItemSuggestion == null) {
        break missingId;
      }

      id = R.id.activity_settings_iv_vip;
      ImageView activitySettingsIvVip = rootView.findViewById(id);
      if (activitySettingsIvVip == null) {
        break missingId;
      }

      id = R.id.activity_settings_ivw_header;
      QMUIRadiusImageView activitySettingsIvwHeader = rootView.findViewById(id);
      if (activitySettingsIvwHeader == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_name;
      TextView activitySettingsTvName = rootView.findViewById(id);
      if (activitySettingsTvName == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_phone;
      TextView activitySettingsTvPhone = rootView.findViewById(id);
      if (activitySettingsTvPhone == null) {
        break missingId;
      }

      id = R.id.iv_main_search;
      ImageView ivMainSearch = rootView.findViewById(id);
      if (ivMainSearch == null) {
        break missingId;
      }

      id = R.id.jump_to_we_chat_public_number;
      TextView jumpToWeChatPublicNumber = rootView.findViewById(id);
      if (jumpToWeChatPublicNumber == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.view_setting;
      RelativeLayout viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.widget_setting_item_icon_start;
      ImageView widgetSettingItemIconStart = rootView.findViewById(id);
      if (widgetSettingItemIconStart == null) {
        break missingId;
      }

      id = R.id.widget_setting_item_label_content;
      TextView widgetSettingItemLabelContent = rootView.findViewById(id);
      if (widgetSettingItemLabelContent == null) {
        break missingId;
      }

      id = R.id.widget_setting_item_line;
      View widgetSettingItemLine = rootView.findViewById(id);
      if (widgetSettingItemLine == null) {
        break missingId;
      }

      // This line is reached only when all 21 lookups succeeded. The cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, activitySettingsItemAppUpgrade,
          activitySettingsItemCleanCache, activitySettingsItemInstruction,
          activitySettingsItemMyCourse, activitySettingsItemMyFav, activitySettingsItemMyWallet,
          activitySettingsItemPayHistory, activitySettingsItemPlayHistory,
          activitySettingsItemSuggestion, activitySettingsIvVip, activitySettingsIvwHeader,
          activitySettingsTvName, activitySettingsTvPhone, ivMainSearch, jumpToWeChatPublicNumber,
          llVip, tvCall, viewSetting, widgetSettingItemIconStart, widgetSettingItemLabelContent,
          widgetSettingItemLine);
    }
    // getResourceName gives the full package:type/entry name of the id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
