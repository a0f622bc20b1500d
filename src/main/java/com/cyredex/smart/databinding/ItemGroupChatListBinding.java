/*
 * Binds a group-chat list row: a ConstraintLayout root with four image views, one of them a
 * QMUIRadiusImageView, and a name TextView. inflate creates the tree and passes it to bind, which
 * looks up the five children by id in declaration order and calls the private constructor only
 * when all are present. A missing view makes bind throw a NullPointerException whose message is
 * the resource name of that view's id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemGroupChatListBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final ImageView ivChatIcon;

  /**
   * The view with this id must be a QMUIRadiusImageView: findViewById's generic result is assigned
   * to this type in bind, and a view of another class throws ClassCastException at that
   * assignment.
   */
  @NonNull

  public final QMUIRadiusImageView ivGroupChatAvatar;

  @NonNull

  public final ImageView ivGroupChatCamera;

  @NonNull

  public final ImageView ivNewMsgNotRead;

  @NonNull

  public final TextView tvGroupChatName;

  private ItemGroupChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChatIcon,
      @NonNull QMUIRadiusImageView ivGroupChatAvatar, @NonNull ImageView ivGroupChatCamera,
      @NonNull ImageView ivNewMsgNotRead, @NonNull TextView tvGroupChatName) {
    this.rootView = rootView;
    this.ivChatIcon = ivChatIcon;
    this.ivGroupChatAvatar = ivGroupChatAvatar;
    this.ivGroupChatCamera = ivGroupChatCamera;
    this.ivNewMsgNotRead = ivNewMsgNotRead;
    this.tvGroupChatName = tvGroupChatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatListBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the error path with id still set to that
    // lookup's id; e.g. a missing iv_new_msg_not_read leaves id at that value and skips the
    // tv_group_chat_name lookup.
    int id;
    missingId: {
      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_avatar;
      QMUIRadiusImageView ivGroupChatAvatar = rootView.findViewById(id);
      if (ivGroupChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_camera;
      ImageView ivGroupChatCamera = rootView.findViewById(id);
      if (ivGroupChatCamera == null) {
        break missingId;
      }

      id = R.id.iv_new_msg_not_read;
      ImageView ivNewMsgNotRead = rootView.findViewById(id);
      if (ivNewMsgNotRead == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_name;
      TextView tvGroupChatName = rootView.findViewById(id);
      if (tvGroupChatName == null) {
        break missingId;
      }

      return new ItemGroupChatListBinding((ConstraintLayout) rootView, ivChatIcon, ivGroupChatAvatar,
          ivGroupChatCamera, ivNewMsgNotRead, tvGroupChatName);
    }
    // getResourceName renders the numeric id as a package:type/entry string, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
