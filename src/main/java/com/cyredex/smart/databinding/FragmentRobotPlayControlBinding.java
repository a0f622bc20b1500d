/*
 * Binds fragment_robot_play_control: a ConstraintLayout root with ImageButtons, ImageViews, a
 * TextView and two included layouts. inflate builds the tree and passes it to bind, which resolves
 * ten IDs in order. For each include, bind finds its root view by ID and hands it to that layout's
 * own binding class, so the returned holder exposes nested bindings instead of raw views. A
 * missing child stops binding with a NullPointerException.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentRobotPlayControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included layout found under fragment_not_support. Views
   * inside that include are reached through this object's own fields, not through this class.
   */
  @NonNull
  public final ViewNotSupportPushMusicBinding fragmentNotSupport;

  @NonNull
  public final ImageView fragmentRobotPlayControlBtnList;

  @NonNull
  public final ImageButton fragmentRobotPlayControlBtnListNext;

  @NonNull
  public final ImageButton fragmentRobotPlayControlBtnListPrev;

  @NonNull
  public final ImageButton fragmentRobotPlayControlBtnPlay;

  @NonNull
  public final ImageButton fragmentRobotPlayControlBtnVoiceAdd;

  @NonNull
  public final ImageButton fragmentRobotPlayControlBtnVoiceLow;

  @NonNull
  public final ImageView fragmentRobotPlayControlImageAlbumCover;

  @NonNull
  public final TextView fragmentRobotPlayControlTitle;

  /**
   * This is a nested binding for the view found under fragment_unbind, built by
   * ViewUnbindingStateBinding.bind in the same way as fragmentNotSupport.
   */
  @NonNull
  public final ViewUnbindingStateBinding fragmentUnbind;

  private FragmentRobotPlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNotSupportPushMusicBinding fragmentNotSupport,
      @NonNull ImageView fragmentRobotPlayControlBtnList,
      @NonNull ImageButton fragmentRobotPlayControlBtnListNext,
      @NonNull ImageButton fragmentRobotPlayControlBtnListPrev,
      @NonNull ImageButton fragmentRobotPlayControlBtnPlay,
      @NonNull ImageButton fragmentRobotPlayControlBtnVoiceAdd,
      @NonNull ImageButton fragmentRobotPlayControlBtnVoiceLow,
      @NonNull ImageView fragmentRobotPlayControlImageAlbumCover,
      @NonNull TextView fragmentRobotPlayControlTitle,
      @NonNull ViewUnbindingStateBinding fragmentUnbind) {
    this.rootView = rootView;
    this.fragmentNotSupport = fragmentNotSupport;
    this.fragmentRobotPlayControlBtnList = fragmentRobotPlayControlBtnList;
    this.fragmentRobotPlayControlBtnListNext = fragmentRobotPlayControlBtnListNext;
    this.fragmentRobotPlayControlBtnListPrev = fragmentRobotPlayControlBtnListPrev;
    this.fragmentRobotPlayControlBtnPlay = fragmentRobotPlayControlBtnPlay;
    this.fragmentRobotPlayControlBtnVoiceAdd = fragmentRobotPlayControlBtnVoiceAdd;
    this.fragmentRobotPlayControlBtnVoiceLow = fragmentRobotPlayControlBtnVoiceLow;
    this.fragmentRobotPlayControlImageAlbumCover = fragmentRobotPlayControlImageAlbumCover;
    this.fragmentRobotPlayControlTitle = fragmentRobotPlayControlTitle;
    this.fragmentUnbind = fragmentUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRobotPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_robot_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRobotPlayControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. The checks run in declaration order, from fragment_not_support through
    // fragment_unbind.
    missingId: {
      id = R.id.fragment_not_support;
      // The view is kept as a plain View with no cast. The nested bind two lines below decides how
      // to read it.
      View fragmentNotSupport = rootView.findViewById(id);
      if (fragmentNotSupport == null) {
        break missingId;
      }
      // Any exception from ViewNotSupportPushMusicBinding.bind propagates straight out of this
      // method, bypassing the missingId exit below. Because it runs right after the first lookup,
      // a problem inside this include surfaces before a later missing button would.
      ViewNotSupportPushMusicBinding binding_fragmentNotSupport = ViewNotSupportPushMusicBinding.bind(fragmentNotSupport);

      id = R.id.fragment_robot_play_control_btn_list;
      ImageView fragmentRobotPlayControlBtnList = (ImageView) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnList == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_btn_list_next;
      ImageButton fragmentRobotPlayControlBtnListNext = (ImageButton) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnListNext == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_btn_list_prev;
      ImageButton fragmentRobotPlayControlBtnListPrev = (ImageButton) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnListPrev == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_btn_play;
      ImageButton fragmentRobotPlayControlBtnPlay = (ImageButton) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnPlay == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_btn_voice_add;
      ImageButton fragmentRobotPlayControlBtnVoiceAdd = (ImageButton) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnVoiceAdd == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_btn_voice_low;
      ImageButton fragmentRobotPlayControlBtnVoiceLow = (ImageButton) rootView.findViewById(id);
      if (fragmentRobotPlayControlBtnVoiceLow == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_image_album_cover;
      ImageView fragmentRobotPlayControlImageAlbumCover = (ImageView) rootView.findViewById(id);
      if (fragmentRobotPlayControlImageAlbumCover == null) {
        break missingId;
      }

      id = R.id.fragment_robot_play_control_title;
      TextView fragmentRobotPlayControlTitle = (TextView) rootView.findViewById(id);
      if (fragmentRobotPlayControlTitle == null) {
        break missingId;
      }

      id = R.id.fragment_unbind;
      // This follows the same include pattern as fragment_not_support: look up by ID, check for
      // null, then build the nested binding from the found view.
      View fragmentUnbind = rootView.findViewById(id);
      if (fragmentUnbind == null) {
        break missingId;
      }
      ViewUnbindingStateBinding binding_fragmentUnbind = ViewUnbindingStateBinding.bind(fragmentUnbind);

      // The root is cast to ConstraintLayout last, after all ten lookups and both nested binds. A
      // wrong root type therefore surfaces only when every child is present.
      return new FragmentRobotPlayControlBinding((ConstraintLayout) rootView,
          binding_fragmentNotSupport, fragmentRobotPlayControlBtnList,
          fragmentRobotPlayControlBtnListNext, fragmentRobotPlayControlBtnListPrev,
          fragmentRobotPlayControlBtnPlay, fragmentRobotPlayControlBtnVoiceAdd,
          fragmentRobotPlayControlBtnVoiceLow, fragmentRobotPlayControlImageAlbumCover,
          fragmentRobotPlayControlTitle, binding_fragmentUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the nine views before fragment_unbind are found but fragment_unbind is not,
    // id still holds R.id.fragment_unbind, so the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
