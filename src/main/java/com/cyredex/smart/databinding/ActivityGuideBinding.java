/*
 * Gives typed access to a guide screen layout with a RelativeLayout root and four required
 * children: a ViewPager, an indicator widget from the imported viewpagerindicator library, a
 * LinearLayout and a TextView. inflate builds the tree and hands it to bind. bind resolves the
 * four IDs in order and throws a NullPointerException naming the first one that is missing.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager guideViewPager;

  @NonNull
  public final LinearLayout guideViewStart;

  /**
   * This binding makes no connection between the indicator and guideViewPager; each is only looked
   * up.
   */
  @NonNull
  public final ViewPagerIndicator indicatorCircleLine;

  @NonNull
  public final TextView tvEditBabyAgeSelet;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager guideViewPager, @NonNull LinearLayout guideViewStart,
      @NonNull ViewPagerIndicator indicatorCircleLine, @NonNull TextView tvEditBabyAgeSelet) {
    this.rootView = rootView;
    this.guideViewPager = guideViewPager;
    this.guideViewStart = guideViewStart;
    this.indicatorCircleLine = indicatorCircleLine;
    this.tvEditBabyAgeSelet = tvEditBabyAgeSelet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind needs, and leaves attaching to the check
    // below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if guide_view_start is missing, id stays at R.id.guide_view_start, the two
    // later lookups are skipped, and the message names guide_view_start.
    missingId: {
      id = R.id.guide_view_pager;
      ViewPager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.guide_view_start;
      LinearLayout guideViewStart = rootView.findViewById(id);
      if (guideViewStart == null) {
        break missingId;
      }

      id = R.id.indicator_circle_line;
      ViewPagerIndicator indicatorCircleLine = rootView.findViewById(id);
      if (indicatorCircleLine == null) {
        break missingId;
      }

      id = R.id.tv_edit_baby_age_selet;
      TextView tvEditBabyAgeSelet = rootView.findViewById(id);
      if (tvEditBabyAgeSelet == null) {
        break missingId;
      }

      // All four were found. The RelativeLayout cast throws ClassCastException for any other root
      // type.
      return new ActivityGuideBinding((RelativeLayout) rootView, guideViewPager, guideViewStart,
          indicatorCircleLine, tvEditBabyAgeSelet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
