/*
 * Exposes the 23 child views of the dialog_conversation layout, plus its LinearLayout root, as
 * non-null typed fields. Apart from messageHeadArea, rvList, srlSocial, switchMatch, tvEmpty, tvPp
 * and txtMessageTitle, the fields come in sets sharing a name stem (hdzx, xms, ywxg, ywxg_Anchor).
 * Each set has an icon, an unread text, a label and a LinearLayout container. Both inflate
 * overloads inflate the layout and end in bind, and bind can also take an existing tree. bind
 * checks each ID in turn and calls the constructor only when every lookup succeeded, so a partly
 * built binding never exists. No state is kept beyond the final fields, and each call yields a new
 * instance.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;

/**
 * 对应的布局文件：
 * <ul>
 *     <li>{@code dialog_conversation.xml} — 提供对其中各视图的直接访问。</li>
 * </ul>
 */
public final class DialogConversationBinding implements ViewBinding {
    /**
     * 布局根视图。
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 与布局文件中 {@code id="iv_message_hdzx"} 对应的控件。
     */
    @NonNull
    public final ImageView ivMessageHdzx;

    /**
     * 与布局文件中 {@code id="iv_message_xms"} 对应的控件。
     */
    @NonNull
    public final ImageView ivMessageXms;

    /**
     * 与布局文件中 {@code id="iv_message_ywxg"} 对应的控件。
     */
    @NonNull
    public final ImageView ivMessageYwxg;

    /**
     * 与布局文件中 {@code id="iv_message_ywxg_Anchor"} 对应的控件。
     */
    @NonNull
    public final ImageView ivMessageYwxgAnchor;

    /**
     * 与布局文件中 {@code id="message_head_area"} 对应的控件（ConstraintLayout）。
     */
    @NonNull
    public final ConstraintLayout messageHeadArea;

    /**
     * 与布局文件中 {@code id="rv_list"} 对应的控件（RecyclerView）。
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * 与布局文件中 {@code id="srl_social"} 对应的控件（SmartRefreshLayout）。
     */
    @NonNull
    public final SmartRefreshLayout srlSocial;

    /**
     * 与布局文件中 {@code id="switch_match"} 对应的控件（DisableClickSwitch）。
     */
    @NonNull
    public final DisableClickSwitch switchMatch;

    /**
     * 与布局文件中 {@code id="tv_empty"} 对应的控件。
     */
    @NonNull
    public final TextView tvEmpty;

    /**
     * 与布局文件中 {@code id="tv_message_hdzx_unread"} 对应的控件。
     */
    @NonNull
    public final TextView tvMessageHdzxUnread;

    /**
     * 与布局文件中 {@code id="tv_message_xms_unread"} 对应的控件。
     */
    @NonNull
    public final TextView tvMessageXmsUnread;

    /**
     * 与布局文件中 {@code id="tv_message_ywxg_unread"} 对应的控件。
     */
    @NonNull
    public final TextView tvMessageYwxgUnread;

    /**
     * 与布局文件中 {@code id="tv_message_ywxg_unread_Anchor"} 对应的控件。
     */
    @NonNull
    public final TextView tvMessageYwxgUnreadAnchor;

    /**
     * 与布局文件中 {@code id="tv_pp"} 对应的控件。
     */
    @NonNull
    public final TextView tvPp;

    /**
     * 与布局文件中 {@code id="txt_message_hdzx"} 对应的控件。
     */
    @NonNull
    public final TextView txtMessageHdzx;

    /**
     * 与布局文件中 {@code id="txt_message_title"} 对应的控件。
     */
    @NonNull
    public final SemiboldTextView txtMessageTitle;

    /**
     * 与布局文件中 {@code id="txt_message_xms"} 对应的控件。
     */
    @NonNull
    public final TextView txtMessageXms;

    /**
     * 与布局文件中 {@code id="txt_message_ywxg"} 对应的控件。
     */
    @NonNull
    public final TextView txtMessageYwxg;

    /**
     * 与布局文件中 {@code id="txt_message_ywxg_Anchor"} 对应的控件。
     */
    @NonNull
    public final TextView txtMessageYwxgAnchor;

    /**
     * 与布局文件中 {@code id="view_message_hdzx"} 对应的控件。
     */
    @NonNull
    public final LinearLayout viewMessageHdzx;

    /**
     * 与布局文件中 {@code id="view_message_xms"} 对应的控件。
     */
    @NonNull
    public final LinearLayout viewMessageXms;

    /**
     * 与布局文件中 {@code id="view_message_ywxg"} 对应的控件。
     */
    @NonNull
    public final LinearLayout viewMessageYwxg;

    /**
     * 与布局文件中 {@code id="view_message_ywxg_Anchor"} 对应的控件。
     */
    @NonNull
    public final LinearLayout viewMessageYwxgAnchor;

