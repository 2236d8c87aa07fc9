/*
 * Binds songs to rows of a music selection list and highlights the song currently playing. The
 * caller marks the playing row with inThePlay, which stores its adapter position and rebinds every
 * row. convert then compares each row's position with that stored value. Only the delete icon is
 * registered as a child click.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomLiveMusicManager;

public class MusicSelectAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {
    private final Context mContext;
    /**
     * Adapter position of the playing song, or -1 when nothing is playing, in which case no row is
     * highlighted.
     */
    private int startPosition = -1;

    public MusicSelectAdapter(Context mContext) {
        super(R.layout.dialog_music_recycler_item, null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MusicEntity item) {
        TextView tvMusicAuthor = baseViewHolder.getView(R.id.tv_music_author);
        TextView tvMusicName = baseViewHolder.getView(R.id.tv_music_name);
        TextView tvMusicTime = baseViewHolder.getView(R.id.tv_music_time);
        TextView tvMusicUploadUserName = baseViewHolder.getView(R.id.tv_music_upload_username);
        ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete);
        // A blank title or artist clears the field explicitly, so recycled rows don't keep old
        // text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvMusicName.setText(item.getTitle().trim());
        } else {
            tvMusicName.setText("");
        }
        if (!TextUtils.isEmpty(item.getArtist())) {
            tvMusicAuthor.setText(item.getArtist().trim());
        } else {
            tvMusicAuthor.setText("");
        }
        int position = baseViewHolder.getAdapterPosition();
        // The displayed index is 1-based, so adapter position 0 shows "1".
        baseViewHolder.setText(R.id.tvPosition, "" + (position + 1));

        // The playing row is bold and accented and hides its delete icon, so the current song
        // can't be removed from its own row.
        if (startPosition == position) {
            tvMusicName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMusicName.setTextColor(mContext.getResources().getColor(R.color.color_FF5262));
            ivDelete.setVisibility(View.GONE);
        } else {
            tvMusicName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMusicName.setTextColor(mContext.getResources().getColor(R.color.white));
            ivDelete.setVisibility(View.VISIBLE);
        }

        tvMusicTime.setText(RoomLiveMusicManager.getInstance().timeParse(item.getDuration()));
        if (item.isOnlineMusic()) {
            // Only online songs show an uploader line; local songs leave it empty.
            tvMusicUploadUserName.setText("上传者：" + item.getUploadNickName());
        } else {
            tvMusicUploadUserName.setText("");
        }

        baseViewHolder.addOnClickListener(R.id.iv_delete);
    }


    public void inThePlay(int position) {
        startPosition = position;
        // A full refresh is used so that both the previously playing row and the new one are
        // rebound.
        notifyDataSetChanged();
    }
}
