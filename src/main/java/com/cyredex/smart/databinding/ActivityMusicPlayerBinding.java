/*
 * Gives typed access to the two required views of the activity_music_player layout, a FrameLayout
 * content area and a SmartTabLayout, under a LinearLayout root. The inflate methods build the view
 * tree and hand it to bind. bind finds both views by id and wraps them with the root, or throws
 * with the resource name of the first id it could not find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.tab.SmartTabLayout;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout playVpContent;

  @NonNull
  public final SmartTabLayout slidingTabs;

  private ActivityMusicPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout playVpContent, @NonNull SmartTabLayout slidingTabs) {
    this.rootView = rootView;
    this.playVpContent = playVpContent;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // play_vp_content is checked before sliding_tabs, so if both are absent the message names
      // play_vp_content.
      id = R.id.play_vp_content;
      FrameLayout playVpContent = rootView.findViewById(id);
      if (playVpContent == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      SmartTabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, even after
      // both lookups have succeeded.
      return new ActivityMusicPlayerBinding((LinearLayout) rootView, playVpContent, slidingTabs);
    }
    // The id left from the failed lookup is mapped back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
