// Stand-in for com.donkingliang.labels.LabelsView (LabelsView): labels as TextViews in a wrapping row layout, with selection.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {
    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    private final List<Object> data = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) { this(context, null); }
    /**
     * Of the XML attributes this stub reads only selectType, while the library also reads label
     * styling and spacing attributes such as text colour, text size, background, padding, word
     * margin and line margin.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String t = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "selectType");
        for (SelectType s : SelectType.values()) if (s.name().equalsIgnoreCase(t)) selectType = s;
    }

    public void setSelectType(SelectType type) { selectType = type; clearAllSelect(); }

    public void setLabels(List<String> labels) { setLabels(labels, (label, position, d) -> d); }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            // The padding is fixed here, in pixels, and the label gets no other styling, whereas
            // the library pads and styles each label from its attributes.
            label.setPadding(16, 8, 16, 8);
            label.setOnClickListener(this);
            data.add(labels.get(i));
            addView(label);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
        }
    }

    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) setSelect(i, positions != null && positions.contains(i));
    }

    public void clearAllSelect() { setSelects(new ArrayList<>()); }

    private void setSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == select) return;
        label.setSelected(select);
        if (selectChangeListener != null) selectChangeListener.onLabelSelectChange(label, data.get(position), select, position);
    }

    @Override public void onClick(View v) {
        int position = indexOfChild(v);
        if (position < 0) return;
        if (selectType == SelectType.MULTI) setSelect(position, !v.isSelected());
        else if (selectType != SelectType.NONE && !(v.isSelected() && selectType == SelectType.SINGLE_IRREVOCABLY)) {
            boolean select = !v.isSelected();
            for (int i = 0; i < getChildCount(); i++) if (i != position) setSelect(i, false);
            setSelect(position, select);
        }
        if (clickListener != null) clickListener.onLabelClick((TextView) v, data.get(position), position);
    }

    public void setOnLabelClickListener(OnLabelClickListener l) { clickListener = l; }
    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) { selectChangeListener = l; }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + c.getMeasuredWidth() > max) { y += rowH; x = 0; rowH = 0; }
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
            width = Math.max(width, x);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Labels are placed edge to edge, both within a row and between rows, unlike the library,
        // which leaves its word margin between labels and its line margin between rows.
        int max = r - l - getPaddingRight(), x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > getPaddingLeft() && x + c.getMeasuredWidth() > max) { y += rowH; x = getPaddingLeft(); rowH = 0; }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> { CharSequence getLabelText(TextView label, int position, T data); }
    public interface OnLabelClickListener { void onLabelClick(TextView label, Object data, int position); }
    public interface OnLabelSelectChangeListener { void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position); }
}
