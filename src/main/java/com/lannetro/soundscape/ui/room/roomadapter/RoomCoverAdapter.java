/*
 * Backs a paged cover list that looks endless: once a size is set it reports Integer.MAX_VALUE
 * items and starts in the middle. Each bind compares its position with currentPage. The matching
 * page hides its tips, stops their animations, places the held fragment in R.id.fragmentContainer
 * and hides its cover. Every other page shows its cover and an animated up or down tip. Every
 * setter except setFirstEnter rebinds all items.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;

import java.lang.ref.WeakReference;

public class RoomCoverAdapter extends RecyclerView.Adapter<RoomCoverAdapter.CoverHolder> {
    private final FragmentManager fragmentManager;
    private Fragment mFragment;

    /**
     * Starts at 1073741823, the middle of the reported range, so there are pages on either side of
     * the first one shown.
     */
    private int currentPage = Integer.MAX_VALUE / 2;
    private int pageSize;

    private boolean isFirstEnter = true;

    /**
     * The activity is read from the weak reference once, here, and only its fragment manager is
     * kept.
     */
    public RoomCoverAdapter(WeakReference<AppCompatActivity> mActivityWeakReference) {
        fragmentManager = mActivityWeakReference.get().getSupportFragmentManager();
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_cover, viewGroup, false);

        return new CoverHolder(itemView);
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
        notifyDataSetChanged();
    }

    public void setFirstEnter(boolean firstEnter) {
        isFirstEnter = firstEnter;
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder coverHolder, int position) {
        // Tip visibility and animation state are set on every bind because holders are reused
        // across positions.
        if (currentPage == position) {
            coverHolder.upTip.setVisibility(View.GONE);
            coverHolder.downTip.setVisibility(View.GONE);
            coverHolder.downDrawable.stop();
            coverHolder.upDrawable.stop();
        } else if (currentPage > position) { // 向下切换
            coverHolder.upTip.setVisibility(View.GONE);
            coverHolder.downTip.setVisibility(View.VISIBLE);
            coverHolder.downDrawable.start();
            coverHolder.upDrawable.stop();
        } else { // 向上切换
            coverHolder.upTip.setVisibility(View.VISIBLE);
            coverHolder.downTip.setVisibility(View.GONE);
            coverHolder.downDrawable.stop();
            coverHolder.upDrawable.start();
        }
        // Only the current page swaps in the fragment, and commitAllowingStateLoss lets this run
        // even after the activity has saved its state.
        if (currentPage == position) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, mFragment)
                    .commitAllowingStateLoss();
            alphaAnimal(coverHolder.imageView);
        } else {
            coverHolder.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Any positive size gives Integer.MAX_VALUE items, since the size is not used as a count;
        // zero or less shows nothing.
        return pageSize > 0 ? Integer.MAX_VALUE : 0;
    }

    public void setData(int size) {
        pageSize = size;
        notifyDataSetChanged();
    }


    public void setCurrentPage(int page) {
        this.currentPage = page;
        notifyDataSetChanged();
    }

    public static class CoverHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final View downTip;
        private final View upTip;
        private final ImageView upAnim;
        private final ImageView downAnim;
        private final AnimationDrawable upDrawable;
        private final AnimationDrawable downDrawable;

        public CoverHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.cover);
            downTip = itemView.findViewById(R.id.downTip);
            upTip = itemView.findViewById(R.id.upTip);
            upAnim = itemView.findViewById(R.id.upAnim);
            downAnim = itemView.findViewById(R.id.downAnim);
            // Both arrow images must hold AnimationDrawables in the layout, or these casts throw.
            upDrawable = (AnimationDrawable) upAnim.getDrawable();
            downDrawable = (AnimationDrawable) downAnim.getDrawable();
        }
    }

    /**
     * Hides the view in both cases; off the first entry it also restores full alpha.
     */
    public void alphaAnimal(View view) {
        if (isFirstEnter) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }
    }

    public void clear(){
        if(mFragment!=null){
            mFragment=null;
        }
    }


}
