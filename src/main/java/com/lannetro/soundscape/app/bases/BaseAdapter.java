/*
 * Pager adapter that turns a list into an endlessly scrolling carousel. With more than one item it
 * reports Integer.MAX_VALUE pages and maps each page position onto the list by modulo. Inflated
 * views are cached per page position in mViews, filled by instantiateItem, removed by destroyItem,
 * and cleared entirely by notifyDataSetChanged. Subclasses supply a layout for each type, a type
 * for each item, and the binding of each item into its view.
 */
package com.lannetro.soundscape.app.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lannetro.soundscape.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 基础Adapter
 */

public abstract class BaseAdapter<T> extends PagerAdapter {

    private HashMap<Integer, View> mViews;
    protected Context mContext;
    private final List<T> mDatas;

    public View findChildViewForPosition(int position) {
        // Returns null for an empty list. Otherwise returns the cached view for that page
        // position, or null if that page is not currently instantiated.
        if (mDatas.size() == 0) {
            return null;
        }
        return mViews.get(position);
    }

    public List<T> getData() {
        return mDatas;
    }

    public BaseAdapter(List<T> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
        // A null list throws NullPointerException here.
        mViews = new HashMap<>(datas.size());
    }

    @Override
    public void notifyDataSetChanged() {
        // Drops every cached view so pages are reinflated against the changed data.
        mViews = new HashMap<>(mDatas.size());
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        }

        // With one item there is a single page and no looping; with zero items there are no pages.
        return mDatas.size() > 1 ? Integer.MAX_VALUE : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * //这里的container是我们定义的ViewPager
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position/*这里的postion是无穷大的*/) {
        /**
         * 通过取模得到我们实际要显示的图片：实际要显示的图片为0 1 2 3
         * 当postion为4、8、12的时候我们显示第一张图片
         * 当postion为5、9、13的时候我们显示第二张图片
         * 当postion为6、10、14的时候我们显示第三张图片
         * 当postion为7、11、15的时候我们显示第四张图片
         */
        int realPosition = position % mDatas.size();

        // Example: with 4 items, page 6 gives realPosition 2, so the type and content come from
        // item 2.
        int type = getType(realPosition);

        // The cache is keyed by page position, not item index, so pages 2 and 6 hold separate
        // views of the same item.
        View view = mViews.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(type), null);
            mViews.put(position, view);
        }
        //通过indexOfChild来判断当前child是否已经被加载到容器中了
        if (container.indexOfChild(view) == -1) {
            container.addView(view);
        }
        view.setTag(position);
        showContent(view, realPosition);

        if (view instanceof ViewGroup)
            AutoUtils.getInstance().autoViewGroup((ViewGroup) view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the entry lets the page reinflate if it is instantiated again.
        mViews.remove(position);

    }

    protected abstract int getLayoutId(int type);

    protected abstract int getType(int position);

    protected abstract void showContent(View view, int position);
}
