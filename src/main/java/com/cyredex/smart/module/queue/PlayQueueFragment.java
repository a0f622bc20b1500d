/*
 * Shows the player's current queue as a bottom-anchored dialog half the screen tall. The adapter
 * keeps no copy of the data: every count and bind reads the LocalPlayer singleton's PlayList, so
 * notifyDataSetChanged is enough to refresh. The fragment registers as a play event listener when
 * its view is built and unregisters when the view is destroyed. In between, track and status
 * changes redraw the rows so the playing highlight follows playback. Tapping a row plays it, and
 * the delete icon removes it while keeping the playing index consistent. The clear buttons ask for
 * confirmation, then empty the list, release the player and finish the host activity.
 */
package com.cyredex.smart.module.queue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.player.PlayList;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.DividerItemDecoration;
import com.cyredex.smart.view.widget.CustomDialog;

public class PlayQueueFragment extends AttachDialogFragment implements OnPlayEventListener {

    private static final String TAG = "RobotPlayListFragment";

    RecyclerView recyclerView;

    TextView playlistPlayMode;

    RelativeLayout viewClose;

    private PlaylistAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set before the dialog is created, which is why it happens in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    public static PlayQueueFragment getNetInstance() {
        return new PlayQueueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Gravity anchors the window to the bottom edge; the transparent background lets the
        // layout's own drawing show instead of the default dialog frame.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.fragment_queue, container);
        recyclerView = view.findViewById(R.id.play_list);
        playlistPlayMode = view.findViewById(R.id.playlist_playMode);
        // The mode label is filled once, from the player's mode at the moment the view is built.
        playlistPlayMode.setText(LocalPlayer.getInstance().getPlayMode().desc);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);

        // Paired with removePlayEventListener in onDestroyView so the player does not keep calling
        // a fragment whose views are gone.
        LocalPlayer.getInstance().addPlayEventListener(this);

        loadData();

        viewClose = view.findViewById(R.id.view_close);

        view.findViewById(R.id.view_close).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.playlist_clear_all).setOnClickListener(v -> showWarnDialog());
        view.findViewById(R.id.tv_playlist_clear_all).setOnClickListener(v -> showWarnDialog());
        return view;
    }

    private void loadData() {
        // The adapter reads the shared PlayList directly, so no data is handed to it here.
        adapter = new PlaylistAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Truncated to whole pixels, e.g. a 1920-pixel-high display gives a 960-pixel dialog; set
        // in onStart, once the dialog's window is in place.
        int dialogHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.5);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        // Full refresh moves the highlight from the old track's row to the new one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // Status changes also redraw, since the highlight depends on whether the player is playing
        // the row's track.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onMusicPlayError(Music music, int errorCode, String errorMsg) {
    }

    @Override
    public void onBufferingUpdate(final int percent) {
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {

    }

    /**
     * 从播放列表移除
     */
    private void remove(int position) {
        // Keeps the playing index pointing at the same track after a removal, or picks a neighbour
        // when the playing track itself is removed.
        LocalPlayer playerManager = LocalPlayer.getInstance();
        PlayList playlist = playerManager.getPlayList();
        // Read before removing, because removal shifts every later index down by one.
        int playPosition = playlist.getPlayingPosition();
        playlist.remove(position);
        if (playlist.isEmpty()) {
            // Removing the last entry leaves nothing to play, so the player is released.
            playerManager.release();
        } else if (position < playPosition) {
            // Example: playing index 3, remove index 1; the track moves to index 2, so the index
            // becomes 2 and playback is untouched. Removals after the playing index need no
            // change.
            playlist.setPlayingPosition(--playPosition);
        } else if (position == playPosition) {
            LocalPlayer.Status status = playerManager.getStatus();
            // Example: list of 4 playing index 3, remove 3; size becomes 3, so 3 is clamped to 2,
            // the new last entry; otherwise the track now at the same index plays.
            playerManager.play(position > playlist.size() - 1 ? playlist.size() - 1 : position);
            // play always starts playback, so a queue that was not playing before the removal is
            // paused again.
            if (status != LocalPlayer.Status.Playing) {
                playerManager.pause();
            }
        }
    }

    /**
     * Holds no list of its own; every count and bind reads LocalPlayer's current PlayList.
     */
    class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_playqueue_item, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            LocalPlayer playerManager = LocalPlayer.getInstance();
            PlayList playlist = playerManager.getPlayList();
            // Guards the get below against a list emptied after the count was taken.
            if (playlist.isEmpty()) {
                Log.e(TAG, "onBindViewHolder play list is null");
                return;
            }
            final Music music = playlist.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.songTime.setText(music.duration());

            itemViewHolder.songPlayCount.setText(CommonUtils.getFormatNum(music.getPlayCount()));
            itemViewHolder.songTitle.setText(String.valueOf(music.getName()));

            // The track the player reports as playing gets the accent colour; all others get the
            // normal list colour.
            if (playerManager.isPlaying(music)) {
                itemViewHolder.songTitle.setTextColor(getResources().getColor(R.color.color_F2792C));
            } else {
                itemViewHolder.songTitle.setTextColor(getResources().getColor(R.color.listTextNormal));
            }
            // Plays by index into the same shared PlayList this row was bound from.
            holder.itemView.setOnClickListener(v -> playerManager.play(position));

            itemViewHolder.songDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                    // A full refresh is needed because the count shrinks and the highlighted row
                    // may change.
                    PlaylistAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return LocalPlayer.getInstance().getPlayList().size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView songTitle, songPlayCount, songTime;
            LinearLayout musicInfo;
            ImageView songDelete;

            public ItemViewHolder(View view) {
                super(view);
                songTitle = view.findViewById(R.id.song_title);
                songPlayCount = view.findViewById(R.id.song_play_time);
                songTime = view.findViewById(R.id.song_time);
                musicInfo = view.findViewById(R.id.music_info);
                songDelete = view.findViewById(R.id.song_delete);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalPlayer.getInstance().removePlayEventListener(this);
    }

    /**
     * Shared by both buttons of the confirmation dialog; which tells the cancel button from the
     * confirm button.
     */
    private DialogInterface.OnClickListener clearButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    ToastUtils.showToast("已清空");
                    LocalPlayer instance = LocalPlayer.getInstance();
                    // Empties the list, releases the player, then finishes the host activity
                    // rather than only closing this dialog.
                    instance.getPlayList().reload(null);
                    instance.release();
                    getActivity().finish();
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Both buttons use clearButtonListener, which acts only on the confirm button and merely
     * closes the dialog on cancel.
     */
    private void showWarnDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("清空当前播放列表?");
        builder.setPositiveButton("清空", clearButtonListener);
        builder.setNegativeButton("取消", clearButtonListener);
        builder.create().show();
    }

}
