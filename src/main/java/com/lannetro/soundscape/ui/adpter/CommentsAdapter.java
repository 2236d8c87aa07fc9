/*
 * Binds comments of a post to rows with avatar, sex badge, nickname, original-poster tag, time and
 * content; the content may begin with a reply prefix "@name：" and may contain bracketed face
 * codes. Long content is cut to four lines: convert marks the entity as measuring and posts
 * SafePostTask, which refills the text through updateItemState. A layout listener then counts the
 * lines, stores the expandable flag on the entity and posts applyItemState, which draws the
 * collapsed or the expanded form. The expanded flag also lives on the entity, and toggleExpand
 * flips it and rebinds the row.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicCommentListEntity;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TextColorUtils;
import com.lannetro.soundscape.utils.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentsAdapter extends BaseQuickAdapter<DynamicCommentListEntity, BaseViewHolder> {

    /**
     * Uid of the post's author, set by the host through setAuthorId; rows whose comment uid equals
     * it show the original-poster tag.
     */
    private String authorId;
    /**
     * Content longer than this many laid-out lines counts as expandable; in collapsed form the
     * text is cut at the end of the line with index MAX_COLLAPSE_LINES - 1.
     */
    private static final int MAX_COLLAPSE_LINES = 4;

    public CommentsAdapter() {
        super(R.layout.item_comments);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicCommentListEntity item) {
        ImageView ivAvatar = holder.getView(R.id.iv_comments_img);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the commenter's profile through CcProxy, passing the
                // uid as a string.
                CcProxy.startOtherUserInfo2(item.getUid() + "", 0, 1);
            }
        });
        TextView tvTime = holder.getView(R.id.iv_comments_time);
        TextView tvContent = holder.getView(R.id.tv_commrnts_content);
        TextView tvNickname = holder.getView(R.id.tv_comments_nickname);
        TextView tvOriginalPoster = holder.getView(R.id.tv_comments_original_poster);
        TextView tvShowAll = holder.getView(R.id.tv_showAll);
        LinearLayout llAgr = holder.getView(R.id.ll_agr);
        llAgr.setVisibility(View.VISIBLE);
        // Visibility is reset to VISIBLE first so that a recycled row hidden earlier shows its
        // badge again; 1 and 2 pick backgrounds, and any other value hides the badge.
        if (TextUtils.equals("1", String.valueOf(item.getSex()))) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        } else if (TextUtils.equals("2", String.valueOf(item.getSex()))) {
            llAgr.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        } else {
            llAgr.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadRound(mContext, item.getHeadimage(), ivAvatar, DensityUtils.dp2px(mContext, 8.0F));
        tvNickname.setText(item.getNickname());
        // The tag is refreshed on each bind, so a change made with setAuthorId shows only on rows
        // bound afterwards.
        if (TextUtils.equals(getAuthorId(), item.getUid())) {
            tvOriginalPoster.setVisibility(View.VISIBLE);
        } else {
            tvOriginalPoster.setVisibility(View.GONE);
        }
        // The text is cleared first because the content is built with append calls, which would
        // otherwise add to the recycled row's old text.
        tvContent.setText("");
        // An empty tonickname means a plain comment. Otherwise a clickable "@name：" prefix with an
        // empty click handler is appended before the content.
        if (TextUtils.equals("", item.getTonickname())) {
            FaceManager.appendEmojiText(tvContent, item.getContent(), false);
        } else {
            tvContent.append(StringUtil.buildClickSpannableString("@" + item.getTonickname() + "：",
                    Color.parseColor("#3A3F40"), new StringUtil.TextClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }));
            // Content with at least one bracketed token such as "[abc]" goes through FaceManager
            // for emoji conversion; any other content is appended as plain text.
            Pattern facePattern = Pattern.compile("\\[(\\S+?)\\]");
            Matcher matcher = facePattern.matcher(item.getContent());
            if (matcher.find()) {
                FaceManager.appendEmojiText(tvContent, item.getContent(), false);
            } else {
                tvContent.append(item.getContent());
            }
            // LinkMovementMethod is what lets the clickable span in the prefix receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // 处理长文本和全文按钮显示逻辑
        // 1. 禁用长按功能
        tvContent.setOnLongClickListener(v -> true);
        // 2. 初始状态设置
        resetViewState(tvContent, tvShowAll);
        // 3. 防重复测量：检查是否已经在处理中
        if (item.isMeasuring()) {
            // 测量尚未完成，直接重新填充当前行
            updateItemState(holder, item, tvContent);
        } else {
            // 4. 标记为正在测量
            item.startMeasure();
            // 5. 在布局完成后测量文本行数
            tvContent.post(new SafePostTask(tvContent, item, holder));
        }
        // The position is read at tap time; -1 means the holder is no longer bound to a position,
        // so the tap does nothing.
        tvShowAll.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != -1) {
                toggleExpand(adapterPosition);
            }
        });
        // A non-empty curtime is parsed as a long timestamp and turned into a relative time
        // description; a value that is not numeric makes parseLong throw.
        if (!TextUtils.equals("", item.getCurtime())) {
            tvTime.setText(TimeUtil.INSTANCE.getDescriptionTimeFromTimestamp(Long.parseLong(item.getCurtime())));
        } else {
            tvTime.setText("");
        }
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    // 重新填充内容，并在布局完成后根据行数决定展示方式
    private void updateItemState(BaseViewHolder holder, DynamicCommentListEntity item, TextView tvContent) {
        // The content is rebuilt exactly as convert builds it, so the layout pass that follows
        // measures the final text of this row.
        tvContent.setText("");
        if (TextUtils.equals("", item.getTonickname())) {
            FaceManager.appendEmojiText(tvContent, item.getContent(), false);
        } else {
            tvContent.append(StringUtil.buildClickSpannableString("@" + item.getTonickname() + "：",
                    Color.parseColor("#3A3F40"), new StringUtil.TextClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }));
            Pattern facePattern = Pattern.compile("\\[(\\S+?)\\]");
            Matcher matcher = facePattern.matcher(item.getContent());
            if (matcher.find()) {
                FaceManager.appendEmojiText(tvContent, item.getContent(), false);
            } else {
                tvContent.append(item.getContent());
            }
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvContent.setOnLongClickListener(view -> true);
        // The line count exists only after layout, so a one-shot global-layout listener reads it
        // and removes itself first; without the removal, every later layout of the view would
        // rerun this block.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final Layout layout = tvContent.getLayout();
                // A null Layout means the view has not been laid out yet; the expandable flag then
                // keeps its earlier value and nothing is applied.
                if (layout == null) {
                    return;
                }
                int lineCount = layout.getLineCount();
                // For example, five laid-out lines make the item expandable, while four or fewer
                // do not.
                boolean expandable = lineCount > MAX_COLLAPSE_LINES;
                item.setExpandable(expandable);
                // Applying is posted to the main looper so that views change outside the layout
                // callback. The posted block is skipped if the holder has been detached or
                // recycled to another entity in the meantime.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (holder.getAdapterPosition() == -1) return;
                    // 校验 item 是否还是当前位置的 item
                    if (item != getItem(holder.getAdapterPosition())) return;
                    applyItemState(holder, item, layout, tvContent);
                });
            }
        });
    }

    /**
     * Chooses the final form from the entity's flags: expandable and expanded shows the full text
     * with the collapse label, expandable but not expanded shows the cut text, and any other case
     * shows the full text with the button hidden.
     */
    private void applyItemState(BaseViewHolder holder, DynamicCommentListEntity item, Layout layout, TextView tvContent) {
        TextView tvShowAll = holder.getView(R.id.tv_showAll);
        if (item.isExpandable()) {
            tvShowAll.setVisibility(View.VISIBLE);
            // The full-text label is set first and replaced with the collapse label only when the
            // item is expanded.
            tvShowAll.setText("全文");
            if (item.isExpanded()) {
                tvShowAll.setText("收起");
                showExpanded(holder, item, tvContent, tvShowAll);
            } else {
                showCollapsed(holder, item, layout, tvContent, tvShowAll);
            }
        } else {
            // Non-expandable content is rebuilt the same way as in convert, because SafePostTask
            // and the layout pass may have left other text in the view.
            tvContent.setText("");
            if (TextUtils.equals("", item.getTonickname())) {
                FaceManager.appendEmojiText(tvContent, item.getContent(), false);
            } else {
                tvContent.append(StringUtil.buildClickSpannableString("@" + item.getTonickname() + "：",
                        Color.parseColor("#3A3F40"), new StringUtil.TextClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }));
                Pattern facePattern = Pattern.compile("\\[(\\S+?)\\]");
                Matcher matcher = facePattern.matcher(item.getContent());
                if (matcher.find()) {
                    FaceManager.appendEmojiText(tvContent, item.getContent(), false);
                } else {
                    tvContent.append(item.getContent());
                }
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tvContent.setOnLongClickListener(view -> true);
            tvShowAll.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the cut text from plain strings rather than from the styled text: the raw content
     * with the optional prefix, cut at the end offset of the fourth laid-out line.
     */
    private void showCollapsed(BaseViewHolder holder, DynamicCommentListEntity item, Layout layout, TextView tvContent,
                               TextView tvShowAll) {
        String fullText;
        if (TextUtils.equals("", item.getTonickname())) {
            fullText = item.getContent();
        } else {
            fullText = "@" + item.getTonickname() + "：" + item.getContent();
        }
        // Trailing whitespace is trimmed, and an ellipsis is added only when the last character is
        // not punctuation: "hello  " becomes "hello…", while "hello." stays as it is.
        CharSequence shortText = fullText.substring(0, layout.getLineEnd(MAX_COLLAPSE_LINES - 1))
                .replaceAll("\\s+$", "") // 去尾部空格
                .replaceAll("([^\\p{P}])$", "$1…"); // 末尾非标点时补省略号
        // One space is appended, and the ClickableSpan is set on the range from shortText.length()
        // + 1 to the end of this string.
        String newText = shortText + " ";
        SpannableString spannable = new SpannableString(newText);
        // 添加可点击区域
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toggleExpand(holder.getAdapterPosition());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#B3BBBB"));
                ds.setUnderlineText(false);
            }
        }, shortText.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置显示
        if (TextUtils.equals("", item.getTonickname())) {
            // Face codes in the cut text are converted to emoji before display.
            tvContent.setText(FaceManager.convertToEmoji(spannable.toString()));
        } else {
            // The reply prefix is colored by its length. For example, tonickname "Ann" gives
            // "@Ann：" with length 5, so characters 0 to 4 are colored.
            String blameContent = "@" + item.getTonickname() + "：";
            int blameLength = blameContent.length();
            SpannableString colored = new SpannableString(FaceManager.convertToEmoji(spannable.toString()));
            colored.setSpan(new ForegroundColorSpan(Color.parseColor("#A993FF")), 0, blameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(colored);
        }
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The display is capped at four lines; showExpanded and resetViewState remove the cap
        // again on this recycled view.
        tvContent.setMaxLines(4);
    }

    private void showExpanded(BaseViewHolder holder, DynamicCommentListEntity item, TextView tvContent, TextView tvShowAll) {
        // The show-all listener is replaced so that it toggles whichever position the holder has
        // when tapped.
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(holder.getAdapterPosition());
            }
        });
        tvContent.setText("");
        if (TextUtils.equals("", item.getTonickname())) {
            FaceManager.appendEmojiText(tvContent, item.getContent(), false);
        } else {
            tvContent.append(StringUtil.buildClickSpannableString("@" + item.getTonickname() + "：",
                    Color.parseColor("#3A3F40"), new StringUtil.TextClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }));
            Pattern facePattern = Pattern.compile("\\[(\\S+?)\\]");
            Matcher matcher = facePattern.matcher(item.getContent());
            if (matcher.find()) {
                FaceManager.appendEmojiText(tvContent, item.getContent(), false);
            } else {
                tvContent.append(item.getContent());
            }
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The line cap is lifted because an earlier collapsed bind of this recycled TextView
            // limited it to four.
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }
        tvContent.setOnLongClickListener(view -> true);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * The bounds check drops stale or -1 positions, and only expandable items toggle.
     * notifyItemChanged without a payload reruns convert, which measures again and draws the new
     * state.
     */
    private void toggleExpand(int adapterPosition) {
        if (adapterPosition >= 0 && adapterPosition < getData().size()) {
            DynamicCommentListEntity item = getItem(adapterPosition);
            if (item != null && item.isExpandable()) {
                item.setExpanded(!item.isExpanded());
                notifyItemChanged(adapterPosition);
            }
        }
    }

    /**
     * Leaves a recycled row blank, uncapped and without the button until the measured state is
     * applied.
     */
    private void resetViewState(TextView tvContent, TextView tvShowAll) {
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvShowAll.setVisibility(View.GONE);
        tvContent.setText("");
    }

    /**
     * 使用弱引用避免内存泄漏
     */
    private class SafePostTask implements Runnable {
        /**
         * Weak references let the posted task run without keeping the view, entity or holder
         * reachable.
         */
        private final WeakReference<TextView> tvRef;
        private final WeakReference<DynamicCommentListEntity> itemRef;
        private final WeakReference<BaseViewHolder> holderRef;

        SafePostTask(TextView tv, DynamicCommentListEntity item, BaseViewHolder holder) {
            tvRef = new WeakReference<>(tv);
            itemRef = new WeakReference<>(item);
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            final TextView tv = tvRef.get();
            final BaseViewHolder holder = holderRef.get();
            final DynamicCommentListEntity entity = itemRef.get();
            // If any referent has been collected, the task returns without calling finishMeasure,
            // so the entity keeps its measuring flag.
            if (tv == null || holder == null || entity == null) {
                return;
            }
            // 确保在处理时ViewHolder仍然有效
            if (holder.getAdapterPosition() == -1) {
                // The holder has been detached, so the measuring flag is cleared to let a later
                // bind start a new measurement.
                entity.finishMeasure();
                return;
            }
            // 确保处理的是同一个item
            DynamicCommentListEntity currentItem = getItem(holder.getAdapterPosition());
            // The holder now shows another entity, so this task is dropped and the old entity's
            // flag is cleared.
            if (entity != currentItem) {
                entity.finishMeasure(); //无效任务，需要清状态
                return;
            }
            // 在主线程安全更新
            if (tv != null && entity != null && holder != null) {
                // The line count is read later, in updateItemState's layout listener.
                updateItemState(holder, entity, tv);
            }
            // finishMeasure runs right after the listener is registered, so the flag covers only
            // the span between posting the task and running it.
            entity.finishMeasure();
        }
    }
}
