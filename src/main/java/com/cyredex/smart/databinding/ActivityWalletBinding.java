/*
 * Binds the activity_wallet layout's eleven required children: buttons, an input field, three
 * labels, a card, a top view, a record list, a LoadingView and a SmartRefreshLayout. inflate
 * produces the view tree, and bind resolves each child against it in declaration order. bind
 * returns a holder only when every ID is found; otherwise it throws with the name of the first
 * absent one. The holder's fields are final and public, so callers read them directly after
 * binding.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.recycler.SmartRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actWalletBtnCommit;

  @NonNull
  public final ImageButton actWalletBtnQr;

  @NonNull
  public final CardView actWalletCardView;

  @NonNull
  public final EditText actWalletEttInput;

  @NonNull
  public final TextView actWalletLabelExchange;

  @NonNull
  public final TextView actWalletLabelRecord;

  @NonNull
  public final TextView actWalletLabelTotal;

  @NonNull
  public final SmartRecyclerView actWalletListRecord;

  @NonNull
  public final View actWalletTopView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor is private and bind is its only caller, so every field reaches callers
   * non-null.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Button actWalletBtnCommit,
      @NonNull ImageButton actWalletBtnQr, @NonNull CardView actWalletCardView,
      @NonNull EditText actWalletEttInput, @NonNull TextView actWalletLabelExchange,
      @NonNull TextView actWalletLabelRecord, @NonNull TextView actWalletLabelTotal,
      @NonNull SmartRecyclerView actWalletListRecord, @NonNull View actWalletTopView,
      @NonNull LoadingView emptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actWalletBtnCommit = actWalletBtnCommit;
    this.actWalletBtnQr = actWalletBtnQr;
    this.actWalletCardView = actWalletCardView;
    this.actWalletEttInput = actWalletEttInput;
    this.actWalletLabelExchange = actWalletLabelExchange;
    this.actWalletLabelRecord = actWalletLabelRecord;
    this.actWalletLabelTotal = actWalletLabelTotal;
    this.actWalletListRecord = actWalletListRecord;
    this.actWalletTopView = actWalletTopView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given layout parameters from a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead.
    // A null parent with attachToParent true therefore fails with NullPointerException there.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.act_wallet_btn_commit;
      Button actWalletBtnCommit = rootView.findViewById(id);
      if (actWalletBtnCommit == null) {
        break missingId;
      }

      id = R.id.act_wallet_btn_qr;
      ImageButton actWalletBtnQr = rootView.findViewById(id);
      if (actWalletBtnQr == null) {
        break missingId;
      }

      // The resource names here mix snake_case and camelCase (act_wallet_cardView, refreshLayout).
      // Lookups use the R constants exactly as declared, so renaming an ID in the layout requires
      // the matching constant here.
      id = R.id.act_wallet_cardView;
      CardView actWalletCardView = rootView.findViewById(id);
      if (actWalletCardView == null) {
        break missingId;
      }

      id = R.id.act_wallet_ett_input;
      EditText actWalletEttInput = rootView.findViewById(id);
      if (actWalletEttInput == null) {
        break missingId;
      }

      id = R.id.act_wallet_label_exchange;
      TextView actWalletLabelExchange = rootView.findViewById(id);
      if (actWalletLabelExchange == null) {
        break missingId;
      }

      id = R.id.act_wallet_label_record;
      TextView actWalletLabelRecord = rootView.findViewById(id);
      if (actWalletLabelRecord == null) {
        break missingId;
      }

      id = R.id.act_wallet_label_total;
      TextView actWalletLabelTotal = rootView.findViewById(id);
      if (actWalletLabelTotal == null) {
        break missingId;
      }

      id = R.id.act_wallet_list_record;
      // The cast to SmartRecyclerView happens at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of breaking to the missing-ID report.
      SmartRecyclerView actWalletListRecord = rootView.findViewById(id);
      if (actWalletListRecord == null) {
        break missingId;
      }

      id = R.id.act_wallet_top_view;
      // Typed as plain View, so an element of any class with this ID satisfies the lookup.
      View actWalletTopView = rootView.findViewById(id);
      if (actWalletTopView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the root cast requires a LinearLayout at the
      // layout's top.
      return new ActivityWalletBinding((LinearLayout) rootView, actWalletBtnCommit, actWalletBtnQr,
          actWalletCardView, actWalletEttInput, actWalletLabelExchange, actWalletLabelRecord,
          actWalletLabelTotal, actWalletListRecord, actWalletTopView, emptyView, refreshLayout);
    }
    // If both empty_view and refreshLayout are absent, id holds R.id.empty_view here, since the
    // block stops at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
