/*
 * Binds each online music entry to a list row: name, singer, formatted duration, uploader, and an
 * add icon whose image and enabled state follow the entry's select flag. Taps on the add icon and
 * the more icon are registered as child clicks, so the host fragment's item-child listener decides
 * what they do.
 */
package com.lannetro.soundscape.ui.room.music;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomutil.RoomLiveMusicManager;

public class RecommendMusicAdapter extends BaseQuickAdapter<OnlineMusicEntity, BaseViewHolder> {
    private final Context mContext;

    public RecommendMusicAdapter(Context context){
        // The adapter starts with no data. The fragment fills it through setNewData and addData.
        super(R.layout.fragment_recommend_music_recycler_item,null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineMusicEntity item) {
        helper.setText(R.id.tv_music_name, item.getMusic_name().trim());
        helper.setText(R.id.tv_music_author, item.getMusic_singer());
        // The duration string holds seconds, and parseFloat throws on non-numeric text. The long
        // cast applies before the multiplication, so fractional seconds are dropped: "185.7"
        // becomes 185, then 185000 ms.
        Float seconds = Float.parseFloat(item.getMusic_duration());//播放时长（秒）
        helper.setText(R.id.tv_music_time, RoomLiveMusicManager.getInstance().timeParse((long) seconds.floatValue() * 1000L));
        helper.setText(R.id.tv_music_upload_username, "上传者：" + item.getNickname());

        ImageView ivAddMusic = helper.getView(R.id.iv_add_music);
        if (item.isSelect()) {
            ivAddMusic.setImageResource(R.mipmap.ic_online_music_added);
            // A disabled icon blocks a second add from this row until the select flag is cleared.
            ivAddMusic.setClickable(false);
            ivAddMusic.setEnabled(false);
        } else {
            ivAddMusic.setImageResource(R.mipmap.ic_add_online_music);
            ivAddMusic.setClickable(true);
            ivAddMusic.setEnabled(true);
        }

        helper.addOnClickListener(R.id.iv_add_music);
        helper.addOnClickListener(R.id.iv_online_music_more);
    }
}
