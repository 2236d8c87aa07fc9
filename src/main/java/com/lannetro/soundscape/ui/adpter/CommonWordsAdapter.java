/*
 * Binds user quick-word entries to rows that show the text, mark the entry that is in use, and
 * route three row buttons to one callback supplied by the caller. Each row's setting button caches
 * its layout background in a view tag the first time it is bound. A recycled row that was marked
 * in use can then get that background back later. setCallback must be called before any button is
 * tapped, because each listener calls the callback directly.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;

public class CommonWordsAdapter extends BaseQuickAdapter<UserQuickWordsDTO, BaseViewHolder> {
    private CommonWordsAdapter.SelectCallback callback;

    public CommonWordsAdapter() {
        // Passes null as the initial data, so entries are supplied later.
        super(R.layout.item_common_words, null);
    }

    public void setCallback(CommonWordsAdapter.SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQuickWordsDTO item) {
        TextView common_words = helper.getView(R.id.common_words);
        TextView txt_tip = helper.getView(R.id.txt_tip);
        TextView image_setting = helper.getView(R.id.image_setting);
        ImageView image_edit = helper.getView(R.id.image_edit);
        ImageView image_send = helper.getView(R.id.image_send);
        common_words.setText(item.getContent());
        // The tag is keyed by the view id and stored only once. It therefore keeps the original
        // background rather than the gray one set below. Wrapping the drawable in an array keeps
        // the tag non-null even if the background itself is null.
        if (image_setting.getTag(R.id.image_setting) == null) {
            image_setting.setTag(R.id.image_setting, new Drawable[]{image_setting.getBackground()});
        }

        // Only the exact string "1" counts as in use. Null, empty or any other value takes the
        // else branch, which hides the tip, clears the label and restores the cached background.
        if (!TextUtils.isEmpty(item.is_use()) && item.is_use().equals("1")) {
            txt_tip.setVisibility(View.VISIBLE);
            image_setting.setText("已设置");
            image_setting.setBackgroundResource(R.mipmap.bg_gray_14);
        }else {
            txt_tip.setVisibility(View.GONE);
            image_setting.setText("");
            image_setting.setBackground(((Drawable[]) image_setting.getTag(R.id.image_setting))[0]);
        }


        // Listeners are set again on every bind so that a recycled row reports the item it now
        // shows: call for the setting button, call2 for edit and call3 for send.
        image_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call(item);
            }
        });

        image_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call2(item);
            }
        });

        image_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call3(item);
            }
        });
    }

    public interface SelectCallback {
        void call(UserQuickWordsDTO content);
        void call2(UserQuickWordsDTO content);
        void call3(UserQuickWordsDTO content);
    }
}
