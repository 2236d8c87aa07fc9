/*
 * Binds the views of layout item_dynamic_1_5 to typed public fields, so each child is reached
 * directly instead of through repeated lookups. The inflate overloads build the tree from that
 * layout, attach it to a parent on request, and then call bind, which can also take a view
 * inflated elsewhere. bind searches for 25 child views by id in a fixed order. It either builds an
 * instance from all of them or throws on the first one that is absent, so a binding never carries
 * a null view. Every field is final and set once in the private constructor.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.PlayVideoView;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDynamic15Binding
    implements ViewBinding
{

    /**
     * The root that bind received, cast to ConstraintLayout. Every public field below refers to a
     * view found beneath it, and getRoot hands it back.
     */
    private final ConstraintLayout rootView;

    public final PlayVideoView flVideo;

    public final ImageView imgDtDzh;

    public final ImageView ivDynamicImageMainBody;

    public final ImageView ivDynamicPlay;

    public final ImageView ivFollow;

    public final CircleImageView ivHead;

    public final ImageView ivVideoSmall;

    public final LinearLayout llAgr;

    public final LinearLayout llCn;

    public final LinearLayout llDec;

    public final LinearLayout llDynamicAudio;

    public final LinearLayout llTop;

    /**
     * Typed as RelativeLayout. The view under the relative_layout id is cast to this class in
     * bind, so a different class there throws ClassCastException.
     */
    public final RelativeLayout relativeLayout;

    public final RecyclerView rvDynamicImages;

    public final SVGAImageView svgFrame;

    public final SVGAImageView svgPartying;

    public final SemiboldTextView tvAge;

    public final TextView tvCommentNum;

    public final TextView tvContent;

    public final TextView tvDynamicBrowse;

    public final TextView tvDynamicSeconds;

    public final TextView tvDynamicViews;

    public final TextView tvLikeNum;

    public final TextView tvNickName;

    public final TextView tvShowAll;

    /**
     * Only bind calls this, after confirming that every view exists. The constructor just copies
     * the references and does no checking of its own.
     */
    private ItemDynamic15Binding(ConstraintLayout rootView, PlayVideoView flVideo, ImageView imgDtDzh, ImageView ivDynamicImageMainBody, ImageView ivDynamicPlay, ImageView ivFollow, CircleImageView ivHead, ImageView ivVideoSmall, LinearLayout llAgr, LinearLayout llCn, LinearLayout llDec, LinearLayout llDynamicAudio, LinearLayout llTop, RelativeLayout relativeLayout, RecyclerView rvDynamicImages, SVGAImageView svgFrame, SVGAImageView svgPartying, SemiboldTextView tvAge, TextView tvCommentNum, TextView tvContent, TextView tvDynamicBrowse, TextView tvDynamicSeconds, TextView tvDynamicViews, TextView tvLikeNum, TextView tvNickName, TextView tvShowAll)
    {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.imgDtDzh = imgDtDzh;
        this.ivDynamicImageMainBody = ivDynamicImageMainBody;
        this.ivDynamicPlay = ivDynamicPlay;
        this.ivFollow = ivFollow;
        this.ivHead = ivHead;
        this.ivVideoSmall = ivVideoSmall;
        this.llAgr = llAgr;
        this.llCn = llCn;
        this.llDec = llDec;
        this.llDynamicAudio = llDynamicAudio;
        this.llTop = llTop;
        this.relativeLayout = relativeLayout;
        this.rvDynamicImages = rvDynamicImages;
        this.svgFrame = svgFrame;
        this.svgPartying = svgPartying;
        this.tvAge = tvAge;
        this.tvCommentNum = tvCommentNum;
        this.tvContent = tvContent;
        this.tvDynamicBrowse = tvDynamicBrowse;
        this.tvDynamicSeconds = tvDynamicSeconds;
        this.tvDynamicViews = tvDynamicViews;
        this.tvLikeNum = tvLikeNum;
        this.tvNickName = tvNickName;
        this.tvShowAll = tvShowAll;
    }

    /**
     * Resolves each required child in order and constructs the binding only when the whole set is
     * present. The first missing view ends the search and leads to the exception after the labeled
     * block.
     */
    public static ItemDynamic15Binding bind(View view)
    {
        // Id of the view currently being looked up; reported if it is missing
        int id;
        // Each failed check breaks out of this block, jumping past the return to the shared throw
        // below.
        missingView:
        {
            // id always holds the id about to be looked up, so after a break it names the missing
            // view. For example, if ll_dec is absent, the search stops there with id equal to
            // R.id.ll_dec, and ll_dynamic_audio and later ids are never tried.
            id = R.id.fl_video;
            // A view found with this id but of another class fails the cast with
            // ClassCastException rather than the missing-view error.
            PlayVideoView flVideo = (PlayVideoView)ViewBindings.findChildViewById(view, R.id.fl_video);
            if(flVideo == null) break missingView;
            id = R.id.img_dt_dzh;
            ImageView imgDtDzh = (ImageView)ViewBindings.findChildViewById(view, R.id.img_dt_dzh);
            if(imgDtDzh == null) break missingView;
            id = R.id.iv_dynamic_image_main_body;
            ImageView ivDynamicImageMainBody = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_dynamic_image_main_body);
            if(ivDynamicImageMainBody == null) break missingView;
            id = R.id.iv_dynamic_play;
            ImageView ivDynamicPlay = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_dynamic_play);
            if(ivDynamicPlay == null) break missingView;
            id = R.id.ivFollow;
            ImageView ivFollow = (ImageView)ViewBindings.findChildViewById(view, R.id.ivFollow);
            if(ivFollow == null) break missingView;
            id = R.id.ivHead;
            CircleImageView ivHead = (CircleImageView)ViewBindings.findChildViewById(view, R.id.ivHead);
            if(ivHead == null) break missingView;
            id = R.id.iv_video_small;
            ImageView ivVideoSmall = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_video_small);
            if(ivVideoSmall == null) break missingView;
            id = R.id.ll_agr;
            LinearLayout llAgr = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_agr);
            if(llAgr == null) break missingView;
            id = R.id.ll_cn;
            LinearLayout llCn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_cn);
            if(llCn == null) break missingView;
            id = R.id.ll_dec;
            LinearLayout llDec = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_dec);
            if(llDec == null) break missingView;
            id = R.id.ll_dynamic_audio;
            LinearLayout llDynamicAudio = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_dynamic_audio);
            if(llDynamicAudio == null) break missingView;
            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_top);
            if(llTop == null) break missingView;
            id = R.id.relative_layout;
            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.relative_layout);
            if(relativeLayout == null) break missingView;
            id = R.id.rv_dynamic_images;
            RecyclerView rvDynamicImages = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_dynamic_images);
            if(rvDynamicImages == null) break missingView;
            id = R.id.svg_frame;
            SVGAImageView svgFrame = (SVGAImageView)ViewBindings.findChildViewById(view, R.id.svg_frame);
            if(svgFrame == null) break missingView;
            id = R.id.svg_partying;
            SVGAImageView svgPartying = (SVGAImageView)ViewBindings.findChildViewById(view, R.id.svg_partying);
            if(svgPartying == null) break missingView;
            id = R.id.tvAge;
            SemiboldTextView tvAge = (SemiboldTextView)ViewBindings.findChildViewById(view, R.id.tvAge);
            if(tvAge == null) break missingView;
            id = R.id.tvCommentNum;
            TextView tvCommentNum = (TextView)ViewBindings.findChildViewById(view, R.id.tvCommentNum);
            if(tvCommentNum == null) break missingView;
            id = R.id.tvContent;
            TextView tvContent = (TextView)ViewBindings.findChildViewById(view, R.id.tvContent);
            if(tvContent == null) break missingView;
            id = R.id.tv_dynamic_browse;
            TextView tvDynamicBrowse = (TextView)ViewBindings.findChildViewById(view, R.id.tv_dynamic_browse);
            if(tvDynamicBrowse == null) break missingView;
            id = R.id.tv_dynamic_seconds;
            TextView tvDynamicSeconds = (TextView)ViewBindings.findChildViewById(view, R.id.tv_dynamic_seconds);
            if(tvDynamicSeconds == null) break missingView;
            id = R.id.tv_dynamic_views;
            TextView tvDynamicViews = (TextView)ViewBindings.findChildViewById(view, R.id.tv_dynamic_views);
            if(tvDynamicViews == null) break missingView;
            id = R.id.tvLikeNum;
            TextView tvLikeNum = (TextView)ViewBindings.findChildViewById(view, R.id.tvLikeNum);
            if(tvLikeNum == null) break missingView;
            id = R.id.tvNickName;
            TextView tvNickName = (TextView)ViewBindings.findChildViewById(view, R.id.tvNickName);
            if(tvNickName == null) break missingView;
            id = R.id.tv_showAll;
            TextView tvShowAll = (TextView)ViewBindings.findChildViewById(view, R.id.tv_showAll);
            // The final check is inverted. Finding tv_showAll completes all 25 lookups and returns
            // the binding; a null result drops out of the block with id already set to
            // R.id.tv_showAll.
            if(tvShowAll != null)
            {
                // view is cast rather than searched for, so the root of whatever is bound must
                // itself be a ConstraintLayout.
                return new ItemDynamic15Binding((ConstraintLayout)view, flVideo, imgDtDzh, ivDynamicImageMainBody, ivDynamicPlay, ivFollow, ivHead, ivVideoSmall, llAgr, llCn, llDec, llDynamicAudio, llTop, relativeLayout, rvDynamicImages, svgFrame, svgPartying, tvAge, tvCommentNum, tvContent, tvDynamicBrowse, tvDynamicSeconds, tvDynamicViews, tvLikeNum, tvNickName, tvShowAll);
            }
        }
        // Converts the int id into its resource name for a readable message. An id unknown to
        // these resources makes this call throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means bind never returns null; callers either get a complete binding or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemDynamic15Binding inflate(LayoutInflater inflater)
    {
        // Inflating without a parent leaves the root with no LayoutParams derived from the
        // layout's attributes.
        return inflate(inflater, null, false);
    }

    public static ItemDynamic15Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is fixed at false, so the inflater returns the layout's root, not parent,
        // and uses parent only to derive LayoutParams. That root is what bind must receive.
        View view = inflater.inflate(R.layout.item_dynamic_1_5, parent, false);
        if(attachToParent)
        {
            // Runs only when attachToParent is true, so parent must not be null then. bind runs
            // afterwards, so a missing view throws with the root already inside parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot()
    {
        // Returns the narrower ConstraintLayout type, which the ViewBinding contract allows,
        // sparing callers a cast.
        return rootView;
    }

}
