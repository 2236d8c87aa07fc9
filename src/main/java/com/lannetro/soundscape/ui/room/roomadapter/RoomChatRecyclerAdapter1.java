package com.lannetro.soundscape.ui.room.roomadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.EnterRoomMedalEntity;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.room.roomdialog.ChatClickUserDialog;
import com.lannetro.soundscape.ui.room.roomentity.ActivityRunway;
import com.lannetro.soundscape.ui.room.roomentity.AwardMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.CollectionSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.FirstSnatchRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamePrizeMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeadLineMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.IsFriendsSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.LuckKingRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.SendRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TimeSendRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ValentineActivityBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.ChatDiffCallback;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomutil.WelcomeLink;
import com.lannetro.soundscape.ui.room.roomview.VerticalImageSpan;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.GifEmoticonHelper;
import com.lannetro.soundscape.utils.LoadDian9TuUtil;
import com.lannetro.soundscape.utils.ResourceUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.UserClickLink;
import com.lannetro.soundscape.utils.VipUtils;
import com.tencent.bugly.crashreport.CrashReport;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Multi-type adapter built on BaseMultiItemQuickAdapter: the base class supplies mContext,
 * getData() and the holder, and picks a layout from each item's getItemType() using the mapping
 * registered in the constructor.
 */
public class RoomChatRecyclerAdapter1 extends BaseMultiItemQuickAdapter<ChatMsgEntity, BaseViewHolder> {

    private static final String TAG = "RoomChatAdapter";
    /**
     * Holds the entry-message body of the most recently bound room-entry row; each bind of a 1001
     * row overwrites it, so it only reflects the last row drawn.
     */
    private EnterMsgBodyEntity enterMsgBodyEntiry;
    /**
     * Maps a message id to the adapter position that row had when it was last bound; only ids -333
     * and 1001 are recorded. findPosition reads it and clearChatData empties it together with the
     * data.
     */
    final Map<Integer, Integer> idToPositionMap = new HashMap<>();
    /**
     * Right margin in pixels (4dp) applied to each child of the label Flexbox row in
     * showUserLabel.
     */
    private int right = ConvertUtils.dp2px(4);
    /**
     * Link targets for the 1000 message: on each such bind the first two get string-resource
     * defaults and may then be replaced by parts of the host's public notice; the third is only
     * assigned from a four-part notice.
     */
    private String officeQQFirst, officeQQSecondary, officeQQThird;
    /**
     * Square target size in pixels (20dp) for the gift icon loaded into 8 and 11 gift messages.
     */
    private int size = ConvertUtils.dp2px(20);
    /**
     * Padding in pixels (8dp) put back on the text and its container when a speaker has no chat
     * bubble image.
     */
    private int padding = ConvertUtils.dp2px(8);
    /**
     * Static, so one flag is shared by every adapter instance; the name long-press handlers in
     * convert set it to true before posting the keyboard-with-name event.
     */
    public static boolean isLongClick = false;
    /**
     * Created on the first tap of a gift row between two different users and reused afterwards;
     * setDialogData refills it before each show.
     */
    private ChatClickUserDialog.Builder builder;
    private int labelMaxHeight = ConvertUtils.dp2px(16);
    private BoldTextView tv_item_room_guard, tv_item_room_fancy_info;
    /**
     * Snapshot of the list taken just before addMessages appends, used as the old side of the
     * DiffUtil comparison.
     */
    private ArrayList<ChatMsgEntity> previousData = new ArrayList<>();

