/*
 * Binds OptionItem rows with a label and an icon, and reports a tap on the row's container to a
 * SelectCallback with that row's item. Each view lookup is null-checked, so a layout missing one
 * of the ids simply skips that part of the binding.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem;

public class OptionChatAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {

    /**
     * This callback is optional; taps are ignored while it is null.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public OptionChatAdapter() {
        super(R.layout.litem_option_chat, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItem item) {

        TextView tvText = helper.getView(R.id.tv_text);
        if (tvText != null) {
            tvText.setText(item.getOpName());
        }
        ImageView imageOp = helper.getView(R.id.image_op);
        if (imageOp != null) {
            imageOp.setImageResource(item.getIconRes());
        }
        LinearLayout lineLayout = helper.getView(R.id.line_layout);
        if (lineLayout != null) {
            // The listener is rebuilt on each bind so the captured item matches the data now in
            // this recycled row.
            lineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.call(item);
                    }
                }
            });
        }
    }

    /**
     * Receives the option the user tapped.
     */
    public interface SelectCallback {
        public void call(OptionItem item);
    }
}
