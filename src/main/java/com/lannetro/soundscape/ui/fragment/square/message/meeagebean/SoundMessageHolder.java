/*
 * Voice bubble: it prints the clip length and, on tap, resolves the clip's location through the
 * bean and toggles playback on the shared AudioPlayer.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.message.MessageContentHolder;
import com.lannetro.soundscape.utils.video.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/** Voice bubble: its length, and a tap plays it (a second tap stops). */
public class SoundMessageHolder extends MessageContentHolder {
    private final TextView audioTime;
    private final View audioContent;

    public SoundMessageHolder(View itemView) {
        super(itemView);
        audioTime = itemView.findViewById(R.id.audio_time_tv);
        audioContent = itemView.findViewById(R.id.audio_content_ll);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_audio;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        SoundMessageBean bean = (SoundMessageBean) msg;
        // Two single quotes mark seconds, so a duration of 5 prints as 5''.
        audioTime.setText(bean.getDuration() + "''");
        // The listener is replaced on every bind so a recycled row plays its current message, not
        // the one it showed before.
        audioContent.setOnClickListener(v -> bean.getUrl(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String url) {
                AudioPlayer player = AudioPlayer.getInstance();
                // A tap stops playback only when this same location is the one playing; otherwise
                // it starts this clip.
                if (player.isPlaying() && url.equals(player.getPlayingUrl())) player.stopPlay();
                else player.startPlay(url, success -> { });
            }

            @Override
            public void onError(int code, String desc) {
                // A failed lookup is only logged; the tap then has no visible effect.
                Log.e("SoundMessageHolder", "getUrl failed: " + code + " " + desc);
            }
        }));
    }
}
