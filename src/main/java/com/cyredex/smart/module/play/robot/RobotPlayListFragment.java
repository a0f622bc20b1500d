/*
 * Shows the robot's play list in a half-screen bottom dialog, where the user can play, delete or
 * clear its tracks. The adapter is always filled from RobotPlayer's shared play list. loadData
 * fetches the list from the server, reloads it into RobotPlayer, and then showList copies it into
 * the adapter. Deletes go to the server and, on success, run loadData again. The fragment
 * registers as a RobotPlayer listener in onCreateView and unregisters in onDestroyView, where it
 * also clears pending requests and nulls the binding.
 */
package com.cyredex.smart.module.play.robot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentRobotPlayListBinding;
import com.cyredex.smart.module.queue.AttachDialogFragment;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog listing the robot's play list (list 6 of the current device). The tracks are
 * loaded from the backend into RobotPlayer's play list, and again when the robot reports the list
 * changed (cmd 502). A tap plays the track on the robot.
 */
public class RobotPlayListFragment extends AttachDialogFragment implements RobotPlayer.OnRobotPlayEventListener {

    /**
     * The robot's play list, as in the add-to-robot calls.
     */
    private static final long ROBOT_LIST_ID = 6L;

    /**
     * Set in onCreateView and nulled in onDestroyView; showList and onRobotMusicChanged check it
     * before touching views.
     */
    private FragmentRobotPlayListBinding viewBinding;

    /**
     * Holds a copy of RobotPlayer's list as of the last showList, so a tapped adapter position can
     * be passed straight to RobotPlayer.play.
     */
    private PlayAdapter2 adapter;

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new requests
     * if the view is created again.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static RobotPlayListFragment getNetInstance() {
        return new RobotPlayListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here, and its title has to be dropped before its content view
        // is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(params);
        // A transparent window background, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        viewBinding = FragmentRobotPlayListBinding.inflate(inflater, container, false);
        adapter = new PlayAdapter2(R.layout.adapter_robot_play_list);
        viewBinding.fragmentRobotPlayControlList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.fragmentRobotPlayControlList.setAdapter(adapter);
        // One listener serves every row; the id of the tapped child view picks the action: the row
        // root plays, the delete icon deletes, and the album icon opens the album.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Music music = adapter.getItem(position);
            // A position with no item ends the tap without doing anything.
            if (music == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.adapter_robot_play_list_root) {
                RobotPlayer.getInstance().play(position);
                // Marks the tapped row at once, without waiting for the robot to report the track
                // change.
                adapter.setMusic(position);
            } else if (id == R.id.iv_delete) {
                // A single track goes through the same delete as clearing; the row disappears only
                // after the server agrees and the list is reloaded.
                delete(Collections.singletonList(music));
            } else if (id == R.id.iv_album_detail) {
                Navigator.navigateToPlayList(mContext, music.getAlbumId());
                // The dialog closes because the album page opens over the current screen.
                dismiss();
            }
        });

        viewBinding.fragmentRobotPlayControlListBtnCloseList.setOnClickListener(v -> dismiss());
        // Both the clean button and the clear-all view open the same confirmation.
        viewBinding.fragmentRobotPlayControlListBtnClean.setOnClickListener(v -> showClearDialog());
        viewBinding.playlistClearAll.setOnClickListener(v -> showClearDialog());

        // Registers before the first fill, so a list refresh reported in between is not missed.
        // showList draws whatever RobotPlayer already holds, and loadData replaces it when the
        // server answers.
        RobotPlayer.getInstance().addRobotPlayEventListener(this);
        showList();
        loadData();
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Half the screen high, along the bottom edge.
        int dialogHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.5);
        // For example, a 2000 px high screen gives a 1000 px dialog, full width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Fetches the robot's list; failures keep what is shown.
     */
    private void loadData() {
        mCompositeDisposable.add(SmartApiHelper.getRobotPlayList(ROBOT_LIST_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // Order matters here: showList reads RobotPlayer's list, so it has to be
                        // reloaded first. A refused response goes to dealWithCode and leaves the
                        // shown list as it was.
                        RobotPlayer.getInstance().getPlayList().reload(resp.getData());
                        showList();
                    } else {
                        RobotPlayer.getInstance().dealWithCode(resp);
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.network_error))));
    }

    /**
     * Shows RobotPlayer's play list and marks the robot's current track.
     */
    private void showList() {
        if (viewBinding == null) {
            return;
        }
        // A new ArrayList, because the adapter keeps the list it is given and the player's list is
        // unmodifiable.
        List<Music> musics = new ArrayList<>(RobotPlayer.getInstance().getPlayList().unmodifiableMusicList());
        adapter.setNewData(musics);
        // The label counts the rows just set, e.g. 12 tracks put 12 in the brackets.
        viewBinding.fragmentRobotPlayControlListTotal.setText("播放列表(" + musics.size() + "首)");
        markCurrent();
    }

    /**
     * Marks the first row the player reports as current. If no row matches, setMusic is not called
     * and the previous mark stays.
     */
    private void markCurrent() {
        RobotPlayer player = RobotPlayer.getInstance();
        List<Music> musics = adapter.getData();
        for (int i = 0; i < musics.size(); i++) {
            if (player.isCurrentMusic(musics.get(i))) {
                adapter.setMusic(i);
                return;
            }
        }
    }

    /**
     * Deletes on the server and then reloads the whole list instead of removing rows locally, so
     * the adapter and RobotPlayer stay in step.
     */
    private void delete(List<Music> musics) {
        mCompositeDisposable.add(SmartApiHelper.deleteRobotMusics(ROBOT_LIST_ID, musics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        loadData();
                    } else {
                        RobotPlayer.getInstance().dealWithCode(resp);
                    }
                }, throwable -> ToastUtils.showToast(getString(R.string.network_error))));
    }

    private void showClearDialog() {
        // With no rows there is nothing to clear, so no dialog opens.
        if (adapter.getData().isEmpty()) {
            return;
        }
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Sends a copy of every row through the same delete path as a single track.
                delete(new ArrayList<>(adapter.getData()));
            }
            // Both buttons share this listener, so the dialog closes whichever one was pressed.
            dialog.dismiss();
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("清空机器人播放列表?");
        builder.setPositiveButton("清空", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }

    @Override
    public void onRobotMusicChanged(PlayListEvent playListEvent, Music music) {
        if (viewBinding != null) {
            // Only the highlight moves; the rows themselves are not reloaded.
            markCurrent();
        }
    }

    @Override
    public void onRobotPlayStatusChanged(RobotPlayer.Status status) {
    }

    @Override
    public void onRobotPlayListRefreshed() {
        // The robot reported a changed list, so it is fetched again from the server.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops robot events from reaching this fragment. Clearing drops
        // pending requests before the binding they would use is nulled.
        RobotPlayer.getInstance().removeRobotPlayEventListener(this);
        mCompositeDisposable.clear();
        viewBinding = null;
        super.onDestroyView();
    }
}
