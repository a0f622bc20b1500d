/*
 * Holds typed references to the views of the adapter_college_list layout, so callers read them as
 * fields instead of repeating lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order. bind either builds the instance or throws, naming the
 * first id it could not find. All references are final and set once in the private constructor, so
 * bind and inflate are the only ways to get an instance.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterCollegeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  private AdapterCollegeListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imgContent, @NonNull TextView tvContent, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc, @NonNull TextView tvTemp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCollegeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root itself is returned and handed to
    // bind; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_college_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollegeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the null check, so a break leaves id holding the missing
    // view's id; e.g. if tv_num is absent, id is R.id.tv_num and tv_price through tv_title are
    // never searched.
    missingId: {
      id = R.id.img_content;
      QMUIRadiusImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails here with ClassCastException, but
      // only after all seven lookups succeed.
      return new AdapterCollegeListBinding((RelativeLayout) rootView, imgContent, tvContent, tvNum,
          tvPrice, tvPriceDesc, tvTemp, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