    /**
     * Registers the three layouts: type 0 for system lines, type 1 for user chat lines and type 2
     * for room-entry lines; the item type itself comes from ChatMsgEntity.
     */
    public RoomChatRecyclerAdapter1(List<ChatMsgEntity> data) {
        super(data);
        addItemType(0, R.layout.m_liveroom_item_system);
        addItemType(1, R.layout.m_liveroom_item_chat);
        addItemType(2, R.layout.m_liveroom_item_entry_room);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMsgEntity item) {

        // Records where the collection prompt (-333) and the entry row (1001) sit so updateMessage
        // can later replace them with notifyItemChanged instead of appending a duplicate; the
        // stored value is the position at bind time.
        if (item.getMsgId() == -333 || item.getMsgId() == 1001) {
            idToPositionMap.put(item.getMsgId(), holder.getAdapterPosition());
        }
        // Dispatch on layout type first; each layout then switches on the message-head id, because
        // one layout serves many message kinds.
        switch (item.getItemType()) {
            case 1: {
                TextView view = holder.getView(R.id.tv_content);
                // ClickableSpans inside the text only receive taps when the TextView has a
                // LinkMovementMethod, so it is set on every bind before any span-based text is
                // applied.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                GifEmoticonHelper.getInstance().playGifEmoticon(view);
                // Runs before any branch sets text, so whatever ResourceUtils.clearTextStyle
                // resets applies to every message kind drawn into this recycled TextView.
                ResourceUtils.clearTextStyle(view);
                TextView tv_item_room_chat_entry_name = holder.getView(R.id.tv_item_room_chat_entry_name);
                // Message ids not listed here fall to default and leave the previously bound
                // content of the recycled view untouched.
                switch (item.msghead.getMsgid()) {
                    case 131: {
                        // 131 is a gift sent to everyone on the mic; the body must be a
                        // GiftMsgMoreBodyEntity or the cast throws.
                        GiftMsgMoreBodyEntity msgbody = (GiftMsgMoreBodyEntity) item.msgbody;
                        setHeadAndName(msgbody.getSender(), holder, null);
                        view.setTextColor(mContext.getResources().getColor(R.color.white));
                        SpannableStringBuilder style = new SpannableStringBuilder("");
                        // The text is built from four colored segments: a fixed prefix, the gift
                        // name, " X<count> " and a placeholder that the image will later cover.
                        SpannableString ss = new SpannableString("全麦赠送 ");
                        int color = Color.parseColor("#E9FF05");
                        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.append(ss);

                        String string = msgbody.getGift().getGiftname();
                        SpannableString ss1 = new SpannableString(string);
                        int color1 = Color.parseColor("#F4D35E");
                        ss1.setSpan(new ForegroundColorSpan(color1), 0, ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.append(ss1);

                        String string1 = " X" + msgbody.getGift().getGiftcount() + " ";
                        SpannableString ss12 = new SpannableString(string1);
                        int color12 = Color.parseColor("#FF77DE");
                        ss12.setSpan(new ForegroundColorSpan(color12), 0, ss12.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.append(ss12);

                        // Transparent three-character placeholder "img"; it keeps space in the
                        // line and is invisible until the Glide callback lays an image span over
                        // it.
                        SpannableString ss2 = new SpannableString("img");
                        ss2.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.append(ss2);

                        view.setText(style);

                        int imgSize1 = ConvertUtils.dp2px(20);
                        // Gift icons are fetched as RoomUrl.GIFT_IMG + gift id + ".png", for
                        // example gid 12 gives GIFT_IMG + "12.png".
                        String url = RoomUrl.GIFT_IMG + msgbody.getGift().getGid() + ".png";

                        // The item's hashCode is the token that ties this load to this message; if
                        // the row is rebound to another item before the bitmap arrives, the tag
                        // changes and the callback does nothing.
                        String giftKey = item.hashCode() + "";

                        // 设置giftKey到TextView的tag中
                        view.setTag(R.id.gift_key, giftKey);

                        // 使用Glide加载图片
                        Glide.with(mContext)
                                .asBitmap()
                                .load(url)
                                .override(imgSize1, imgSize1)
                                .centerInside()
                                .into(new SimpleTarget<Bitmap>(imgSize1, imgSize1) {
                                    // Captured key compared against the view's tag when the bitmap
                                    // arrives; cleared after a successful apply so any later
                                    // delivery to this target no longer matches.
                                    private String currentKey = giftKey;  // 捕获当前的giftKey

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // 检查view的tag是否匹配当前的giftKey
                                        if (view.getTag(R.id.gift_key) != null &&
                                                view.getTag(R.id.gift_key).equals(currentKey)) {
                                            // Errors in the span update, including the cast below,
                                            // are logged instead of thrown so a bad text state
                                            // never crashes binding.
                                            try {
                                                // Relies on the TextView holding its text as a
                                                // SpannableString; with a movement method set the
                                                // view keeps its text spannable, otherwise the cast
                                                // fails into the catch.
                                                SpannableString spannableString = (SpannableString) view.getText();
                                                // 在整个字符串中查找 "img" 的位置
                                                String fullText = view.getText().toString();
                                                // Finds the first "img" in the whole text; e.g. for
                                                // "全麦赠送 Rose X3 img" it returns 14, and the span
                                                // covers 14..17.
                                                int startIndex = fullText.indexOf("img");  // 找到 "img" 的起始位置
                                                int endIndex = startIndex + 3;  // "img" 的长度为 3

                                                // 设置 VerticalImageSpan 来替换 "img"
                                                VerticalImageSpan imageSpan = new VerticalImageSpan(mContext, resource);
                                                spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                view.setText(spannableString);
                                                // After the image is placed the key is blanked, so
                                                // the tag check fails on any repeated callback.
                                                currentKey = ""; // 清除当前的giftKey
                                            } catch (Exception e) {
                                                LogUtils.e("hahaha", "img1:" + e.getMessage());
                                            }
                                        }
                                    }
                                });
                    }
                    break;

                    case 8:
                    case 11: {
                        // 8 and 11 share the single-gift body; getter and sender are both
                        // dereferenced, so neither may be null.
                        GiftMsgBodyEntity msgbody = (GiftMsgBodyEntity) item.msgbody;
                        setHeadAndName(msgbody.getSender(), holder, null);
                        // True when sender and getter have the same uid, which switches the
                        // wording to "<sender> 获得了 <gift>"; otherwise it reads "赠送 <receiver>
                        // <gift>".
                        boolean giftResult = TextUtils.equals(msgbody.getGetter().getUid(), msgbody.getSender().getUid());
                        view.setTextColor(Color.WHITE);
                        SpannableStringBuilder style = new SpannableStringBuilder("");
                        if (giftResult) {
                            appendSenderName(style, msgbody.getSender());
                            style.append("获得了");
                        } else {
                            style.append("赠送");
                            appendReceiverName(style, msgbody.getGetter());
                        }
                        // Runs before the text is set so the logged-in user's cached credit and
                        // wealth levels track any gift they received.
                        updateUserLevelsIfNeeded(msgbody);
                        appendGiftInfo(style, msgbody.getGift());
                        // Black rounded background is set on each bind of this case because
                        // recycled views may still carry a chat bubble from a speak message.
                        view.setBackgroundResource(R.drawable.bg_black_alh);
                        view.setText(style);

                        // Same stale-row guard as the 131 case: the hash of this item identifies
                        // the load.
                        String giftKey = item.hashCode() + "";

                        // 设置giftKey到TextView的tag中
                        view.setTag(R.id.gift_key, giftKey);

                        // 使用Glide加载图片
                        Glide.with(mContext)
                                .asBitmap()
                                .load(RoomUrl.GIFT_IMG + msgbody.getGift().getGid() + ".png")
                                .override(size, size)
                                .centerInside()
                                .into(new SimpleTarget<Bitmap>(size, size) {
                                    private final String currentKey = giftKey;  // 捕获当前的giftKey

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // 检查holder的itemView中tv_content的tag是否匹配当前的giftKey
                                        TextView contentView = holder.getView(R.id.tv_content);
                                        // Reads the tag through the holder's tv_content, which is
                                        // the same TextView as view, so a rebind with another item
                                        // makes this comparison fail.
                                        if (currentKey.equals(contentView.getTag(R.id.gift_key))) {
                                            try {
                                                CharSequence text = view.getText();

                                                // Only a Spannable text can take the image span in
                                                // place; a plain CharSequence is left alone.
                                                if (text instanceof Spannable) {
                                                    Spannable spannableText = (Spannable) text;
                                                    String textStr = text.toString();

                                                    // 查找 "img" 标记的位置
                                                    int startIndex = textStr.indexOf("img");
                                                    // A text without the placeholder (for example one
                                                    // replaced by a later bind of a different kind)
                                                    // gives -1 and is skipped.
                                                    if (startIndex >= 0) {
                                                        int endIndex = startIndex + 3;  // "img" 的长度为 3

                                                        // 创建 VerticalImageSpan
                                                        VerticalImageSpan imageSpan = new VerticalImageSpan(mContext, resource);

                                                        // 设置 span
                                                        spannableText.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                                        // 更新TextView的内容
                                                        view.setText(spannableText);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e("GiftImageError", "Failed to set gift image: " + e.getMessage());
                                            }
                                        }
                                    }
                                });
                    }
                    break;

                    case -33:
                    case 3: {
                        // Speak messages need the logged-in user to decide whether the line is the
                        // viewer's own; without one the row is left unbound.
                        UserEntity userEntiry = AppMemContext.getUserEntiry();
                        if (userEntiry == null) {
                            return;
                        }
                        SpeakMsgBodyEntity msgbody = (SpeakMsgBodyEntity) item.msgbody;
                        if (msgbody == null) return;
                        UserEntity sender = msgbody.sender;
                        if (sender == null) return;
                        //背景修改
                        LinearLayout llContent = holder.getView(R.id.ll_content);
                        // No bubble image: white text on the default black background with 8dp
                        // padding on both the text and its container, undoing any bubble layout
                        // left from an earlier row.
                        if (TextUtils.isEmpty(sender.getBubble_img())) {
                            view.setTextColor(0xFFFFFFFF); // 白色文字
                            view.setBackgroundResource(R.drawable.bg_black_alh);

                            // 恢复默认内边距
                            int defaultPadding = padding;
                            view.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                            llContent.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                        } else {
                            // A bubble image is loaded by LoadDian9TuUtil as the text background,
                            // and padding is zeroed on both views.
                            LoadDian9TuUtil.loadDian9Tu(mContext, view, sender.getBubble_img());

                            // 重置内边距为0
                            view.setPadding(0, 0, 0, 0);
                            llContent.setPadding(0, 0, 0, 0);

                            // Bubble text color is optional; an unparsable value falls back to
                            // white instead of throwing.
                            if (!TextUtils.isEmpty(sender.getBubble_text_color())) {
                                try {
                                    view.setTextColor(Color.parseColor(sender.getBubble_text_color()));
                                } catch (IllegalArgumentException e) {
                                    // 颜色解析失败时使用白色
                                    view.setTextColor(Color.WHITE);
                                }
                            }

                        }
                        // Long-pressing the name offers a reply to that speaker; the listener is
                        // replaced on each bind so it always refers to the current item.
                        tv_item_room_chat_entry_name.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Guests (no login account) get no reply action, but returning
                                // true still consumes the long press.
                                if (AppMemContext.mLoginAccount == null) {
                                    return true;
                                }

                                // 防止快速弹出多个
                                if (UiUtil.isNotClickable()) {
                                    return true;
                                }
                                // Set before the event is posted so a listener of the event can
                                // tell that the name came from a long press.
                                isLongClick = true;
                                // Reads the sender again from the item at press time rather than
                                // from the bind-time local.
                                UserEntity sender = ((SpeakMsgBodyEntity) item.msgbody).getSender();

                                UserInfoEntity userInfoEntity = new UserInfoEntity();
                                userInfoEntity.setNickname(sender.getNickname());
                                userInfoEntity.setUid(sender.getUid());

                                // Only nickname and uid are passed on, wrapped in a fresh
                                // UserInfoEntity.
                                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME, userInfoEntity);
                                return true;
                            }
                        });

                        // Debug log of the guard and fancy fields right before labels are drawn
                        // from them.
                        LogUtils.e("ChatMessage", "Before setHeadAndName: is_guard=" + msgbody.getSender().getIs_guard() +
                                ", guard_level=" + msgbody.getSender().getGuard_level() +
                                ", fancy_info=" + (msgbody.getSender().getFancyinfo() != null ? "not null" : "null"));

                        // Fills avatar, frame, name and label row for the speaker before the
                        // message body is formatted.
                        setHeadAndName(msgbody.getSender(), holder, null);
                        String extend = msgbody.extendContent;
                        String contentText = msgbody.content;
                        // Empty content leaves the text untouched; it also guarantees that
                        // getBytes below has at least one byte to index.
                        if (TextUtils.isEmpty(contentText)) break;
                        // Byte 64 is '@'; a message starting with it and containing the fixed
                        // welcome phrase is treated as a welcome line rather than normal chat.
                        boolean isByte = contentText.getBytes(StandardCharsets.UTF_8)[0] == 64 && contentText.contains("欢迎进入房间");
                        if (isByte) {
                            view.setTextColor(Color.WHITE);
                            // The mention runs up to the first space; for "@Amy 欢迎进入房间" index is 4
                            // and the span colors "@Amy". With no space, or a space at 0, the text
                            // is shown uncolored.
                            int index = contentText.indexOf(" ");
                            if (index > 0) {
                                SpannableString style = new SpannableString(contentText);
                                int color = Color.parseColor("#9BF1DC");
                                style.setSpan(new ForegroundColorSpan(color), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                view.setText(style);
                            } else {
                                view.setText(contentText);
                            }
                        } else if (TextUtils.isEmpty(extend)) {
                            // Own messages default to #00FFBB and others to white; this default is
                            // only used when the sender has no bubble text color or it fails to
                            // parse.
                            boolean isMine = TextUtils.equals(sender.getUid(), userEntiry.getUid());
                            int color = Color.WHITE;
                            if (isMine) {
                                color = Color.parseColor("#00FFBB");
                            }
                            if (!TextUtils.isEmpty(sender.getBubble_text_color())) {
                                try {
                                    view.setTextColor(Color.parseColor(sender.getBubble_text_color()));
                                } catch (Exception e) {
                                    view.setTextColor(color);
                                }
                            } else {
                                view.setTextColor(color);
                            }
                            // Plain chat text goes through FaceManager so emoji codes in the
                            // content are rendered.
                            FaceManager.handlerEmojiText(view, contentText, false);
                        } else if (extend.contains("emoji_gif_")) {
                            // extendContent names a sticker, e.g. "emoji_gif_3.gif"; a ".gif"
                            // suffix selects the animated path, any other suffix the static one.
                            boolean contains = extend.contains(".gif");
                            // The resource name is everything before the first dot, so
                            // "emoji_gif_3.gif" becomes "emoji_gif_3".
                            int end = extend.indexOf(".");
                            String substring = extend.substring(0, end);
                            // Reflection lookup of the drawable id by name; 0 means no such
                            // drawable and nothing is drawn.
                            int imgs = getimages(substring);

                            try {
                                if (imgs != 0) {
                                    if (contains) {
                                        Resources res = mContext.getResources();
                                        // Decodes the animated sticker from the resource; decoding
                                        // errors land in the catch below.
                                        GifDrawable gifDrawable = new GifDrawable(res, imgs);
                                        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
                                        // Stickers are drawn at a fixed 60dp square over a
                                        // single-space text, replacing the whole message text.
                                        gifDrawable.setBounds(0, 0, ConvertUtils.dp2px(60), ConvertUtils.dp2px(60));
                                        ImageSpan span = new ImageSpan(gifDrawable, ImageSpan.ALIGN_BOTTOM);
                                        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        view.setText(builder);
                                        // The drawable needs a callback to redraw each frame;
                                        // holding the view weakly keeps the animation from pinning
                                        // a recycled TextView in memory.
                                        WeakReference<TextView> viewRef = new WeakReference<>(view);
                                        gifDrawable.setCallback(createDrawableCallback(viewRef));
                                    } else {
                                        // Static sticker path: same 60dp size, aligned to the
                                        // baseline instead of the bottom.
                                        Drawable drawable = ContextCompat.getDrawable(mContext, imgs);
                                        if (null != drawable) {
                                            SpannableStringBuilder builder = new SpannableStringBuilder(" ");
                                            drawable.setBounds(0, 0, ConvertUtils.dp2px(60), ConvertUtils.dp2px(60));
                                            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            view.setText(builder);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
            break;
            case 2: {
                TextView tv_item_room_chat_entry_name1 = holder.getView(R.id.tv_item_room_chat_entry_name);
                ImageView iv_item_room_chat_hello = holder.getView(R.id.iv_item_room_chat_hello);
                // Only the 1001 entry message is drawn in this layout; other ids with item type 2
                // leave the row as it was.
                if (item.getMsgId() == 1001) {
                    enterMsgBodyEntiry = (EnterMsgBodyEntity) item.msgbody;
                    if (enterMsgBodyEntiry == null) {
                        LogUtils.e(TAG, "fillContentByData: enterMsgBodyEntiry == null");
                        return;
                    }
                    // Both the user-info wrapper and its user are needed for name and labels;
                    // either missing skips the row with a log.
                    if (enterMsgBodyEntiry.getUserinfo() == null || enterMsgBodyEntiry.getUserinfo().getUser() == null) {
                        LogUtils.e(TAG, "fillContentByData: getUserinfo == null");
                        return;
                    }
                    UserEntity userEntity = enterMsgBodyEntiry.getUserinfo().getUser();

                    String name = userEntity.getNickname();
                    // Entries without a nickname are not drawn; when the uid is also empty a
                    // caught exception is reported through CrashReport for diagnosis.
                    if (TextUtils.isEmpty(name)) {
                        if (TextUtils.isEmpty(userEntity.getUid())) {
                            String content = " nickname is empty, enter msg =   uid=" + userEntity.getUid();
                            CrashReport.postCatchedException(new NullPointerException(content));
                        }
                        return;
                    }
                    // When the entering user is the viewer, the entry message is the source of
                    // truth for their own levels, identity, sex, guard, fancy and fan-group data.
                    UserEntity accountEntiry = AppMemContext.getUserEntiry();
                    if (accountEntiry != null) {
                        if (TextUtils.equals(userEntity.getUid(), accountEntiry.getUid())) {
                            accountEntiry.setCredit_level(userEntity.getCredit_level());
                            accountEntiry.setWealth_level(userEntity.getWealth_level());
                            accountEntiry.setIdentity(userEntity.getIdentity());
                            accountEntiry.setSex(userEntity.getSex());
                            // Guard data is copied into a new GuardInfonew and stored in three
                            // places, the account entity, AppMemContext.guardInfos and
                            // ChatClientDataSource, so each reader sees the same values.
                            if (enterMsgBodyEntiry.getGuard_infoss() != null) {
                                UserEntity.GuardInfonew guardInfo = new UserEntity.GuardInfonew();
                                guardInfo.setType(enterMsgBodyEntiry.getGuard_infoss().getType());
                                guardInfo.setLevel(enterMsgBodyEntiry.getGuard_infoss().getLevel());
                                accountEntiry.setGuard_infoss(guardInfo);

                                // 同步到AppMemContext
                                AppMemContext.guardInfos = guardInfo;
                                ChatClientDataSource.getInstance().setGuardInfos(guardInfo);
                            }
                            // Fancy decoration path is copied the same way into the account,
                            // AppMemContext.fancy_info and ChatClientDataSource.
                            if (enterMsgBodyEntiry.getFancy_info() != null) {
                                UserEntity.Gifancy fancyInfo = new UserEntity.Gifancy();
                                fancyInfo.setFancy_path(enterMsgBodyEntiry.getFancy_info().getFancy_path());
                                accountEntiry.setFancyinfo(fancyInfo);

                                // 同步到AppMemContext
                                AppMemContext.fancy_info = fancyInfo;
                                ChatClientDataSource.getInstance().setFancyInfo(fancyInfo);
                            }
                            // The fan-group badge is rebuilt field by field as a Topthreefans; the
                            // group name is written to both nickname and fans_group_name.
                            if (enterMsgBodyEntiry.getFans_group_badge() != null) {
                                UserEntity.Topthreefans fans = new UserEntity.Topthreefans();
                                fans.setFans_group_badge_name(enterMsgBodyEntiry.getFans_group_badge().getFans_group_badge_name());
                                fans.setNickname(enterMsgBodyEntiry.getFans_group_badge().getFans_group_name());
                                fans.setFans_group_badge_url(enterMsgBodyEntiry.getFans_group_badge().getFans_group_badge_url());
                                fans.setFans_group_exper(enterMsgBodyEntiry.getFans_group_badge().getFans_group_exper());
                                fans.setFans_group_level(enterMsgBodyEntiry.getFans_group_badge().getFans_group_level());
                                fans.setFans_group_star(enterMsgBodyEntiry.getFans_group_badge().getFans_group_star());
                                fans.setFans_group_state(enterMsgBodyEntiry.getFans_group_badge().getFans_group_state());
                                fans.setFans_group_name(enterMsgBodyEntiry.getFans_group_badge().getFans_group_name());
                                fans.setFans_group_anchor_id(enterMsgBodyEntiry.getFans_group_badge().getFans_group_anchor_id());
                                accountEntiry.setTop_three_fans(fans);

                                // 同步到AppMemContext
                                AppMemContext.topthreefans = fans;
                                ChatClientDataSource.getInstance().setTopthreefans(fans);
                            }
                            // No welcome button on the viewer's own entry line.
                            iv_item_room_chat_hello.setVisibility(View.GONE);
                        } else {
                            // For others a welcome button appears; tapping it hides itself and
                            // posts the entering user with the welcome-click event.
                            iv_item_room_chat_hello.setVisibility(View.VISIBLE);
                            UserEntity userEntiry = enterMsgBodyEntiry.getUserinfo().getUser();
                            iv_item_room_chat_hello.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iv_item_room_chat_hello.setVisibility(View.GONE);
                                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_CHAT_ADAPTER_WELCOME_CLICK, userEntiry);
                                }
                            });
                        }
                    }

                    // The entry message is passed so its guard, fancy and badge data take priority
                    // over the user entity in the label row.
                    showUserLabel(userEntity, holder, enterMsgBodyEntiry);
                    tv_item_room_chat_entry_name1.setTextColor(Color.WHITE);
                    // Tapping the name asks for the user's profile by uid.
                    tv_item_room_chat_entry_name1.setOnClickListener(v -> LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, userEntity.getUid()));
                    tv_item_room_chat_entry_name1.setText(name);
                    tv_item_room_chat_entry_name1.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (AppMemContext.mLoginAccount == null) {
                                return true;
                            }

                            // 防止快速弹出多个
                            if (UiUtil.isNotClickable()) {
                                return true;
                            }
                            isLongClick = true;
                            // Long press re-reads the user from the item at press time, mirroring
                            // the chat-row long press.
                            UserEntity userEntity = ((EnterMsgBodyEntity) item.msgbody).getUserinfo().getUser();

                            UserInfoEntity userInfoEntity = new UserInfoEntity();
                            userInfoEntity.setNickname(userEntity.getNickname());
                            userInfoEntity.setUid(userEntity.getUid());

                            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME, userInfoEntity);
                            return true;
                        }
                    });
                }
            }
            break;
            case 0: {

                // System rows use the same text setup as chat rows: link movement, GIF emoticon
                // playback and style reset before each bind.
                TextView view = holder.getView(R.id.tv_content);
                view.setMovementMethod(LinkMovementMethod.getInstance());
                GifEmoticonHelper.getInstance().playGifEmoticon(view);
                ResourceUtils.clearTextStyle(view);
                switch (item.msghead.getMsgid()) {
                    case -333: {
                        view.setTextColor(Color.WHITE);
                        // Collection prompt. The "1" appended after the text is a one-character
                        // placeholder that the image span covers.
                        SpannableStringBuilder style = new SpannableStringBuilder("收藏关注下次不迷路哟~ ");
                        int pos = style.length();
                        // When already collected the icon changes and no click listener is set;
                        // otherwise tapping the line posts the add-collection event.
                        if (item.isCollection()) {
                            style.append("1");
                            style.setSpan(new VerticalImageSpan(mContext, R.mipmap.icon_collection_room_no), pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            style.append("1");
                            style.setSpan(new VerticalImageSpan(mContext, R.mipmap.icon_collection_room), pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            view.setOnClickListener(v -> LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_ADD_COLLECTION_TWO, true));
                        }
                        view.setText(style);
                    }
                    break;

                    case 9: {
                        // 9 is a prize announcement; the time is blanked first so the hard-coded
                        // offsets below start from a known length.
                        AwardMsgBodyEntity msgbody1 = (AwardMsgBodyEntity) item.msgbody;
                        msgbody1.getGift().setTime("");
                        view.setTextColor(Color.WHITE);

                        // 主播昵称在文案中的起止位置
                        int anchorStart = msgbody1.getGift().getTime().length() + 5;
                        // Offsets follow the fixed layout of room_live_chat_win_prize_text. With
                        // the time blanked anchorStart is 5; an anchor named "Ann" gives anchorEnd
                        // 8, userStart 12, and a getter "Bob" gives userEnd 15.
                        int anchorEnd = msgbody1.getAnchor().getNickname() != null ?
                                anchorStart + msgbody1.getAnchor().getNickname().length() : 0;
                        int userStart = anchorEnd + 4;
                        int userEnd = userStart + msgbody1.getGetter().getNickname().length();

                        String content = mContext.getString(R.string.room_live_chat_win_prize_text,
                                msgbody1.getGift().getTime(),
                                msgbody1.getAnchor().getNickname(),
                                msgbody1.getGetter().getNickname(),
                                msgbody1.getGift().getGiftname(),
                                msgbody1.getGift().getWin_multiple() + "",
                                msgbody1.getGift().getWin_number() + "",
                                msgbody1.getGift().getWin_total_price() + "");

                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        VerticalImageSpan xixunIcon = new VerticalImageSpan(mContext, R.mipmap.ic_live_room_chat_xixun);
                        // The icon covers the single character four places before the anchor name,
                        // i.e. range 1..2 when anchorStart is 5.
                        spannableStringBuilder.setSpan(xixunIcon, anchorStart - 4, anchorStart - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        int nameColor = mContext.getResources().getColor(R.color.room_live_new_chat_user_name);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(nameColor), anchorStart, anchorEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        int gameNameColor = mContext.getResources().getColor(R.color.room_live_new_chat_game_name);
                        // The getter's name is colored one character earlier than computed, e.g.
                        // 11..14 for the worked example.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(gameNameColor), userStart - 1, userEnd - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        int winPriceColor = mContext.getResources().getColor(R.color.room_live_chat_prize_color);
                        int winPriceLength = (msgbody1.getGift().getWin_total_price() + "").length();
                        // Prize total is assumed to end two characters before the end of the text;
                        // a price of 120 (length 3) colors length-5 up to length-2.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(winPriceColor), content.length() - 2 - winPriceLength, content.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        view.setText(spannableStringBuilder);
                    }
                    break;

                    case 25: {
                        // Headline messages show the runway content in the system color; the body
                        // must be a HeadLineMsgBodyEntity with a runway.
                        ActivityRunway runway = ((HeadLineMsgBodyEntity) item.msgbody).getRunwayNew();
                        view.setTextColor(mContext.getResources().getColor(R.color.room_live_chat_system));
                        view.setText(runway.getContent());
                    }
                    break;

                    case 26:
                    case 42:
                    case 75:
                    case 78:
                    case 79:
                    case 90:
                    case 100:
                        // These ids share the multi-gift game prize layout built in gameStyle.
                        gameStyle(view, item);
                        break;

                    case 34: {
                        // System notices: plain colored text, or for a fans notice a four-part
                        // sentence naming who lit whose fan badge.
                        SystemMsgBodyEntity system = (SystemMsgBodyEntity) item.msgbody;
                        String text = system.getContent();
                        // Only an is_fans value of exactly "1" selects the fan-badge wording;
                        // empty or any other value shows the content as is.
                        if (TextUtils.isEmpty(system.getIs_fans()) || !TextUtils.equals("1", system.getIs_fans())) {
                            view.setText(text);
                            view.setTextColor(mContext.getResources().getColor(R.color.room_live_chat_system));
                        } else {
                            String fromName = system.getFrom_name();
                            String toName = system.getTo_name();

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append(
                                    StringUtil.buildClickSpannableString(fromName,
                                            mContext.getResources().getColor(R.color.room_live_new_chat_user_name), null));
                            spannableStringBuilder.append(
                                    StringUtil.buildClickSpannableString(" 擦亮了 ",
                                            Color.parseColor("#FFFCEB84"), null));
                            spannableStringBuilder.append(
                                    StringUtil.buildClickSpannableString(toName,
                                            mContext.getResources().getColor(R.color.room_live_new_chat_user_name), null));
                            spannableStringBuilder.append(
                                    StringUtil.buildClickSpannableString(" 的粉丝灯牌!",
                                            Color.parseColor("#FFFCEB84"), null));
                            view.setText(spannableStringBuilder);
                        }
                        // A room id replaces whatever was set above with the plain content wrapped
                        // in a type -1 DefaultLink, which only styles the text.
                        if (!TextUtils.isEmpty(system.getRid())) {
                            SpannableStringBuilder style = new SpannableStringBuilder(text);
                            DefaultLink webLink = new DefaultLink(-1, null);
                            style.setSpan(webLink, 0, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            view.setText(style);
                        }
                        // A runway wins over both earlier forms since it is applied last; its
                        // content is shown with the same inert link styling.
                        if (system.getRunwayNew() != null) {
                            String aChat = system.getRunwayNew().getContent();
                            SpannableStringBuilder style = new SpannableStringBuilder(aChat);
                            DefaultLink webLink = new DefaultLink(-1, null);
                            style.setSpan(webLink, 0, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            view.setText(style);
                        }
                    }
                    break;

                    case 44: {
                        // Room notice line in #00FFBB, prefixed with the notice label.
                        TopicMsgBodyEntity msgbody1 = (TopicMsgBodyEntity) item.msgbody;
                        LogUtils.e(TAG, "fillContentByData : " + msgbody1.toString());
                        view.setTextColor(Color.parseColor("#00FFBB"));
                        view.setText("房间公告：" + msgbody1.getContent());
                    }
                    break;

                    // 154 game prize with an optional system bonus; the sentence is appended piece
                    // by piece and each piece is colored from its recorded start index to the
                    // current end.
                    case 154: {
                        view.setTextColor(0xE6FFFFFF);
                        GamePrizeMsgBodyEntity msgbody2 = (GamePrizeMsgBodyEntity) item.msgbody;
                        int nickNameColors = Color.parseColor("#FF9788");
                        int roomNameColor = Color.parseColor("#FF4ED8A0");
                        int gameNameColor = Color.parseColor("#FFFFDB7E");
                        int giftNameColor = Color.parseColor("#FFFF7DFA");

                        String nickName = msgbody2.getGetter().getNickname();
                        String roomName = msgbody2.getRoominfo().getRoomname();
                        String gameName = msgbody2.getGamename();
                        String giftName = msgbody2.getGift().getGiftname();
                        int giftCount = msgbody2.getGift().getCount();
                        int awardCount = msgbody2.getGift().getAwardCount();
                        // Count shown as won excludes the bonus part; e.g. count 10 with
                        // awardCount 3 shows "*7" and then a bonus of "*3".
                        int producedInCount = giftCount - awardCount;

                        SpannableStringBuilder spannable1 = new SpannableStringBuilder();
                        spannable1.append("恭喜");

                        int nickNameStartIndex = spannable1.length();
                        spannable1.append(" ").append(nickName).append(" ");
                        spannable1.setSpan(new ForegroundColorSpan(nickNameColors), nickNameStartIndex, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int roomNameStartIndex = spannable1.length();
                        spannable1.append("在房间 ").append(roomName).append(" ");
                        // Adding 3 skips the first three characters of the room lead-in so mostly
                        // the room name is colored.
                        spannable1.setSpan(new ForegroundColorSpan(roomNameColor), roomNameStartIndex + 3, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannable1.append("参与");

                        int gameNameStartIndex = spannable1.length();
                        spannable1.append(" 「").append(gameName).append("」");
                        spannable1.setSpan(new ForegroundColorSpan(gameNameColor), gameNameStartIndex, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannable1.append("获得");

                        int giftNameStartIndex = spannable1.length();
                        spannable1.append(" ").append(giftName).append("*").append(String.valueOf(producedInCount));
                        spannable1.setSpan(new ForegroundColorSpan(giftNameColor), giftNameStartIndex, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Bonus text is only added when the system awarded extra gifts.
                        if (msgbody2.getGift().getAwardCount() > 0) {
                            int newAwardStartIndex = spannable1.length();
                            int gid = msgbody2.getGameId();
                            // Game id 5003 adds a fixed bracketed day label before the bonus;
                            // otherwise the label is chosen by the message-id test, or left empty.
                            String str = gid == 5003 ? " 「周二砸蛋日」" : item.getMsghead().getMsgid() == 6000 ? " 「周四靶场日」" : "";
                            spannable1.append(str + " 系统再赠送 " + msgbody2.getGift().getGiftname() + "*" + msgbody2.getGift().getAwardCount());
                            spannable1.setSpan(new ForegroundColorSpan(giftNameColor), newAwardStartIndex, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        view.setText(spannable1);
                    }
                    break;

                    case 158: {
                        // Someone welcomed the viewer; without a nickname the row is not touched.
                        IsFriendsSendSocketEntity isFriendsSendSocketEntity = (IsFriendsSendSocketEntity) item.msgbody;
                        if (!TextUtils.isEmpty(isFriendsSendSocketEntity.getNickname())) {
                            view.setTextColor(Color.WHITE);
                            String name = isFriendsSendSocketEntity.getNickname() + " ";
                            SpannableStringBuilder style = new SpannableStringBuilder(name);
                            UserClickLink webLink = new UserClickLink(Color.parseColor("#FFA9EAE7"), isFriendsSendSocketEntity.getUid());
                            style.setSpan(webLink, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            style.append("欢迎了我 ");
                            // Until the welcome has been answered, a one-character placeholder
                            // shows an icon and carries a WelcomeLink over the same range.
                            if (!isFriendsSendSocketEntity.isCheck()) {
                                int pos = style.length();
                                style.append("1");
                                VerticalImageSpan fr = new VerticalImageSpan(mContext, R.mipmap.icon_gz_hello_is_friend);
                                style.setSpan(fr, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // After the WelcomeLink is clicked the text is rebuilt without the
                                // icon and with the name in #E6FFFFFF, so the answer cannot be
                                // sent twice from this row.
                                WelcomeLink.OnClickListener listener = new WelcomeLink.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        view.setTextColor(Color.WHITE);
                                        String name = isFriendsSendSocketEntity.getNickname() + " ";
                                        SpannableStringBuilder style = new SpannableStringBuilder(name);
                                        UserClickLink webLink = new UserClickLink(Color.parseColor("#E6FFFFFF"), isFriendsSendSocketEntity.getUid());
                                        style.setSpan(webLink, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        style.append("欢迎了我 ");
                                        view.setText(style);

                                    }
                                };
                                // Image span and WelcomeLink share the range pos..pos+1, so the
                                // icon itself is the tap target.
                                WelcomeLink fr1 = new WelcomeLink(isFriendsSendSocketEntity, listener);
                                style.setSpan(fr1, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            view.setText(style);
                        }
                    }
                    break;

                    case 159: {
                        // Someone collected the room: a clickable nickname followed by fixed text.
                        CollectionSendSocketEntity msgbody2x = (CollectionSendSocketEntity) item.msgbody;
                        view.setTextColor(Color.WHITE);
                        String name = msgbody2x.getNickname() + " ";
                        SpannableStringBuilder style = new SpannableStringBuilder(name);
                        UserClickLink webLink = new UserClickLink(Color.parseColor("#FFA9EAE7"), msgbody2x.getUid());
                        style.setSpan(webLink, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.append("收藏了房间");
                        view.setText(style);
                    }
                    break;

                    case 162: {
                        // Event-completion notice; a null body leaves the row unbound.
                        ValentineActivityBodyEntity msgbody2y1 = (ValentineActivityBodyEntity) item.msgbody;
                        if (msgbody2y1 == null) return;
                        String msgText2 = "恭喜" + msgbody2y1.getNickname() + "完成" + msgbody2y1.getStep_name() + "，请前往情人节活动页面领取奖励！赢得爱神卡牌，为直播间用户赢得爱神盲盒>>";

                        SpannableStringBuilder style2 = new SpannableStringBuilder(msgText2);
                        // The span covers the whole text and recolors it to #FEEB83 without
                        // underline.
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(Color.parseColor("#FEEB83"));
                                ds.setUnderlineText(false);
                            }
                        };
                        style2.setSpan(span, 0, style2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.setText(style2);
                    }
                    break;

                    case 163: {
                        // Same completion notice, but a tap sends the user to the room in the
                        // body.
                        ValentineActivityBodyEntity msgbody2y2 = (ValentineActivityBodyEntity) item.msgbody;
                        if (msgbody2y2 == null) return;
                        String msgText3 = "恭喜" + msgbody2y2.getNickname() + "完成" + msgbody2y2.getStep_name() + "，开启神秘礼包，速来抢>>";
                        SpannableStringBuilder style3 = new SpannableStringBuilder(msgText3);
                        ClickableSpan span1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Room id and type are packed into a LockStatusEntity and posted
                                // as a jump request.
                                int rid = msgbody2y2.getRid();
                                int room_type = msgbody2y2.getRoom_type();
                                LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                lockStatusEntity.setRid(rid);
                                lockStatusEntity.setRoom_type(room_type);
                                LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(Color.parseColor("#FEEB83"));
                                ds.setUnderlineText(false);
                            }
                        };
                        style3.setSpan(span1, 0, style3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.setText(style3);
                    }
                    break;

                    case 1000: {
                        // Official-contact notice: each configured contact number found in the
                        // text becomes a DefaultLink with index 0, 1 or 2.
                        SystemMsgBodyEntity msgbody3 = (SystemMsgBodyEntity) item.msgbody;
                        String text = msgbody3.getContent();
                        view.setTextColor(Color.parseColor("#00FFBB"));
                        SpannableStringBuilder style = new SpannableStringBuilder(msgbody3.getContent());
                        LogUtils.d("qq_office", text);
                        // String-resource defaults, replaced by parts of the host's public notice
                        // when it splits into 2 to 4 parts; index 0 of the split is never used as
                        // a number.
                        officeQQFirst = view.getContext().getString(R.string.office_qq_first);
                        officeQQSecondary = view.getContext().getString(R.string.office_qq_secondary);
                        // getPublicChatMsg is called for each check; it re-reads the host notice
                        // each time.
                        if (getPublicChatMsg() != null && getPublicChatMsg().length > 0) {
                            if (getPublicChatMsg().length == 2) {
                                officeQQFirst = getPublicChatMsg()[1];
                            } else if (getPublicChatMsg().length == 3) {
                                officeQQFirst = getPublicChatMsg()[1];
                                officeQQSecondary = getPublicChatMsg()[2];
                            } else if (getPublicChatMsg().length == 4) {
                                officeQQFirst = getPublicChatMsg()[1];
                                officeQQSecondary = getPublicChatMsg()[2];
                                officeQQThird = getPublicChatMsg()[3];
                            }
                        }
                        // Only the first occurrence of each number is linked, from indexOf to
                        // indexOf plus its length.
                        if (!TextUtils.isEmpty(officeQQFirst) && text.contains(officeQQFirst)) {
                            DefaultLink webLink = new DefaultLink(0, officeQQFirst);
                            style.setSpan(webLink, text.indexOf(officeQQFirst), text.indexOf(officeQQFirst) + officeQQFirst.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        if (!TextUtils.isEmpty(officeQQSecondary) && text.contains(officeQQSecondary)) {
                            DefaultLink webLink = new DefaultLink(1, officeQQSecondary);
                            style.setSpan(webLink, text.indexOf(officeQQSecondary), text.indexOf(officeQQSecondary) + officeQQSecondary.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        if (!TextUtils.isEmpty(officeQQThird) && text.contains(officeQQThird)) {
                            DefaultLink webLink = new DefaultLink(2, officeQQThird);
                            style.setSpan(webLink, text.indexOf(officeQQThird), text.indexOf(officeQQThird) + officeQQThird.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        view.setText(style);
                    }
                    break;

                    case 10137: {
                        // Lucky-bag notice. Every segment, including the icon placeholders, gets
                        // the same click action, so any tap on the line jumps to the sender's
                        // room.
                        SendRedPackMsgBodyEntity msgbody12 = (SendRedPackMsgBodyEntity) item.msgbody;
                        // Requires a sender nickname and a price; the sender, its nickname and the
                        // redpack must exist or the checks throw.
                        if (!msgbody12.getSender().getNickname().isEmpty() && !TextUtils.isEmpty(msgbody12.getRedpack().getPrice())) {
                            // 获取所需的字符串
                            String senderNickname = msgbody12.getSender().getNickname();
                            String roomName = msgbody12.getRoom().getRoom_name();
                            String price = msgbody12.getRedpack().getPrice();
                            SpannableStringBuilder spannable = new SpannableStringBuilder();

                            // 构建第一部分
                            SpannableString spannableString1 = StringUtil.buildClickSpannableString(
                                    senderNickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name),
                                    () -> {
                                        // The jump only happens when a room with a non-empty rid
                                        // is present; rid must be a decimal integer string for
                                        // parseInt.
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString1);

                            // 构建第二部分
                            SpannableString spannableString2 = StringUtil.buildClickSpannableString(
                                    " 在 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString2);

                            // 构建第三部分
                            SpannableString spannableString3 = StringUtil.buildClickSpannableString(
                                    roomName,
                                    Color.parseColor("#4ED8A0"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString3);

                            // 构建第四部分
                            SpannableString spannableString4 = StringUtil.buildClickSpannableString(
                                    " 发出 " + price + "钻石福袋 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString4);

                            // 添加福袋图标到spannable
                            int imgIndex = spannable.length();
                            // Placeholder "1" is appended through the same click builder so the
                            // icon stays tappable.
                            SpannableString lockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(lockingSpannable);
                            // The bag icon is laid over the placeholder at imgIndex..imgIndex+1,
                            // recorded before the append.
                            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(mContext, R.mipmap.ic_lucky_bag_s);
                            spannable.setSpan(verticalImageSpan, imgIndex, imgIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 构建第五部分
                            SpannableString spannableString5 = StringUtil.buildClickSpannableString(
                                    " 来抢福袋啦～ ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString5);

                            // 添加围观图标到spannable
                            int newImgIndex = spannable.length();
                            // Second placeholder for the watch icon, handled the same way at the
                            // new end index.
                            SpannableString unlockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12.getRoom() != null && !TextUtils.isEmpty(msgbody12.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12.getRoom().getRid());
                                            int roomType = msgbody12.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(unlockingSpannable);
                            VerticalImageSpan newImageSpan = new VerticalImageSpan(mContext, R.mipmap.icon_send_envelope_weiguan);
                            spannable.setSpan(newImageSpan, newImgIndex, newImgIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 将拼接后的SpannableString设置到TextView
                            view.setText(spannable);
                        }
                    }
                    break;

                    case 10146: {
                        GiftMsgBoxBodyEntity msgbody = (GiftMsgBoxBodyEntity) item.msgbody;
                        String content = String.format("%s 送给 %s %d个%s，获得了%s", msgbody.getSrc_nick(), msgbody.getDst_nick(), msgbody.getBox_count(), msgbody.getGiftname(), msgbody.getGift_content());
                        SpannableStringBuilder style = new SpannableStringBuilder(content);
                        int[] colors = new int[]{R.color.live_room_user_mute_color, R.color.white, R.color.live_room_user_mute_color, R.color.white, R.color.room_live_chat_system, R.color.white, R.color.room_live_chat_system};
                        int srcNickLength = msgbody.getSrc_nick().length();
                        int dstNickLength = msgbody.getDst_nick().length();
                        int giftNum = String.valueOf(msgbody.getBox_count()).length();
                        int giftNameLength = msgbody.getGiftname().length();
                        // 各段文字的起始位置
                        int[] ranges = new int[7];
                        ranges[0] = 0;
                        ranges[1] = srcNickLength;
                        ranges[2] = ranges[1] + 4;
                        ranges[3] = ranges[2] + dstNickLength;
                        ranges[4] = ranges[3] + giftNum + 2;
                        ranges[5] = ranges[4] + giftNameLength;
                        ranges[6] = ranges[5] + 4;
                        // 各段文字的结束位置
                        int[] ranges1 = new int[]{ranges[1], ranges[2], ranges[3], ranges[4], ranges[5], ranges[6], content.length()};
                        for (int i = 0; i < ranges.length; i++) {
                            if (ranges[i] < ranges1[i]) {
                                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(colors[i]));
                                style.setSpan(span, ranges[i], ranges1[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        view.setText(style);
                    }
                    break;

                    case 12137: {
                        // Timed lucky-bag notice with the same all-clickable layout; here the room
                        // name must be non-empty instead of a price.
                        TimeSendRedPackMsgBodyEntity msgbodyx = (TimeSendRedPackMsgBodyEntity) item.msgbody;
                        if (!msgbodyx.getSender().getNickname().isEmpty() && !TextUtils.isEmpty(msgbodyx.getRoom().getRoom_name())) {
                            // 获取所需的字符串
                            String senderNickname = msgbodyx.getSender().getNickname();
                            String roomName = msgbodyx.getRoom().getRoom_name();
                            SpannableStringBuilder spannable = new SpannableStringBuilder();

                            // 构建第一部分
                            SpannableString spannableString1 = StringUtil.buildClickSpannableString(
                                    senderNickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString1);

                            // 构建第二部分
                            SpannableString spannableString2 = StringUtil.buildClickSpannableString(
                                    " 在 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString2);

                            // 构建第三部分
                            SpannableString spannableString3 = StringUtil.buildClickSpannableString(
                                    roomName,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_game_name),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString3);

                            // 构建第四部分
                            SpannableString spannableString4 = StringUtil.buildClickSpannableString(
                                    " 发出的福袋 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString4);

                            // 构建第五部分
                            SpannableString spannableString5 = StringUtil.buildClickSpannableString(
                                    "1分钟 ",
                                    Color.parseColor("#FFFFA0A0"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            // Fixed "1分钟 " segment in a light red, followed by plain text, the bag
                            // icon and the watch icon.
                            spannable.append(spannableString5);

                            // 构建第六部分
                            SpannableString spannableString6 = StringUtil.buildClickSpannableString(
                                    "后开抢，",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString6);

                            // 添加福袋图标到spannable
                            int imgIndex1 = spannable.length();
                            SpannableString lockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(lockingSpannable);
                            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(mContext, R.mipmap.ic_lucky_bag_s);
                            spannable.setSpan(verticalImageSpan, imgIndex1, imgIndex1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 构建第七部分
                            SpannableString spannableString7 = StringUtil.buildClickSpannableString(
                                    " 速来～ ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString7);

                            // 添加围观图标到spannable
                            int newImgIndex1 = spannable.length();
                            SpannableString unlockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbodyx.getRoom() != null && !TextUtils.isEmpty(msgbodyx.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbodyx.getRoom().getRid());
                                            int roomType = msgbodyx.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(unlockingSpannable);
                            VerticalImageSpan newImageSpan1 = new VerticalImageSpan(mContext, R.mipmap.icon_send_envelope_weiguan);
                            spannable.setSpan(newImageSpan1, newImgIndex1, newImgIndex1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 将拼接后的SpannableString设置到TextView
                            view.setText(spannable);
                        }
                    }
                    break;

                    case 13137: {
                        // First-grab notice: congratulates the grabber and names the bag's owner,
                        // with like and watch icons, every part jumping to the room.
                        FirstSnatchRedPackMsgBodyEntity msgbody12x = (FirstSnatchRedPackMsgBodyEntity) item.msgbody;

                        // Both the sender's and the grabber's nicknames must be present.
                        if (!msgbody12x.getSender().getNickname().isEmpty() && !TextUtils.isEmpty(msgbody12x.getUser().getNickname())) {
                            String sendnickname = msgbody12x.getSender().getNickname();
                            String getnickname = msgbody12x.getUser().getNickname();
                            SpannableStringBuilder spannable = new SpannableStringBuilder();

                            // 构建第一部分
                            SpannableString spannableString1 = StringUtil.buildClickSpannableString(
                                    "恭喜 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString1);

                            // 构建第二部分
                            SpannableString spannableString2 = StringUtil.buildClickSpannableString(
                                    sendnickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString2);

                            // 构建第三部分
                            SpannableString spannableString3 = StringUtil.buildClickSpannableString(
                                    " 率先抢到 ",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString3);

                            // 构建第四部分
                            SpannableString spannableString4 = StringUtil.buildClickSpannableString(
                                    getnickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString4);

                            // 构建第五部分
                            SpannableString spannableString5 = StringUtil.buildClickSpannableString(
                                    " 的福袋，堪称",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString5);

                            // 构建第六部分
                            SpannableString spannableString6 = StringUtil.buildClickSpannableString(
                                    "手速之王！",
                                    Color.parseColor("#FFF9ED83"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString6);

                            // 添加点赞图标到spannable
                            int imgIndex1x = spannable.length();
                            SpannableString lockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(lockingSpannable);
                            VerticalImageSpan verticalImageSpan1 = new VerticalImageSpan(mContext, R.mipmap.icon_send_envelope_zan);
                            spannable.setSpan(verticalImageSpan1, imgIndex1x, imgIndex1x + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 构建第七部分
                            SpannableString spannableString7 = StringUtil.buildClickSpannableString(
                                    " ",
                                    Color.parseColor("#FFFFA0A0"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(spannableString7);

                            // 添加围观图标到spannable
                            int newImgIndex1x = spannable.length();
                            SpannableString unlockingSpannable = StringUtil.buildClickSpannableString(
                                    "1",
                                    Color.parseColor("#FFFFFF"),
                                    () -> {
                                        if (msgbody12x.getRoom() != null && !TextUtils.isEmpty(msgbody12x.getRoom().getRid())) {
                                            int rid = Integer.parseInt(msgbody12x.getRoom().getRid());
                                            int roomType = msgbody12x.getRoom().getRoom_type();
                                            LockStatusEntity lockStatusEntity = new LockStatusEntity();
                                            lockStatusEntity.setRid(rid);
                                            lockStatusEntity.setRoom_type(roomType);
                                            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_SEND_JUMP_ROOM, lockStatusEntity);
                                        }
                                    }
                            );
                            spannable.append(unlockingSpannable);
                            VerticalImageSpan newImageSpan1x = new VerticalImageSpan(mContext, R.mipmap.icon_send_envelope_weiguan);
                            spannable.setSpan(newImageSpan1x, newImgIndex1x, newImgIndex1x + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 将拼接后的SpannableString设置到TextView
                            view.setText(spannable);
                        }
                    }
                    break;

                    case 14137: {
                        // Luck-king notice built from the same parts, but every segment is built
                        // with a null click action, so the line has colors only.
                        LuckKingRedPackMsgBodyEntity msgbody1x = (LuckKingRedPackMsgBodyEntity) item.msgbody;
                        if (!msgbody1x.getSender().getNickname().isEmpty() && !TextUtils.isEmpty(msgbody1x.getUser().getNickname())) {
                            String sendnickname = msgbody1x.getSender().getNickname();
                            String getnickname = msgbody1x.getUser().getNickname();
                            SpannableStringBuilder spannable = new SpannableStringBuilder();

                            // 构建第一部分
                            SpannableString spannableString1 = StringUtil.buildClickSpannableString(
                                    "恭喜 ",
                                    Color.parseColor("#FFFFFF"), null);
                            spannable.append(spannableString1);

                            // 构建第二部分
                            SpannableString spannableString2 = StringUtil.buildClickSpannableString(
                                    sendnickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name), null);
                            spannable.append(spannableString2);

                            // 构建第三部分
                            SpannableString spannableString3 = StringUtil.buildClickSpannableString(
                                    " 抢到 ",
                                    Color.parseColor("#FFFFFF"), null);
                            spannable.append(spannableString3);

                            // 构建第四部分
                            SpannableString spannableString4 = StringUtil.buildClickSpannableString(
                                    getnickname,
                                    mContext.getResources().getColor(R.color.room_live_new_chat_user_name), null);
                            spannable.append(spannableString4);

                            // 构建第五部分
                            SpannableString spannableString5 = StringUtil.buildClickSpannableString(
                                    " 的福袋荣获 ",
                                    Color.parseColor("#FFFFFF"), null);
                            spannable.append(spannableString5);

                            // 添加运气王图标到spannable
                            int imgIndex1x = spannable.length();
                            // Plain placeholder character for the luck-king icon; unlike the
                            // lucky-bag cases it carries no click span.
                            spannable.append("1");
                            VerticalImageSpan verticalImageSpan1 = new VerticalImageSpan(mContext, R.mipmap.icon_send_envelope_luck_king);
                            spannable.setSpan(verticalImageSpan1, imgIndex1x, imgIndex1x + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // 构建第六部分
                            SpannableString spannableString7 = StringUtil.buildClickSpannableString(
                                    " 【运气王】 ",
                                    Color.parseColor("#FFF9ED83"), null);
                            spannable.append(spannableString7);
                            view.setText(spannable);
                        }
                    }
                    break;

                    case 57100:
                        // Anchor-assistant text with an optional highlighted nickname, formatted
                        // in bindAnchorAssistantMessage.
                        bindAnchorAssistantMessage(view, item.msgbody);
                        break;

                    default:
                        break;
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The message time string doubles as the item id; e.g. "1700000000123" gives that long. A
        // missing time gives the current millis, which differs on each call.
        if (!TextUtils.isEmpty(getData().get(position).getTime())) {
            return Long.parseLong(getData().get(position).getTime());
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * Click handler for a message row; setData must be called first because onClick reads fmsg
     * without a check.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private String fname;//name
        private ChatMsgEntity fmsg;

        /**
         * Stores the name and message the next click acts on; the listener can be reused by
         * calling this again.
         */
        public void setData(String name, ChatMsgEntity msg) {

            this.fname = name;
            this.fmsg = msg;
        }

        @Override
        public void onClick(View v) {
            // Guests, empty names and rapid repeat taps are ignored before any message lookup.
            if (AppMemContext.mLoginAccount == null) {
                return;
            }
            if (TextUtils.isEmpty(fname)) return;

            // 防重点击
            if (UiUtil.isNotClickable()) {
                return;
            }
            // Action depends on the message id of the stored message, mirroring the branches of
            // convert.
            switch (fmsg.getMsghead().getMsgid()) {
                case 11:
                case 8: {
                    StatisticsUtil.tomataEevent("D38");
                    GiftMsgBodyEntity msgbody = (GiftMsgBodyEntity) fmsg.msgbody;
                    // Self-gift rows open the user's profile unless the user is in stealth mode
                    // (value 1).
                    if (TextUtils.equals(msgbody.getGetter().getUid(), msgbody.getSender().getUid())) {
                        if (msgbody.getSender().getStealth() == 1) {
                            return;
                        }
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, msgbody.getGetter().getUid());
                    } else {
                        // Gifts between two users open a dialog for both; the builder is created
                        // once and refilled for later taps.
                        if (builder == null) {
                            builder = new ChatClickUserDialog.Builder((FragmentActivity) mContext);
                            setDialogData(msgbody);
                            builder.show();
                        } else {
                            setDialogData(msgbody);
                            builder.getDialog().show();
                        }
                    }
                }
                break;

                case -33:
                case 3: {
                    SpeakMsgBodyEntity msgbody = (SpeakMsgBodyEntity) fmsg.msgbody;
                    // Stealth senders (1) cannot be opened from their messages.
                    if (msgbody.getSender().getStealth() == 1) {
                        return;
                    }
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, msgbody.getSender().getUid());
                }
                break;

                case 25: {
                    ActivityRunway runwayNew = ((HeadLineMsgBodyEntity) fmsg.msgbody).getRunwayNew();
                    // Link type 1 opens a web page and type 2 forwards the link string as a
                    // tip-click event; other types do nothing.
                    switch (runwayNew.getLinkType()) {
                        case 1: {
                            ToastUtil.showToast("进入活动");
                            Bundle bundle = new Bundle();
                            // The account token is appended as a query string, so the link is
                            // expected to have no query of its own.
                            String url = runwayNew.getLink() + "?token=" + AppMemContext.getAccountToken();
                            bundle.putString("url", url);
                            CcProxy.startAdvertiseActivity(bundle);
                            break;
                        }

                        case 2: {
                            String url = runwayNew.getLink();
                            if (TextUtils.isEmpty(url)) return;
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_RED_PACK_TIP_CLICK,
                                    url);
                            break;
                        }

                        default:
                            break;
                    }
                }
                break;

                case 34: {
                    MsgHeadEntiry head = fmsg.getMsghead();
                    SystemMsgBodyEntity msgbody3 = (SystemMsgBodyEntity) fmsg.msgbody;
                    // A runway in the body decides the action; without one a non-zero room id from
                    // the head is posted instead.
                    if (msgbody3.getRunwayNew() != null) {
                        ActivityRunway activityRunway = msgbody3.getRunwayNew();
                        switch (activityRunway.getLinkType()) {
                            case 1://web
                                Bundle bundle = new Bundle();
                                bundle.putString("url", activityRunway.getLink() + "?token=" + AppMemContext.getAccountToken());
                                CcProxy.startAdvertiseActivity(bundle);
                                break;
                            case 2://房间id
                                if (TextUtils.isEmpty(activityRunway.getLink())) {
                                    return;
                                }
                                // For type 2 the link holds a room id and must be a decimal
                                // integer string.
                                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_RED_PACK_TIP_CLICK, Integer.parseInt(activityRunway.getLink()));
                                break;
                            case 3://大转盘
                                // Type 3 opens a web game: a GameInfoEntity with game and show
                                // type 1 is serialized to JSON and handed to the games activity.
                                GameInfoEntity roomGame = new GameInfoEntity();
                                roomGame.setGame_type(1);
                                roomGame.setShow_type(1);
                                roomGame.setGame_name(activityRunway.getLinkTitle());
                                roomGame.setGame_url(activityRunway.getLink());
                                String webGame = GsonUtils.toJson(roomGame);
                                CcProxy.startLiveRoomGamesActivity(webGame);
                                break;
                            default:
                                break;
                        }

                    } else if (head.getRid() != 0) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_RED_PACK_TIP_CLICK, head.getRid());
                    }

                    // A statistics event is sent either way, choosing between two codes by whether
                    // the content contains a fixed keyword.
                    if (msgbody3.getContent().contains("真爱")) {
                        StatisticsUtil.tomataEevent("D50");
                    } else {
                        StatisticsUtil.tomataEevent("D49");
                    }
                }
                break;

                case 131: {
                    // Gift-to-all rows open the sender's profile unless the sender is in stealth
                    // mode.
                    GiftMsgMoreBodyEntity msgbody = (GiftMsgMoreBodyEntity) fmsg.msgbody;
                    if (msgbody.getSender().getStealth() == 1) {
                        return;
                    }
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, msgbody.getSender().getUid());
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Clickable span for system text. Type -1 only applies the system color; types 0 to 2 open the
     * contact number it holds.
     */
    class DefaultLink extends ClickableSpan {

        private final int type;
        private final String officeQQ;

        public DefaultLink(int type, String openQQ) {
            this.type = type;
            officeQQ = openQQ;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 防止快速弹出多个
            if (UiUtil.isNotClickable()) {
                return;
            }
            // Type -1 links are display-only; the throttling check before it still runs.
            if (type == -1) return;
            if (TextUtils.isEmpty(officeQQ)) {
                return;
            }
            // mContext must be an Activity here or the cast throws.
            openQQ(((Activity) mContext), officeQQ);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint tp) {
            super.updateDrawState(tp);
            // Keeps the base link drawing (underline and link color) and then overrides the color
            // with the system chat color.
            tp.setColor(mContext.getResources().getColor(R.color.room_live_chat_system));
        }
    }

    /**
     * Builds an mqqwpa URI for the number and starts it with ACTION_VIEW.
     */
    public void openQQ(Activity context, String officeQQ) {
        if (TextUtils.isEmpty(officeQQ)) {
            return;
        }
        String type = "wpa";
        // Numbers starting with "800" use chat_type "crm", any other number "wpa"; e.g. "800123"
        // gives crm and "12345" gives wpa.
        if (officeQQ.startsWith("800")) {
            type = "crm";
        }

        try {
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + officeQQ + "&version=1";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No handler for the URI (or any other failure while starting it) shows a toast
            // instead of crashing.
            ToastUtil.showToast("请确认qq是否安装");
        }

    }

    /**
     * Replaces a trailing collection prompt with the new message; an empty list goes through
     * updateMessage so a recorded position is reused.
     */
    public void updateCollection(ChatMsgEntity msg) {
        List<ChatMsgEntity> data = getData();

        if (data.isEmpty()) {
            updateMessage(msg);
        } else {
            // Only the last item is checked; a -333 prompt elsewhere in the list stays.
            if (data.get(data.size() - 1).getMsgId() == -333) {
                data.remove(data.size() - 1);
                // After removal data.size() equals the removed index; with 5 items, index 4 is
                // removed and notifyItemRemoved(4) is sent, then the insert reports index 4 again.
                notifyItemRemoved(data.size());
            }
            data.add(msg);
            notifyItemInserted(data.size() - 1);
        }
    }

    /**
     * 更新用户粉丝团信息
     *
     * @param entity 粉丝团信息实体，为null时清除当前登录用户的粉丝团信息
     */
    public void updateFansGroupInfo(UserEntity.Topthreefans entity) {
        // Pushes new fan-group data into every already-received speak message of one user and
        // refreshes those rows.
        List<ChatMsgEntity> data = getData();
        if (data.isEmpty()) {
            return;
        }

        // 1. 获取要更新的用户UID
        String targetUid = null;
        // A non-null entity targets its own uid; null clears the badge of the logged-in user.
        if (entity != null) {
            targetUid = entity.getUid();
        } else {
            targetUid = AppMemContext.mLoginAccount.getUid();
        }

        if (targetUid == null) {
            return;
        }

        // 2. 遍历列表，找到所有该用户的发言记录并更新
        for (int i = 0; i < data.size(); i++) {
            ChatMsgEntity chatEntity = data.get(i);

            // 只处理发言消息 (SpeakMsgBodyEntity)
            if (chatEntity.getMsgbody() instanceof SpeakMsgBodyEntity) {
                // Only speak messages carry a sender whose badge is shown in the row; other
                // message kinds are skipped.
                SpeakMsgBodyEntity speakBody = (SpeakMsgBodyEntity) chatEntity.getMsgbody();
                UserEntity sender = speakBody.getSender();

                // 3. 比对UID，判断是否是目标用户
                if (sender != null && targetUid.equals(sender.getUid())) {
                    // 4. 更新粉丝团信息
                    sender.setTop_three_fans(entity);

                    // 同时更新fans_group_badge字段
                    if (entity != null) {
                        // Both the sender's top-three-fans and the body's fans_group_badge are
                        // updated, since showUserLabel can read either source.
                        BaseMsgBodyEntity.Fansgroupbadge badge = new BaseMsgBodyEntity.Fansgroupbadge();
                        badge.setFans_group_badge_name(entity.getFans_group_badge_name());
                        badge.setFans_group_name(entity.getFans_group_name());
                        badge.setFans_group_level(entity.getFans_group_level());
                        badge.setFans_group_star(entity.getFans_group_star());
                        badge.setFans_group_state(entity.getFans_group_state());
                        badge.setFans_group_badge_url(entity.getFans_group_badge_url());
                        badge.setFans_group_exper(entity.getFans_group_exper());
                        badge.setFans_group_anchor_id(entity.getFans_group_anchor_id());
                        speakBody.setFans_group_badge(badge);
                    } else {
                        // 清除粉丝团信息
                        speakBody.setFans_group_badge(null);
                    }

                    // 5. 刷新该位置的消息
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Appends new messages after dropping duplicates within the batch and against the current
     * list, then dispatches a DiffUtil result.
     */
    public void addMessages(List<ChatMsgEntity> msgs) {
        if (msgs == null || msgs.isEmpty()) return;
        // Locks on the adapter so concurrent callers cannot interleave snapshotting and appending.
        synchronized (this) {
            // 按服务器ID去重
            List<ChatMsgEntity> uniqueMsgs = new ArrayList<>();
            // First pass removes duplicates inside the batch itself, keeping the first copy of
            // each server id.
            for (ChatMsgEntity msg : msgs) {
                if (msg != null && !containsMessage(msg, uniqueMsgs)) {
                    uniqueMsgs.add(msg);
                }
            }

            if (uniqueMsgs.isEmpty()) return;

            // Snapshot of the current list before appending; it is the old list for the diff.
            previousData.clear();
            previousData.addAll(getData());

            for (ChatMsgEntity msg : uniqueMsgs) {
                // Second pass skips messages already shown, compared by reference or non-zero
                // server id.
                if (!containsMessage(msg, getData())) {
                    getData().add(msg);
                }
            }
            // 如果实际添加了消息，才更新
            if (previousData.size() == getData().size()) return;

            // ChatDiffCallback compares the snapshot with the grown list; only a real size change
            // reaches this line.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatDiffCallback(previousData, getData()));
            // Adapter notifications must run on the main thread, so the computed diff is
            // dispatched through CommUtils.runOnUiThread.
            CommUtils.runOnUiThread(() -> diffResult.dispatchUpdatesTo(RoomChatRecyclerAdapter1.this));
        }
    }

    /**
     * 检查消息是否已经存在于列表中
     */
    private boolean containsMessage(ChatMsgEntity msg, List<ChatMsgEntity> list) {
        // A server id of 0 counts as unknown and never matches; e.g. two messages both with id 0
        // are kept unless they are the same object.
        int serverId = msg.getServerId();
        for (ChatMsgEntity e : list) {
            // 1. 直接比较对象引用
            if (e == msg) return true;

            // 2. 比较服务器ID（如果有效）
            if (serverId != 0 && serverId == (e.getServerId())) return true;
        }
        return false;
    }

    public void updateMessage(ChatMsgEntity msg) {
        // Known ids (-333 or 1001 after binding) are replaced in place with a payload change; any
        // other id is appended through addMessages.
        int position = findPosition(msg.getMsgId());
        if (position >= 0) {
            getData().set(position, msg);
            notifyItemChanged(position, msg);
        } else {
            List<ChatMsgEntity> msgs = new ArrayList<>();
            msgs.add(msg);
            addMessages(msgs);
        }
    }

    public void setLockEnterRoomPosition(boolean locked) {
    }

    public int findPosition(int msgId) {
        // Returns -1 when the id was never bound.
        Integer position = idToPositionMap.get(msgId);
        return position != null ? position : -1;
    }

    // 判断是否是进房消息
    private boolean isEnterRoomMsg(ChatMsgEntity msg) {
        // 1001 is the id convert treats as a room-entry message.
        return msg.getMsghead().getMsgid() == 1001;
    }

    public Bitmap getRes(String name) {
        // Looks up a drawable by name in the app's own package and decodes it to a bitmap.
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        int resID = mContext.getResources().getIdentifier(name, "drawable", appInfo.packageName);
        return BitmapFactory.decodeResource(mContext.getResources(), resID);
    }

    /**
     * Finds a drawable resource id by field name through reflection on R.drawable; any lookup
     * failure yields 0.
     */
    public static int getimages(String imageName) {
        Class drawable = R.drawable.class;
        Field field = null;
        int r_id;
        try {
            field = drawable.getField(imageName);
            // The field is static, so the object argument to getInt is ignored.
            r_id = field.getInt(field.getName());
        } catch (Exception e) {
            r_id = 0;
            e.printStackTrace();
        }
        return r_id;
    }

    /**
     * 创建只持有 TextView 弱引用的 Drawable.Callback，用于驱动 GIF 动画刷新
     *
     * @param viewRef 对 TextView 的弱引用
     * @return Drawable.Callback 实例
     */
    private Drawable.Callback createDrawableCallback(WeakReference<TextView> viewRef) {
        // Forwards the drawable's redraw and scheduling requests to the TextView while it still
        // exists; once collected, the requests are dropped.
        return new Drawable.Callback() {
            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
                TextView textView = viewRef.get();
                if (textView != null) {
                    textView.invalidate();
                }
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                TextView textView = viewRef.get();
                if (textView != null) {
                    // Frame scheduling goes through the TextView's message queue, so it stops
                    // along with the view.
                    textView.postDelayed(what, when);
                }
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                TextView textView = viewRef.get();
                if (textView != null) {
                    textView.removeCallbacks(what);
                }
            }
        };
    }

    /**
     * Loads into the view and makes it visible only when both the url and the view are present;
     * otherwise the view is left unchanged.
     */
    private void loadImageIfNotEmpty(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            Glide.with(context).load(url).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or missing text clears the view; text without a usable nickname is shown in the
     * message color only.
     */
    private void bindAnchorAssistantMessage(TextView textView, BaseMsgBodyEntity msgBody) {
        if (msgBody == null || TextUtils.isEmpty(msgBody.getText())) {
            textView.setText("");
            return;
        }

        String originalText = msgBody.getText();
        int defaultColor = mContext.getResources().getColor(R.color.room_live_chat_system);
        // Server color may omit the '#'; an invalid value falls back to the system chat color.
        int messageColor = parseMessageColor(msgBody.getColor(), defaultColor);
        BaseMsgBodyEntity.UserInfoNew userInfoNew = msgBody.getUserinfoNew();
        if (userInfoNew == null || TextUtils.isEmpty(userInfoNew.getNickname())) {
            textView.setTextColor(messageColor);
            textView.setText(originalText);
            return;
        }

        String nickname = userInfoNew.getNickname();
        // Nickname color falls back to #FFFF9F43 when username_color is missing or invalid.
        int nicknameColor = parseMessageColor(msgBody.getUsername_color(), "#FFFF9F43");
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);
        int start = originalText.indexOf(nickname);
        // Colors every occurrence of the nickname, searching again from the end of the last match;
        // e.g. "Bob, Bob" with "Bob" spans 0..3 and 5..8. The nickname is non-empty here, so the
        // search always moves forward.
        while (start >= 0) {
            int end = start + nickname.length();
            // Without a uid the name is only colored; with one it becomes a UserClickLink that
            // carries the uid.
            if (TextUtils.isEmpty(userInfoNew.getUid())) {
                ssb.setSpan(new ForegroundColorSpan(nicknameColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new UserClickLink(nicknameColor, userInfoNew.getUid()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = originalText.indexOf(nickname, end);
        }

        textView.setTextColor(messageColor);
        textView.setText(ssb);
    }

    /**
     * Trims, adds a leading '#' if missing and parses; e.g. " FF9F43 " becomes "#FF9F43". Empty
     * input or a parse error returns the default.
     */
    private int parseMessageColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }

        String parsedColor = color.trim();
        if (!parsedColor.startsWith("#")) {
            parsedColor = "#" + parsedColor;
        }

        try {
            return Color.parseColor(parsedColor);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Same as above with the default given as a color string, which is parsed first.
     */
    private int parseMessageColor(String color, String defaultColor) {
        return parseMessageColor(color, Color.parseColor(defaultColor));
    }

    /**
     * Game prize line: clickable winner name, game name, then for each gift its count, name and an
     * invisible gift-id placeholder that its icon later covers.
     */
    private void gameStyle(TextView view, ChatMsgEntity item) {
        view.setTextColor(Color.parseColor("#E6FFFFFF"));
        GamePrizeMsgBodyEntity msgbody = (GamePrizeMsgBodyEntity) item.msgbody;
        SpannableStringBuilder style = new SpannableStringBuilder("恭喜");

        // 构建第二部分
        String nickname = " " + msgbody.getGetter().getNickname() + " ";
        // Name is padded with spaces and linked to the winner's uid in #FF9788.
        SpannableString ss2 = new SpannableString(nickname);
        UserClickLink webLink = new UserClickLink(Color.parseColor("#FF9788"), msgbody.getGetter().getUid());
        ss2.setSpan(webLink, 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(ss2);

        // 构建第三部分
        style.append("参与");

        // 构建第四部分
        String gameName = " 「" + msgbody.getGamename() + "」";
        SpannableString ss3 = new SpannableString(gameName);
        ForegroundColorSpan gameNameSpan = new ForegroundColorSpan(Color.parseColor("#4ED8A0"));
        ss3.setSpan(gameNameSpan, 0, ss3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(ss3);

        style.append("获得");

        // 构建第五部分 - 礼物数组
        List<GamePrizeMsgBodyEntity.GiftArr> giftList = msgbody.getGift().getGiftArr();

        // 先构建所有文本部分，但为图片位置保留占位符
        for (int i = 0; i < giftList.size(); i++) {
            // e.g. count 3, name "Rose", gid 12 appends "  3个", "Rose " and " 12 ".
            GamePrizeMsgBodyEntity.GiftArr giftinfo = giftList.get(i);

            String count = "  " + giftinfo.getGiftcount() + "个";
            SpannableString ss7 = new SpannableString(count);
            ss7.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7DFA")), 0, ss7.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.append(ss7);

            String name = giftinfo.getGiftname() + " ";
            SpannableString ss8 = new SpannableString(name);
            ss8.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDB7E")), 0, ss8.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.append(ss8);

            // 以礼物id作为图片占位符
            String img = " " + giftinfo.getGiftgid() + " ";
            // The gift id surrounded by spaces and drawn transparent marks where the icon goes.
            SpannableString ss9 = new SpannableString(img);
            ss9.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, ss9.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.append(ss9);
        }
        // 生成唯一标识，确保异步加载回调时更新的是同一条消息
        String giftKey = item.hashCode() + "";
        // Needed so the UserClickLink on the winner name responds to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(style);
        // 设置giftKey到TextView的tag中
        view.setTag(R.id.gift_key1, giftKey);

        // 为每种礼物加载图片
        for (GamePrizeMsgBodyEntity.GiftArr giftinfo : giftList) {
            // 计算图片尺寸
            final int imgSize = ConvertUtils.dp2px(20);
            // The gid string is both the image url part and the text searched for when the bitmap
            // arrives.
            final String gid = giftinfo.getGiftgid() + "";
            Glide.with(mContext)
                    .asBitmap()
                    .load(RoomUrl.GIFT_IMG + gid + ".png")
                    .override(imgSize, imgSize)
                    .centerInside()
                    .into(new SimpleTarget<Bitmap>(imgSize, imgSize) {
                        // Uses its own tag key gift_key1, separate from the single-gift key, so
                        // the two kinds of loads on one recycled view do not collide.
                        private String currentKey = giftKey;  // 捕获当前的giftKey
                        private String mGid = gid;

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            LogUtils.e("hahaha", "加载完毕");
                            // 检查view的tag是否匹配当前的giftKey
                            if (view.getTag(R.id.gift_key1) != null &&
                                    view.getTag(R.id.gift_key1).equals(currentKey)) {
                                LogUtils.e("hahaha", "找到目标");
                                try {
                                    // 在TextView的整个文本中查找 gid
                                    String fullText = view.getText().toString();
                                    // Searches the whole current text for the first occurrence of
                                    // the gid string.
                                    int imgIndex = fullText.indexOf(mGid);
                                    int imgEndIndex = imgIndex + mGid.length();

                                    SpannableString spannableString = (SpannableString) view.getText();

                                    VerticalImageSpan imageSpan = new VerticalImageSpan(mContext, resource);
                                    spannableString.setSpan(imageSpan, imgIndex, imgEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                    view.setText(spannableString);
                                    currentKey = ""; // 清除当前的giftKey
                                } catch (Exception e) {
                                    LogUtils.e("hahaha", e.getMessage());
                                }

                            }
                        }


                    });
        }
    }


    /**
     * CHAT消息入口
     *
     * @param userEntity 用户段用户信息
     * @param holder     ViewHolder
     */
    private void setHeadAndName(UserEntity userEntity, BaseViewHolder holder, EnterMsgBodyEntity mas) {
        // Fills avatar, frame, name and labels; a null user leaves the row as it was.
        if (userEntity == null) {
            return;
        }
        LogUtils.e("SetHeadAndName", "setHeadAndName called, mas=" + (mas != null ? "not null" : "null") +
                ", userEntiry.getIs_guard()=" + userEntity.getIs_guard() +
                ", userEntiry.getGuard_level()=" + userEntity.getGuard_level());
        CircleImageView civ_chat_item_head = holder.getView(R.id.civ_chat_item_head);//头像
        SVGAImageView svga_chat_item_frame = holder.getView(R.id.svga_chat_item_frame);//头像框
        TextView tv_item_room_chat_entry_name = holder.getView(R.id.tv_item_room_chat_entry_name);//名字

        // When the speaker is the viewer, their cached identity and levels are refreshed from the
        // message.
        if (AppMemContext.getUserEntiry() != null) {
            if (TextUtils.equals(userEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
                AppMemContext.getUserEntiry().setIdentity(userEntity.getIdentity());
                AppMemContext.getUserEntiry().setCredit_level(userEntity.getCredit_level());
                AppMemContext.getUserEntiry().setWealth_level(userEntity.getWealth_level());
            }
        }
        //头像
        Glide.with(mContext)
                .load(userEntity.getHeadimage())
                .into(civ_chat_item_head);

        //头像框
        if (TextUtils.isEmpty(userEntity.getAvatar_frame())) {
            svga_chat_item_frame.setVisibility(View.INVISIBLE);
        } else {
            // The frame view starts invisible in both branches; with a frame path it is handed to
            // BitmapUtils.setHeaderFrame with a 44dp size and the user's frame ratio.
            svga_chat_item_frame.setVisibility(View.INVISIBLE);
            BitmapUtils.setHeaderFrame(holder.itemView.getContext(), userEntity.getAvatar_frame(), svga_chat_item_frame, ConvertUtils.dp2px(44), userEntity.getFrame_ratio());
        }

        // Tapping the avatar or the name requests the user's profile by uid.
        civ_chat_item_head.setOnClickListener(v -> LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, userEntity.getUid()));
        //为头像添加长按监听
        civ_chat_item_head.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the avatar posts the whole user entity, unlike the name long
                // press, which posts only nickname and uid.
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME_TWO, userEntity);
                return true;
            }
        });

        // The entry message is null for chat rows, so labels come from the user entity alone.
        showUserLabel(userEntity, holder, mas);

        //名字
        tv_item_room_chat_entry_name.setVisibility(View.VISIBLE);
        // Name color is reset each bind since the entry layout may have set another.
        tv_item_room_chat_entry_name.setTextColor(Color.parseColor("#E6FFFFFF"));
        tv_item_room_chat_entry_name.setOnClickListener(v -> LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, userEntity.getUid()));
        //名字赋值
        tv_item_room_chat_entry_name.setText(userEntity.getNickname());

    }

    /**
     * Sets visibility and images of each label in the row: new-user, guard, fancy, fan group,
     * credit or wealth level, up to three badges and the medal.
     */
    private void showUserLabel(UserEntity userEntity, BaseViewHolder holder, EnterMsgBodyEntity enterMsgBodyEntiry) {
        FlexboxLayout fl_item_room_chat = holder.getView(R.id.fl_item_room_chat);
        TextView tv_item_room_chat_vip = holder.getView(R.id.tv_item_room_chat_vip);
        ImageView iv_item_room_chat_newer = holder.getView(R.id.iv_item_room_chat_newer);
        TextView tv_item_room_chat_wealth = holder.getView(R.id.tv_item_room_chat_wealth);
        TextView tv_item_room_chat_credit = holder.getView(R.id.tv_item_room_chat_credit);
        ImageView iv_item_room_chat_fans = holder.getView(R.id.iv_item_room_chat_fans);
        TextView topthreefans = holder.getView(R.id.topthreefans);

        // Looked up per row, so a layout without these views yields null and the guard and fancy
        // sections are skipped.
        BoldTextView tv_item_room_guard = holder.getView(R.id.tv_item_room_guard);
        BoldTextView tv_item_room_fancy_info = holder.getView(R.id.tv_item_room_fancy_info);

        tv_item_room_chat_vip.setVisibility(View.GONE);
        if (userEntity.getIs_new_user() == 0) {
            iv_item_room_chat_newer.setVisibility(View.GONE);
        } else {
            iv_item_room_chat_newer.setVisibility(View.VISIBLE);
        }

        if (tv_item_room_guard != null) {
            int guardLevel = 0;
            int guardType = 0;
            boolean showGuard = false;

            // Guard from the entry message wins when both level and type are above 0; otherwise
            // the user's own guard data is used under the same rule.
            if (enterMsgBodyEntiry != null && enterMsgBodyEntiry.getGuard_infos() != null &&
                    enterMsgBodyEntiry.getGuard_infos().getLevel() > 0 &&
                    enterMsgBodyEntiry.getGuard_infos().getType() > 0) {
                guardType = enterMsgBodyEntiry.getGuard_infos().getType();
                guardLevel = enterMsgBodyEntiry.getGuard_infos().getLevel();
                showGuard = true;
            } else if (userEntity.getGuard_infoss() != null && userEntity.getGuard_infoss().getLevel() > 0 &&
                    userEntity.getGuard_infoss().getType() > 0) {
                guardType = userEntity.getGuard_infoss().getType();
                guardLevel = userEntity.getGuard_infoss().getLevel();
                showGuard = true;
            }


            if (showGuard) {
                tv_item_room_guard.setVisibility(View.VISIBLE);
                // Type 2 uses the live-guard icon set, any other type the regular guard icons,
                // both indexed by level.
                switch (guardType) {
                    case 2:
                        tv_item_room_guard.setBackground(ContextCompat.getDrawable(mContext, VipUtils.getLiveGuard(guardLevel)));
                        break;
                    default:
                        tv_item_room_guard.setBackground(ContextCompat.getDrawable(mContext, VipUtils.getGuard(guardLevel)));
                        break;
                }
            } else {
                tv_item_room_guard.setVisibility(View.GONE);
            }
        }

        // Fancy decoration is taken from the entry message first, then from the user; a blank path
        // hides the view.
        if (tv_item_room_fancy_info != null) {
            String currentfancyUrl = null;

            if (enterMsgBodyEntiry != null && enterMsgBodyEntiry.getFancy_info() != null) {
                currentfancyUrl = enterMsgBodyEntiry.getFancy_info().getFancy_path();
            } else if (userEntity != null && userEntity.getFancyinfo() != null) {
                currentfancyUrl = userEntity.getFancyinfo().getFancy_path();
            }

            if (currentfancyUrl != null && !currentfancyUrl.trim().isEmpty()) {
                tv_item_room_fancy_info.setVisibility(View.VISIBLE);
                String finalCurrentfancyUrl = currentfancyUrl;
                // The loaded drawable becomes the view's background; the target only holds this
                // view, so a recycled row may get an image from an earlier bind.
                Glide.with(mContext).load(finalCurrentfancyUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        tv_item_room_fancy_info.setBackground(resource);
                    }
                });
            } else {
                tv_item_room_fancy_info.setVisibility(View.GONE);
            }
        }

        // Hidden when neither the user nor the entry message has fan-group data.
        if (userEntity.getTop_three_fans() == null && (enterMsgBodyEntiry == null || enterMsgBodyEntiry.getFans_group_badge() == null)) {
            topthreefans.setVisibility(View.GONE);
        } else {
            String badgeName = null;

            if (enterMsgBodyEntiry != null && enterMsgBodyEntiry.getFans_group_badge() != null) {
                badgeName = enterMsgBodyEntiry.getFans_group_badge().getFans_group_badge_name();
                topthreefans.setText(enterMsgBodyEntiry.getFans_group_badge().getFans_group_name());
            } else if (userEntity != null && userEntity.getTop_three_fans() != null) {
                // The fans field is round-tripped through Gson because it may hold either a single
                // object or a list; both shapes are handled below.
                Object topThreeFansObject = userEntity.getTop_three_fans();
                Gson gson = new Gson();
                JsonElement element = gson.fromJson(gson.toJson(topThreeFansObject), JsonElement.class);

                UserEntity.Topthreefans fansObject = null;
                // For a list only the first entry is used; an empty list leaves the badge hidden.
                if (element.isJsonArray()) {
                    JsonArray array = element.getAsJsonArray();

                    if (array.size() > 0) {
                        JsonElement firstItem = array.get(0);
                        fansObject = gson.fromJson(firstItem, UserEntity.Topthreefans.class);
                    }
                } else {
                    fansObject = gson.fromJson(element, UserEntity.Topthreefans.class);
                }

                if (fansObject != null) {
                    badgeName = fansObject.getFans_group_badge_name();
                    topthreefans.setText(fansObject.getFans_group_name());
                }
            }

            if (badgeName != null) {
                // Only the part before the first dot picks the icon, e.g. "fans_3.png" uses
                // "fans_3".
                int imgRes = VipUtils.getCharmLevelIconManOptimized(badgeName.split("\\.")[0]);
                topthreefans.setVisibility(View.VISIBLE);
                topthreefans.setBackgroundResource(imgRes);
            } else {
                topthreefans.setVisibility(View.GONE);
            }
        }

        // Identity "2" shows the credit level with icons chosen by sex ("1" uses the man set);
        // anyone else shows the wealth level.
        if ("2".equals(userEntity.getIdentity())) {
            tv_item_room_chat_credit.setVisibility(View.VISIBLE);
            tv_item_room_chat_wealth.setVisibility(View.GONE);

            if (Objects.equals(userEntity.getSex(), "1")) {
                tv_item_room_chat_credit.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(userEntity.getCredit_level()));
            } else {
                tv_item_room_chat_credit.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(userEntity.getCredit_level()));
            }
        } else {
            tv_item_room_chat_credit.setVisibility(View.GONE);
            tv_item_room_chat_wealth.setVisibility(View.VISIBLE);
            tv_item_room_chat_wealth.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(userEntity.getWealth_level()));
        }

        if (TextUtils.isEmpty(userEntity.getFans_level())) {
            iv_item_room_chat_fans.setVisibility(View.GONE);
        } else if (TextUtils.equals(userEntity.getFans_level(), "0")) {
            iv_item_room_chat_fans.setVisibility(View.GONE);
        } else {
            iv_item_room_chat_fans.setVisibility(View.GONE);
        }
        // Three badge slots: slot e shows badge e when present, otherwise it is hidden and its
        // image cleared so a recycled view shows no old badge.
        ArrayList<UserUseBadgeEntity> user_use_brage = userEntity.getUser_use_brage();
        for (int e = 0; e < 3; e++) {
            ImageView badges = getBadges(holder, e);
            if (user_use_brage == null || e >= user_use_brage.size()) {
                badges.setVisibility(View.GONE);
                badges.setImageDrawable(null);
            } else {
                badges.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(user_use_brage.get(e).getBadge_url())
                        .centerInside()
                        .into(badges);
            }
        }

        // Medal view is optional in the layout; it is shown whenever the user has at least one
        // medal.
        ImageView medals = holder.getView(R.id.iv_item_room_chat_medal);
        if (medals != null) {
            List<EnterRoomMedalEntity> medalList = userEntity.getUser_brage();
            if (medalList != null && !medalList.isEmpty()) {
                medals.setVisibility(View.VISIBLE);
            } else {
                medals.setVisibility(View.GONE);
            }
        }

        // Gives every child of the label row the same 4dp right margin; the cast assumes Flexbox
        // layout params on each child.
        for (int i = 0; i < fl_item_room_chat.getChildCount(); i++) {
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) fl_item_room_chat.getChildAt(i).getLayoutParams();
            layoutParams.rightMargin = right;
            fl_item_room_chat.getChildAt(i).setLayoutParams(layoutParams);
        }
    }

    /**
     * Index 0 and 1 map to the first two badge views; any other index returns the third.
     */
    private ImageView getBadges(BaseViewHolder holder, int index) {
        switch (index) {
            case 0:
                return holder.getView(com.lannetro.soundscape.R.id.iv_item_room_chat_badges);

            case 1:
                return holder.getView(com.lannetro.soundscape.R.id.iv_item_room_chat_badges2);

            default:
                return holder.getView(com.lannetro.soundscape.R.id.iv_item_room_chat_badges3);
        }
    }

    /**
     * 返回字符串 str 重复 n 次的结果
     *
     * @param str 需要重复的字符串
     * @param n   重复的次数
     * @return 重复后的字符串
     */
    private String repeatManual(String str, int n) {
        // e.g. ("ab", 3) gives "ababab"; n of 0 or less gives an empty string.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < n; i++) {
            result.append(str);
        }
        return result.toString();
    }

    /**
     * Getter values are passed first and sender values second to both setters.
     */
    private void setDialogData(GiftMsgBodyEntity msgbody) {
        builder.setUid(msgbody.getGetter().getUid(), msgbody.getSender().getUid());
        builder.setName(msgbody.getGetter().getNickname(), msgbody.getSender().getNickname());
    }

    /**
     * Splits on '|' and returns the parts only when there are at least 12; e.g. "a|b" gives two
     * parts and so an empty list.
     */
    public List<String> getParams(String str) {
        // 使用正则表达式来按照竖杠拆分字符串，|是正则表达式中的元字符，所以需要转义
        List<String> result = new ArrayList<>();

        // Null or empty input returns an immutable empty list.
        if (TextUtils.isEmpty(str) || str.length() == 0) {
            return Collections.emptyList();
        }

        String[] parts = str.split("\\|");
        if (parts.length > 0) {
            result.addAll(Arrays.asList(parts));
        }
        // Anything shorter than 12 parts is treated as malformed and discarded.
        if (result.size() < 12) {
            return Collections.emptyList();
        } else {
            return result;
        }
    }

    private void appendSenderName(SpannableStringBuilder builder, UserEntity sender) {
        // The name is padded with a space on each side and linked to the sender's uid in #F3B0BD.
        SpannableString name = new SpannableString(" " + sender.getNickname() + " ");
        UserClickLink userClickLink = new UserClickLink(Color.parseColor("#F3B0BD"), sender.getUid());
        name.setSpan(userClickLink, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(name);
    }

    private void appendReceiverName(SpannableStringBuilder builder, UserEntity receiver) {
        // Same formatting for the receiver, linked to the receiver's uid.
        SpannableString name = new SpannableString(" " + receiver.getNickname() + " ");
        UserClickLink userClickLink = new UserClickLink(Color.parseColor("#F3B0BD"), receiver.getUid());
        name.setSpan(userClickLink, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(name);
    }

    /**
     * Only the getter is checked; when it is the logged-in user, the cached credit and wealth
     * levels are overwritten from the message.
     */
    private void updateUserLevelsIfNeeded(GiftMsgBodyEntity msgbody) {
        UserEntity mine = AppMemContext.getUserEntiry();
        if (mine == null) return;

        if (TextUtils.equals(msgbody.getGetter().getUid(), mine.getUid())) {
            mine.setCredit_level(msgbody.getGetter().getCredit_level());
            mine.setWealth_level(msgbody.getGetter().getWealth_level());
        }
    }

    /**
     * Appends gift name, " X<count> " and the transparent "img" placeholder; e.g. Rose x3 gives
     * "Rose X3 img", and the Glide callback later lays the icon over "img".
     */
    private void appendGiftInfo(SpannableStringBuilder builder, GiftEntity gift) {
        SpannableString giftName = new SpannableString(gift.getGiftname());
        ForegroundColorSpan giftNameSpan = new ForegroundColorSpan(Color.parseColor("#F4D35E"));
        giftName.setSpan(giftNameSpan, 0, giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(giftName);

        SpannableString count = new SpannableString(" X" + gift.getGiftcount() + " ");
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.parseColor("#FF77DE"));
        count.setSpan(countSpan, 0, count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(count);

        SpannableString gifImg = new SpannableString("img");
        gifImg.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, gifImg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(gifImg);
    }

    private String[] getPublicChatMsg() {
        // Reads the host's public notice each call and lets RoomUtils split it into the parts used
        // for the contact links.
        String text = MicStatusManager.getInstance().getHostStatusEntity().getPub_notice();
        return RoomUtils.getPublicChatEntity(text);
    }

    /**
     * Clears the list and the position map together so findPosition cannot return a position from
     * the old list, then redraws the whole list.
     */
    public void clearChatData() {
        if (!CollectionUtils.isEmpty(getData())) {
            getData().clear();
        }
        idToPositionMap.clear();
        notifyDataSetChanged();
    }
}