    /**
     * 构造方法，仅由 {@link #bind(View)} 调用；各参数依次对应同名字段。
     *
     * @param rootView 根视图
     */
    private DialogConversationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMessageHdzx,
            @NonNull ImageView ivMessageXms,
            @NonNull ImageView ivMessageYwxg,
            @NonNull ImageView ivMessageYwxgAnchor,
            @NonNull ConstraintLayout messageHeadArea,
            @NonNull RecyclerView rvList,
            @NonNull SmartRefreshLayout srlSocial,
            @NonNull DisableClickSwitch switchMatch,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvMessageHdzxUnread,
            @NonNull TextView tvMessageXmsUnread,
            @NonNull TextView tvMessageYwxgUnread,
            @NonNull TextView tvMessageYwxgUnreadAnchor,
            @NonNull TextView tvPp,
            @NonNull TextView txtMessageHdzx,
            @NonNull SemiboldTextView txtMessageTitle,
            @NonNull TextView txtMessageXms,
            @NonNull TextView txtMessageYwxg,
            @NonNull TextView txtMessageYwxgAnchor,
            @NonNull LinearLayout viewMessageHdzx,
            @NonNull LinearLayout viewMessageXms,
            @NonNull LinearLayout viewMessageYwxg,
            @NonNull LinearLayout viewMessageYwxgAnchor) {
        // bind passes the arguments in field declaration order; because many have the same type,
        // swapping two TextView arguments would still compile but would bind views to the wrong
        // fields.
        this.rootView = rootView;
        this.ivMessageHdzx = ivMessageHdzx;
        this.ivMessageXms = ivMessageXms;
        this.ivMessageYwxg = ivMessageYwxg;
        this.ivMessageYwxgAnchor = ivMessageYwxgAnchor;
        this.messageHeadArea = messageHeadArea;
        this.rvList = rvList;
        this.srlSocial = srlSocial;
        this.switchMatch = switchMatch;
        this.tvEmpty = tvEmpty;
        this.tvMessageHdzxUnread = tvMessageHdzxUnread;
        this.tvMessageXmsUnread = tvMessageXmsUnread;
        this.tvMessageYwxgUnread = tvMessageYwxgUnread;
        this.tvMessageYwxgUnreadAnchor = tvMessageYwxgUnreadAnchor;
        this.tvPp = tvPp;
        this.txtMessageHdzx = txtMessageHdzx;
        this.txtMessageTitle = txtMessageTitle;
        this.txtMessageXms = txtMessageXms;
        this.txtMessageYwxg = txtMessageYwxg;
        this.txtMessageYwxgAnchor = txtMessageYwxgAnchor;
        this.viewMessageHdzx = viewMessageHdzx;
        this.viewMessageXms = viewMessageXms;
        this.viewMessageYwxg = viewMessageYwxg;
        this.viewMessageYwxgAnchor = viewMessageYwxgAnchor;
    }

    /**
     * 返回该绑定对象的根视图，即布局文件中的最外层容器。
     *
     * @return 绑定所持有的根视图，不会为 {@code null}。
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object bind received, so it is the inflated root for the inflate paths
        // or the caller's view for a direct bind call.
        return rootView;
    }

    /**
     * 填充 {@code dialog_conversation.xml} 并返回 {@link DialogConversationBinding} 实例，不添加到父容器。
     *
     * @param inflater 布局填充器
     * @return 绑定到 {@code dialog_conversation.xml} 的 {@link DialogConversationBinding}
     * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
     */
    @NonNull
    public static DialogConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot create layout params for the root, so its XML
        // layout attributes only take effect once it is added with params elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * 填充 {@code dialog_conversation.xml}，按需添加到父容器，并返回 {@link DialogConversationBinding} 实例。
     *
     * @param inflater 布局填充器
     * @param parent   父容器
     * @param attachToParent 是否将新的根视图添加到父容器
     * @return 绑定到 {@code dialog_conversation.xml} 的 {@link DialogConversationBinding}
     */
    @NonNull
    public static DialogConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build matching layout
        // params while still returning the layout root itself; with attachToRoot true, inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_conversation, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null one throws a
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the root is already in parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * 将已经填充好的根视图绑定到 {@link DialogConversationBinding} 实例上。
     *
     * @param rootView 根视图
     * @return 包含布局中所有视图引用的绑定对象
     * @throws java.lang.NullPointerException 当布局中缺少指定 ID 时抛出。请检查 {@code dialog_conversation.xml}。
     */
    @NonNull
    public static DialogConversationBinding bind(@NonNull View rootView) {
        // 任一控件缺失时跳出代码块，按缺失的 ID 抛出异常。
        int id;
        missingId: {
            // Lookups follow alphabetical order of the ID names, and id always holds the one being
            // tried; for example, if both rv_list and tv_empty are absent, the exception names
            // rv_list only.
            id = R.id.iv_message_hdzx;
            // findChildViewById is generic, so the cast to ImageView happens at this assignment; a
            // view of another class under this ID throws ClassCastException instead of reaching
            // the null check.
            ImageView ivMessageHdzx = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageHdzx == null) {
                break missingId;
            }

            id = R.id.iv_message_xms;
            ImageView ivMessageXms = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageXms == null) {
                break missingId;
            }

            id = R.id.iv_message_ywxg;
            ImageView ivMessageYwxg = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageYwxg == null) {
                break missingId;
            }

            // The R constant keeps the uppercase A of the XML id, so the layout's spelling
            // iv_message_ywxg_Anchor must match exactly.
            id = R.id.iv_message_ywxg_Anchor;
            ImageView ivMessageYwxgAnchor = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageYwxgAnchor == null) {
                break missingId;
            }

            // A container is checked like any leaf view; finding it does not show that its
            // children exist, so each child below still gets its own lookup.
            id = R.id.message_head_area;
            ConstraintLayout messageHeadArea = ViewBindings.findChildViewById(rootView, id);
            if (messageHeadArea == null) {
                break missingId;
            }

            // rv_list and srl_social are each searched for from rootView, so nesting between them
            // is not checked; only their presence is.
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_social;
            SmartRefreshLayout srlSocial = ViewBindings.findChildViewById(rootView, id);
            if (srlSocial == null) {
                break missingId;
            }

            // The view under switch_match must be a DisableClickSwitch or a subclass of it; a
            // plain switch widget would fail the cast at this assignment.
            id = R.id.switch_match;
            DisableClickSwitch switchMatch = ViewBindings.findChildViewById(rootView, id);
            if (switchMatch == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Each unread text is a separate TextView lookup, independent of its icon and label,
            // so a layout that drops only the unread badge still fails here.
            id = R.id.tv_message_hdzx_unread;
            TextView tvMessageHdzxUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageHdzxUnread == null) {
                break missingId;
            }

            id = R.id.tv_message_xms_unread;
            TextView tvMessageXmsUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageXmsUnread == null) {
                break missingId;
            }

            id = R.id.tv_message_ywxg_unread;
            TextView tvMessageYwxgUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageYwxgUnread == null) {
                break missingId;
            }

            id = R.id.tv_message_ywxg_unread_Anchor;
            TextView tvMessageYwxgUnreadAnchor = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageYwxgUnreadAnchor == null) {
                break missingId;
            }

            // tv_pp sits alphabetically between the unread texts and the txt_ labels, so it is
            // checked in that position.
            id = R.id.tv_pp;
            TextView tvPp = ViewBindings.findChildViewById(rootView, id);
            if (tvPp == null) {
                break missingId;
            }

            id = R.id.txt_message_hdzx;
            TextView txtMessageHdzx = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageHdzx == null) {
                break missingId;
            }

            // txt_message_title is the only txt_ lookup typed as SemiboldTextView; the other four
            // txt_ views accept any TextView.
            id = R.id.txt_message_title;
            SemiboldTextView txtMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageTitle == null) {
                break missingId;
            }

            id = R.id.txt_message_xms;
            TextView txtMessageXms = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageXms == null) {
                break missingId;
            }

            id = R.id.txt_message_ywxg;
            TextView txtMessageYwxg = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageYwxg == null) {
                break missingId;
            }

            id = R.id.txt_message_ywxg_Anchor;
            TextView txtMessageYwxgAnchor = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageYwxgAnchor == null) {
                break missingId;
            }

            // The four view_message_ containers are LinearLayouts; a container changed to another
            // layout class would fail the cast at the matching assignment.
            id = R.id.view_message_hdzx;
            LinearLayout viewMessageHdzx = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageHdzx == null) {
                break missingId;
            }

            id = R.id.view_message_xms;
            LinearLayout viewMessageXms = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageXms == null) {
                break missingId;
            }

            id = R.id.view_message_ywxg;
            LinearLayout viewMessageYwxg = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageYwxg == null) {
                break missingId;
            }

            // This is the last of the 23 lookups; passing it means every value for the non-null
            // fields has been found.
            id = R.id.view_message_ywxg_Anchor;
            LinearLayout viewMessageYwxgAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageYwxgAnchor == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, only after all 23 children were found.
            return new DialogConversationBinding((LinearLayout) rootView,
                    ivMessageHdzx,
                    ivMessageXms,
                    ivMessageYwxg,
                    ivMessageYwxgAnchor,
                    messageHeadArea,
                    rvList,
                    srlSocial,
                    switchMatch,
                    tvEmpty,
                    tvMessageHdzxUnread,
                    tvMessageXmsUnread,
                    tvMessageYwxgUnread,
                    tvMessageYwxgUnreadAnchor,
                    tvPp,
                    txtMessageHdzx,
                    txtMessageTitle,
                    txtMessageXms,
                    txtMessageYwxg,
                    txtMessageYwxgAnchor,
                    viewMessageHdzx,
                    viewMessageXms,
                    viewMessageYwxg,
                    viewMessageYwxgAnchor);
        }
        // Reached only through a break, so id is the constant whose lookup returned null;
        // getResourceName renders it as package:type/entry and throws Resources.NotFoundException
        // for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so a missing tv_pp that is the first one absent
        // is reported as ending in id/tv_pp.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
