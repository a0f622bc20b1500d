/*
 * Lets the user pick one other member of a group and passes that member's user id to a confirm
 * listener. The title, group id and listener are set before display. initView then wires the
 * buttons and the list. It also loads the group's members other than the current user from the
 * local database on an io thread, and adds them to the adapter on the main thread. The
 * subscription is kept in a CompositeDisposable that onDestroyView disposes, so a late result is
 * not added after the view is gone.
 */
package com.cyredex.smart.view.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.GroupTransferAdminRvAdapter;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.GroupUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferAdminDialog extends BaseDialogFragment {

    TextView tvTitle;
    RecyclerView rvContent;
    TextView btnConfirm;
    TextView btnCancel;

    private String title;
    private String confirm;
    private String cancel;
    private long groupId;

    private GroupTransferAdminRvAdapter rvAdapter;
    private OnClickListener confirm_btnClickListener;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void initView() {
        tvTitle = rootView.findViewById(R.id.title);
        rvContent = rootView.findViewById(R.id.rv_family_transfer_admin);
        btnConfirm = rootView.findViewById(R.id.confirm_btn);
        // With no listener set, the confirm button does nothing, and it does not close the dialog
        // either.
        btnConfirm.setOnClickListener(view -> {
            if (confirm_btnClickListener == null) {
                return;
            }
            final int index = rvAdapter.getCheckedIndex();
            // A negative checked index means no row is selected yet. In that case a toast asks for
            // a choice and the dialog stays open.
            if (index < 0) {
                Toast.makeText(getContext(),
                        "请选择受让管理员的家庭成员", Toast.LENGTH_SHORT).show();
                return;
            }
            confirm_btnClickListener.onClick(rvAdapter.getItem(index).getUserId());
            dismiss();
        });
        btnCancel = rootView.findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(view -> dismiss());

        rvAdapter = new GroupTransferAdminRvAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setOldIndex is called before the new position is set. Both the newly checked row
                // and the row from getOldIndex are then refreshed with the "check" payload,
                // instead of rebinding the whole list.
                rvAdapter.setOldIndex();
                rvAdapter.setCheckedIndex(position);
                adapter.notifyItemChanged(rvAdapter.getCheckedIndex(), "check");
                adapter.notifyItemChanged(rvAdapter.getOldIndex(), "check");
            }
        });

        // The title is applied once here, so setTitle after this point does not change the view.
        tvTitle.setText(title);


        //获取除自己以外的群组家庭成员列表
        compositeDisposable = new CompositeDisposable();
        // groupId must be set before initView runs, because it is read only here, together with
        // the stored current user id.
        compositeDisposable.add(DbManager.getInstance().getGroupUserDao()
                .getOtherGroupUsersByUserId(groupId, SpExUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GroupUser>>() {
                    @Override
                    public void accept(List<GroupUser> familyMembers) throws Exception {
                        rvAdapter.addData(familyMembers);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // This is null when initView has not run.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setConfirm_btnClickListener(OnClickListener confirm_btnClickListener) {
        this.confirm_btnClickListener = confirm_btnClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_family_transfer_admin;
    }

    /**
     * 监听
     */
    public interface OnClickListener {
        void onClick(long userId);
    }
}
