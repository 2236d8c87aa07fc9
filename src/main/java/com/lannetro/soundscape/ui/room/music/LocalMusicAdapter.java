/*
 * Binds local songs to rows that show title, duration and artist, an add-to-list button, and an
 * upload control whose look follows the song's upload state. On a full bind, convert first reloads
 * the song's upload state, progress and added flag from RoomLiveMusicDBManager by URL, so stored
 * values override what the list holds. Upload updates come in through uploadMusicStateChange. It
 * copies the new state into the held entry and requests a payload bind, which redraws only the
 * upload views through setUploadState.
 */
package com.lannetro.soundscape.ui.room.music;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.view.CircleProgressView;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomLiveMusicManager;

import java.util.List;

public class LocalMusicAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {

    private final Context mContext;

    public LocalMusicAdapter(Context context) {
        super(R.layout.fragment_local_music_recycler_item, null);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list marks a partial update, such as the one posted by
        // uploadMusicStateChange, so only the upload views are redrawn and convert, with its
        // database lookup, is skipped.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MusicEntity music = getData().get(position);
            setUploadState(holder,music);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicEntity item) {
        // Runs before anything is drawn so the isAddMyList check and setUploadState below see the
        // stored values.
        getUploadStateFromDb(item);
        helper.setText(R.id.tv_music_name, item.getTitle().trim());
        // Produces "(duration)   artist" with three spaces, the duration formatted by timeParse
        // from getDuration.
        helper.setText(R.id.tv_music_author, "(" + RoomLiveMusicManager.getInstance().timeParse(item.getDuration()) + ")" + "   " + item.getArtist());
        ImageView ivAdd = helper.getView(R.id.iv_add_music);
        ImageView iv_upload_state = helper.getView(R.id.iv_upload_state);
        TextView tv_upload_state = helper.getView(R.id.tv_upload_state);
        CircleProgressView cpvUploadMusic = helper.getView(R.id.cpv_music_upload);
        cpvUploadMusic.setmProgressColor(mContext.getResources().getColor(R.color.white));
        cpvUploadMusic.setmNormalColor(mContext.getResources().getColor(R.color.white));
        cpvUploadMusic.setmStrokeWidth(DensityUtils.dp2px(mContext, 1));
        setUploadState(helper,item);
        // A song already on the list gets a disabled, non-clickable button with the first icon;
        // otherwise the button is enabled and shows the second icon.
        if (item.isAddMyList()) {
            ivAdd.setClickable(false);
            ivAdd.setEnabled(false);
            ivAdd.setImageResource(R.mipmap.live_room_icon_add_music_1);
        } else {
            ivAdd.setClickable(true);
            ivAdd.setEnabled(true);
            ivAdd.setImageResource(R.mipmap.live_room_icon_add_music_2);
        }
        // Registers these child ids so the fragment's OnItemChildClickListener receives taps on
        // the add button and the upload circle.
        helper.addOnClickListener(R.id.iv_add_music);
        helper.addOnClickListener(R.id.cpv_music_upload);
    }

    /**
     * Handles upload states 0 to 3; any other value leaves the three views as they were.
     */
    public void setUploadState(BaseViewHolder helper,MusicEntity item) {
        ImageView iv_upload_state = helper.getView(R.id.iv_upload_state);
        TextView tv_upload_state = helper.getView(R.id.tv_upload_state);
        CircleProgressView cpvUploadMusic = helper.getView(R.id.cpv_music_upload);
        // States 0 and 3 keep the circle full at 100 and clickable so a tap can start an upload.
        // State 1 shows the live percentage and disables taps; for example, progress 42 gives
        // "42%" and a circle at 42. State 2 shows the complete icon with an empty circle and
        // disables taps.
        if (item.getUploadState() == 0) {
            iv_upload_state.setImageResource(R.mipmap.ic_local_music_state_upload);
            tv_upload_state.setText("");
            cpvUploadMusic.setProgress(100);
            cpvUploadMusic.setClickable(true);
            cpvUploadMusic.setEnabled(true);
        } else if (item.getUploadState() == 1) {
            iv_upload_state.setImageResource(R.mipmap.ic_local_music_state_upload);
            tv_upload_state.setText(item.getUploadProgress() + "%");
            tv_upload_state.setTextColor(mContext.getResources().getColor(R.color.white));
            cpvUploadMusic.setProgress(item.getUploadProgress());
            cpvUploadMusic.setClickable(false);
            cpvUploadMusic.setEnabled(false);
        } else if (item.getUploadState() == 2) {
            iv_upload_state.setImageResource(R.mipmap.ic_local_music_state_upload_complete);
            tv_upload_state.setText("");
            cpvUploadMusic.setProgress(0);
            cpvUploadMusic.setClickable(false);
            cpvUploadMusic.setEnabled(false);
        } else if (item.getUploadState() == 3) {
            iv_upload_state.setImageResource(R.mipmap.ic_local_music_state_upload);
            tv_upload_state.setText("重新上传");
            tv_upload_state.setTextColor(mContext.getResources().getColor(R.color.white));
            cpvUploadMusic.setProgress(100);
            cpvUploadMusic.setClickable(true);
            cpvUploadMusic.setEnabled(true);
        }
    }

    /**
     * Songs are matched with indexOf, that is MusicEntity.equals. A song not in the current list,
     * for example after a search replaced it, is ignored. The -1 payload makes onBindViewHolder
     * take the partial path.
     */
    public void uploadMusicStateChange(MusicEntity item) {
        List<MusicEntity> cacheData = this.getData();
        int location = cacheData.indexOf(item);
        if (location != -1) {
            MusicEntity music = this.getData().get(location);
            music.setUploadState(item.getUploadState());
            music.setUploadProgress(item.getUploadProgress());
            notifyItemChanged(location, -1);
        }
    }

    /**
     * Only the first matching row is used; a song with no row falls back to state 0 with progress
     * 100 and keeps its added flag.
     */
    private void getUploadStateFromDb(MusicEntity item) {
        List<MusicEntity> list = RoomLiveMusicDBManager.getInstance(mContext).searchMusic(item.getUrl());
        if (!list.isEmpty()) {
            item.setUploadState(list.get(0).getUploadState());
            item.setUploadProgress(list.get(0).getUploadProgress());
            item.setIsAddMyList(list.get(0).getIsAddMyList());
        } else {
            item.setUploadState(0);
            item.setUploadProgress(100);
        }
    }
}
