/*
 * Binds the layout_vip_head layout, the VIP header with avatar, badge, name, date, invite texts, a
 * divider and two ConstraintLayout Group objects. inflate() builds the tree and passes its root to
 * bind(). bind() looks up all eleven children in a fixed order and fails on the first one missing.
 * Only after every lookup succeeds does it cast the root to ConstraintLayout and build the
 * binding. The two Group fields let callers act on sets of views together, though which views each
 * one covers is set in the layout and not here.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * vip头部信息
 */
public final class LayoutVipHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under divide_member_privileges satisfies bind().
     */
    @NonNull
    public final View divideMemberPrivileges;

    @NonNull
    public final QMUIRadiusImageView ivHead;

    @NonNull
    public final ImageView ivVipSign;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInvit;

    @NonNull
    public final TextView tvInvitCard;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVipDesc;

    @NonNull
    public final TextView tvVipName;

    /**
     * Group is a ConstraintLayout helper; changes made to it, such as visibility, apply to the
     * views it references in the layout.
     */
    @NonNull
    public final Group vipGroup;

    @NonNull
    public final Group vipMemberPrivileges;

    private LayoutVipHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divideMemberPrivileges, @NonNull QMUIRadiusImageView ivHead,
            @NonNull ImageView ivVipSign, @NonNull TextView tvDate, @NonNull TextView tvInvit,
            @NonNull TextView tvInvitCard, @NonNull TextView tvName, @NonNull TextView tvVipDesc,
            @NonNull TextView tvVipName, @NonNull Group vipGroup,
            @NonNull Group vipMemberPrivileges) {
        this.rootView = rootView;
        this.divideMemberPrivileges = divideMemberPrivileges;
        this.ivHead = ivHead;
        this.ivVipSign = ivVipSign;
        this.tvDate = tvDate;
        this.tvInvit = tvInvit;
        this.tvInvitCard = tvInvitCard;
        this.tvName = tvName;
        this.tvVipDesc = tvVipDesc;
        this.tvVipName = tvVipName;
        this.vipGroup = vipGroup;
        this.vipMemberPrivileges = vipMemberPrivileges;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching happens below when
        // asked for. A null parent with attachToParent true throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.layout_vip_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipHeadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The eleven lookups each assign id before searching. A break on any null result leaves id
        // naming that view and skips the rest.
        missingId: {
            id = R.id.divide_member_privileges;
            View divideMemberPrivileges = rootView.findViewById(R.id.divide_member_privileges);
            if (divideMemberPrivileges == null) {
                break missingId;
            }

            id = R.id.iv_head;
            QMUIRadiusImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_vip_sign;
            ImageView ivVipSign = rootView.findViewById(R.id.iv_vip_sign);
            if (ivVipSign == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_invit;
            TextView tvInvit = rootView.findViewById(R.id.tv_invit);
            if (tvInvit == null) {
                break missingId;
            }

            id = R.id.tv_invit_card;
            TextView tvInvitCard = rootView.findViewById(R.id.tv_invit_card);
            if (tvInvitCard == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc;
            TextView tvVipDesc = rootView.findViewById(R.id.tv_vip_desc);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_name;
            TextView tvVipName = rootView.findViewById(R.id.tv_vip_name);
            if (tvVipName == null) {
                break missingId;
            }

            // Each Group is found with findViewById like any other view and must be present. If it
            // is missing, bind fails the same way as for a missing text view.
            id = R.id.vip_group;
            Group vipGroup = rootView.findViewById(R.id.vip_group);
            if (vipGroup == null) {
                break missingId;
            }

            id = R.id.vip_member_privileges;
            Group vipMemberPrivileges = rootView.findViewById(R.id.vip_member_privileges);
            if (vipMemberPrivileges == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after every child is found; a root of
            // another type fails with ClassCastException.
            return new LayoutVipHeadBinding((ConstraintLayout) rootView, divideMemberPrivileges,
                    ivHead, ivVipSign, tvDate, tvInvit, tvInvitCard, tvName, tvVipDesc, tvVipName,
                    vipGroup, vipMemberPrivileges);
        }
        // The message names only the first missing id. For example, if both vip_group and tv_name
        // are absent, tv_name is checked first, so only tv_name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
