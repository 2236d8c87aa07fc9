/*
 * Reads every emoji from assets on each onCreateView, then splits them into 7-column grids. The
 * PagerAdapter builds one GridView per pager page and drops it as pages come and go. Taps reach
 * the listener field at click time, so the listener may be set before or after the view exists.
 * This fragment calls onEmojiClick and onEmojiDelete, but not onCustomFaceClick.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.databinding.FragmentFaceBinding;
import com.lannetro.soundscape.face.Emoji;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel: pages of 20 emojis (from the assets folder "emoji", "name.png" is "[name]") and a
 * delete key at the end of each page.
 */
public class FaceFragment extends Fragment {
    /**
     * With the delete cell added, each page has 21 cells, exactly three rows of seven.
     */
    private static final int PAGE = 20;
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFaceBinding binding = FragmentFaceBinding.inflate(inflater, container, false);
        List<Emoji> emojis = loadEmojis();
        // Ceiling division: 45 emojis give (45 + 19) / 20 = 3 pages. With no emojis, max still
        // yields one page holding only the delete key.
        int pages = Math.max(1, (emojis.size() + PAGE - 1) / PAGE);
        binding.faceViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                GridView grid = (GridView) inflater.inflate(R.layout.layout_face_grid, pager, false);
                grid.setNumColumns(7);
                // Page 2 of 45 emojis is subList(40, 45), which holds five emojis; min keeps the
                // last page inside the list.
                List<Emoji> page = emojis.subList(position * PAGE, Math.min(emojis.size(), (position + 1) * PAGE));
                grid.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // One extra cell follows the page's emojis, for the delete key.
                        return page.size() + 1;
                    }

                    @Override
                    public Object getItem(int i) {
                        return i < page.size() ? page.get(i) : null;
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup parent) {
                        // Recycled cells are reused, and the image is reset on every call, so no
                        // cell keeps an old picture.
                        if (view == null) view = inflater.inflate(R.layout.item_face, parent, false);
                        ImageView image = view.findViewById(R.id.face_image);
                        if (i < page.size()) image.setImageBitmap(page.get(i).getIcon());
                        else image.setImageResource(android.R.drawable.ic_input_delete);
                        return view;
                    }
                });
                grid.setOnItemClickListener((p, v, i, id) -> {
                    if (listener == null) return;
                    // Position page.size() is the delete cell; with a null listener, taps do
                    // nothing.
                    if (i < page.size()) listener.onEmojiClick(page.get(i)); else listener.onEmojiDelete();
                });
                // The grid must be added to the pager and returned; isViewFromObject then matches
                // it by identity.
                pager.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                pager.removeView((View) object);
            }
        });
        return binding.getRoot();
    }

    private List<Emoji> loadEmojis() {
        List<Emoji> list = new ArrayList<>();
        try {
            String[] names = requireContext().getAssets().list("emoji");
            // AssetManager.list may return null, which is treated as no files; the order of the
            // list sets the page order.
            for (String f : names == null ? new String[0] : names) {
                try (InputStream in = requireContext().getAssets().open("emoji/" + f)) {
                    Emoji e = new Emoji();
                    int dot = f.lastIndexOf('.');
                    // "smile.png" becomes "[smile]". A name with no dot, or whose only dot is its
                    // first character, is wrapped whole.
                    e.setFilter("[" + (dot > 0 ? f.substring(0, dot) : f) + "]");
                    // decodeStream returns null for data it cannot decode, which leaves that emoji
                    // with a null icon.
                    e.setIcon(BitmapFactory.decodeStream(in));
                    list.add(e);
                }
            }
        } catch (Exception ignored) {
        }
        // Any failure ends loading, including requireContext when the fragment is detached; the
        // emojis read so far are still returned.
        return list;
    }
}
