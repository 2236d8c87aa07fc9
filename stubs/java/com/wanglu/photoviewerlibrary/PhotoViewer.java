// Stand-in for com.wanglu.photoviewerlibrary.PhotoViewer (app's PhotoViewer fork): full-screen dialog over R.layout.activity_photoviewer paging PhotoViews.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lannetro.soundscape.databinding.ActivityPhotoviewerBinding;
import com.lannetro.soundscape.photoviewerlibrary.photoview.CardiacListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.GiveLikeListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.MoreAndMoreListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.PhotoView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface { void show(ImageView iv, String url); }

    private final List<String> urls = new ArrayList<>();
    private int currentPage;
    /**
     * This is only stored here. PhotoViewer reads the container's image positions to animate each
     * picture in from its thumbnail and back. This stub shows and hides a plain dialog with no
     * such animation.
     */
    private View imgContainer;
    private boolean showHeart, thumbUp;
    private String likeCount = "";
    private Function0<Unit> createdListener;
    private OnLongClickListener longClickListener;
    private ShowImageViewInterface showImageViewInterface;
    private CardiacListener cardiacListener;
    private GiveLikeListener giveLikeListener;
    private MoreAndMoreListener moreListener;
    private ActivityPhotoviewerBinding binding;
    private Dialog dialog;

    private PhotoViewer() {}

    public PhotoViewer setData(ArrayList<String> data) { urls.clear(); urls.addAll(data); return this; }
    public PhotoViewer setData(String upnum) { likeCount = upnum == null ? "" : upnum; return this; }
    public PhotoViewer setClickSingleImg(String url, View container) {
        urls.clear();
        urls.add(url);
        imgContainer = container;
        currentPage = 0;
        return this;
    }
    public PhotoViewer setImgContainer(View container) { imgContainer = container; return this; }
    public PhotoViewer setCurrentPage(int page) { currentPage = page; return this; }
    public PhotoViewer setOnPhotoViewerCreatedListener(Function0<Unit> l) { createdListener = l; return this; }
    public PhotoViewer setOnLongClickListener(OnLongClickListener l) { longClickListener = l; return this; }
    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) { showImageViewInterface = i; return this; }
    public void setShowHeart(boolean b) { showHeart = b; }
    public void setThumbUp(boolean b) { thumbUp = b; if (binding != null) binding.ivGiveLike.setSelected(b); }
    public void setCardiacListener(CardiacListener l) { cardiacListener = l; }
    public void setMGiveLikeListener(GiveLikeListener l) { giveLikeListener = l; }
    public void setMMoreAndMoreListener(MoreAndMoreListener l) { moreListener = l; }

    public void start(Fragment fragment) { start(fragment.requireActivity()); }
    public void start(AppCompatActivity activity) { start((FragmentActivity) activity); }

    private void start(FragmentActivity activity) {
        if (dialog != null) dialog.dismiss();
        ActivityPhotoviewerBinding b = ActivityPhotoviewerBinding.inflate(activity.getLayoutInflater());
        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        binding = b;
        dialog = d;
        d.setOnDismissListener(x -> { if (dialog == d) { dialog = null; binding = null; } });
        b.mLookPicVP.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return urls.size(); }
            @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
            @Override public Object instantiateItem(ViewGroup parent, int position) {
                PhotoView pv = new PhotoView(activity);
                if (showImageViewInterface != null) showImageViewInterface.show(pv, urls.get(position));
                pv.setOnClickListener(v -> d.dismiss());
                pv.setOnLongClickListener(v -> { if (longClickListener != null) longClickListener.onLongClick(v); return true; });
                parent.addView(pv);
                return pv;
            }
            @Override public void destroyItem(ViewGroup parent, int position, Object o) { parent.removeView((View) o); }
        });
        b.mLookPicVP.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { b.tvPicNum.setText((position + 1) + "/" + urls.size()); }
        });
        int page = Math.max(0, Math.min(currentPage, urls.size() - 1));
        b.mLookPicVP.setCurrentItem(page, false);
        b.tvPicNum.setText((page + 1) + "/" + urls.size());
        b.tvGiveLike.setText(likeCount);
        b.ivGiveLike.setSelected(thumbUp);
        b.rllPlayVoideHeartbeat.setVisibility(showHeart ? View.VISIBLE : View.GONE);
        b.rllPlayVoideHeartbeat.setOnClickListener(v -> { if (cardiacListener != null) cardiacListener.CardiacListener(); });
        b.rllGiveLike.setOnClickListener(v -> { if (giveLikeListener != null) giveLikeListener.GiveLikeListener(b.getRoot()); });
        b.ivFqbarRightBtn.setOnClickListener(v -> { if (moreListener != null) moreListener.MoreAndMoreListener(); });
        d.setContentView(b.getRoot());
        d.show();
        if (createdListener != null) createdListener.invoke();
    }
}
