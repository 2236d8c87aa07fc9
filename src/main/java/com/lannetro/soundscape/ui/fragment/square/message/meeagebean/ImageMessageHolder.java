/*
 * Image bubble that loads the bean's chosen path into a square view, using the image layout the
 * base constructor inflates.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.ui.fragment.square.message.MessageContentHolder;

public class ImageMessageHolder extends MessageContentHolder {
    private final ImageView contentImage;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        // The image view exists by now because the base constructor has already inflated this
        // holder's layout into the content frame.
        contentImage = itemView.findViewById(R.id.content_image_iv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Converts 120dp to pixels so the image decodes at most that size on a square box.
        int size = DensityUtils.dp2px(itemView.getContext(), 120);
        // The cast requires the bound bean to be an ImageMessageBean; any other bean throws here.
        Glide.with(itemView.getContext()).load(((ImageMessageBean) msg).getDataPath()).override(size, size).into(contentImage);
    }
}
