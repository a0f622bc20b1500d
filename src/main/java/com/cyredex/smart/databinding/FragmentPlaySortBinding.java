/*
 * Binds fragment_play_sort: a LinearLayout root holding a SmartTabLayout, two TextViews and a
 * ViewPager. inflate creates the tree and passes it to bind, which resolves the four children in
 * order and builds the holder. bind can also be used alone on a tree inflated elsewhere, as long
 * as its root is a LinearLayout.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.tab.SmartTabLayout;

public final class FragmentPlaySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout playTlTitle;

  @NonNull
  public final TextView playTvCategory;

  @NonNull
  public final TextView playTvCount;

  @NonNull
  public final ViewPager playVpContent;

  private FragmentPlaySortBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout playTlTitle, @NonNull TextView playTvCategory,
      @NonNull TextView playTvCount, @NonNull ViewPager playVpContent) {
    this.rootView = rootView;
    this.playTlTitle = playTlTitle;
    this.playTvCategory = playTvCategory;
    this.playTvCount = playTvCount;
    this.playVpContent = playVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_play_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaySortBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if play_tl_title is found but play_tv_category is not, the
    // message names play_tv_category.
    missingId: {
      id = R.id.play_tl_title;
      SmartTabLayout playTlTitle = (SmartTabLayout) rootView.findViewById(id);
      if (playTlTitle == null) {
        break missingId;
      }

      id = R.id.play_tv_category;
      TextView playTvCategory = (TextView) rootView.findViewById(id);
      if (playTvCategory == null) {
        break missingId;
      }

      id = R.id.play_tv_count;
      TextView playTvCount = (TextView) rootView.findViewById(id);
      if (playTvCount == null) {
        break missingId;
      }

      id = R.id.play_vp_content;
      ViewPager playVpContent = (ViewPager) rootView.findViewById(id);
      if (playVpContent == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new FragmentPlaySortBinding((LinearLayout) rootView, playTlTitle, playTvCategory,
          playTvCount, playVpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
