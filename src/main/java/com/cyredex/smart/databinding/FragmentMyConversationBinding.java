/*
 * Gives typed access to the recorder button, the chat library's RongExtension input bar and the
 * message-list view of the fragment_my_conversation layout, under a RelativeLayout root. The
 * inflate overloads pass the inflated root to bind, which requires all three ids and then calls
 * the private constructor, otherwise it throws naming the first missing id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.chat.manager.AudioRecorderButton;

import io.rong.imkit.RongExtension;

public final class FragmentMyConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioRecorderButton idRecorderButton;

  @NonNull
  public final RongExtension rcExtension;

  /**
   * The message list is typed as a plain View, so callers need a cast to use it as anything more
   * specific.
   */
  @NonNull
  public final View rcLayoutMsgList;

  private FragmentMyConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioRecorderButton idRecorderButton, @NonNull RongExtension rcExtension,
      @NonNull View rcLayoutMsgList) {
    this.rootView = rootView;
    this.idRecorderButton = idRecorderButton;
    this.rcExtension = rcExtension;
    this.rcLayoutMsgList = rcLayoutMsgList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a ViewGroup for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the RelativeLayout root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_conversation, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a missing rc_extension, for instance, leaves
      // R.id.rc_extension in id for the exception message.
      id = R.id.id_recorder_button;
      AudioRecorderButton idRecorderButton = rootView.findViewById(id);
      if (idRecorderButton == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_layout_msg_list;
      View rcLayoutMsgList = rootView.findViewById(id);
      if (rcLayoutMsgList == null) {
        break missingId;
      }

      // This line is reached only when all three views exist. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentMyConversationBinding((RelativeLayout) rootView, idRecorderButton,
          rcExtension, rcLayoutMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
