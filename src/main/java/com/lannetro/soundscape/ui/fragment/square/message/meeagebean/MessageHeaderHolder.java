/*
 * Renders a user profile card as the header row of a message list. The caller stores a UserEntity
 * with setUserEntity and an entry code with setEnterType. When the list binds the row, layoutViews
 * ignores the message and position and draws the stored user through showUserCard. showUserCard
 * toggles the verification badges, up to four extra photos, city, avatar, age, occupation and
 * height. Tapping the row opens that user's profile through CcProxy with the stored entry code.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.square.message.MessageBaseHolder;

public class MessageHeaderHolder extends MessageBaseHolder {
    /**
     * User drawn on each bind and read again by the tap listener; null hides the card.
     */
    private UserEntity userEntity;
    private boolean mLoading;
    /**
     * Entry code passed to CcProxy.startOtherUserInfo on tap; it stays 1 unless setEnterType
     * changes it.
     */
    private int enterType = 1;
    private final LinearLayout rllInfo;
    private final View rtv_person_cert;
    private final View rtv_realname_cert;
    private final TextView tv_address;
    private final ImageView iv_otherhead;
    private final ImageView img1;
    private final ImageView img2;
    private final ImageView img3;
    private final ImageView img4;
    private final LinearLayout ll_age;
    private final LinearLayout ll_jioy;
    private final LinearLayout ll_cm;
    private final TextView tv_age;
    private final TextView tv_jioy;
    private final TextView tv_cm;
    private final ImageView ivRealperson;
    private final ImageView ivRealname;

    public MessageHeaderHolder(View itemView) {
        super(itemView);

        rllInfo = itemView.findViewById(R.id.rll_info);
        rtv_person_cert = itemView.findViewById(R.id.rtv_person_cert);
        rtv_realname_cert = itemView.findViewById(R.id.rtv_realname_cert);
        tv_address = itemView.findViewById(R.id.tv_address);
        iv_otherhead = itemView.findViewById(R.id.iv_otherhead);
        img1 = itemView.findViewById(R.id.iv_img_1);
        img2 = itemView.findViewById(R.id.iv_img_2);
        img3 = itemView.findViewById(R.id.iv_img_3);
        img4 = itemView.findViewById(R.id.iv_img_4);
        ll_age = itemView.findViewById(R.id.ll_age);
        ll_jioy = itemView.findViewById(R.id.ll_jioy);
        ll_cm = itemView.findViewById(R.id.ll_cm);
        tv_age = itemView.findViewById(R.id.tv_age);
        tv_jioy = itemView.findViewById(R.id.tv_jioy);
        tv_cm = itemView.findViewById(R.id.tv_cm);
        ivRealperson = itemView.findViewById(R.id.iv_realperson);
        ivRealname = itemView.findViewById(R.id.iv_realname);
    }


    @Override
    public int getVariableLayout() {
        return 0;
    }

    /**
     * Takes effect at tap time, because the listener reads this field when clicked, so it may be
     * called before or after binding.
     */
    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setLoadingStatus(boolean isLoading) {
        this.mLoading = isLoading;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        // The message and position are not used, so setUserEntity must be called before the row is
        // bound, or the null field hides the card.
        showUserCard(userEntity);
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }


    /**
     * Fills every card view from the given user and resets each toggled view on every call, so a
     * recycled row shows only this user's data. A null user hides the card but still installs the
     * tap listener.
     */
    @SuppressLint("SetTextI18n")
    public void showUserCard(final UserEntity userEntity) {
        if (userEntity == null) {
            rllInfo.setVisibility(View.GONE);
        } else {
            rllInfo.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts as verified: it hides the prompt view and shows the
            // badge icon, while null or any other value does the reverse. The real-name check
            // below follows the same rule.
            if (TextUtils.equals(userEntity.getIs_realperson_auth(), "1")) {
                rtv_person_cert.setVisibility(View.GONE);
                ivRealperson.setVisibility(View.VISIBLE);
            } else {
                rtv_person_cert.setVisibility(View.VISIBLE);
                ivRealperson.setVisibility(View.GONE);
            }
            if (TextUtils.equals(userEntity.getIs_realname_auth(), "1")) {
                rtv_realname_cert.setVisibility(View.GONE);
                ivRealname.setVisibility(View.VISIBLE);
            } else {
                rtv_realname_cert.setVisibility(View.VISIBLE);
                ivRealname.setVisibility(View.GONE);
            }
            // Reset img1 to img4 so a recycled row does not keep the previous user's photos.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            img4.setVisibility(View.INVISIBLE);
            // A null photo wrapper, a null list or an empty list leaves all four slots hidden
            // after the reset above.
            if (userEntity.getUser_photos() != null &&
                    userEntity.getUser_photos().getList() != null &&
                    userEntity.getUser_photos().getList().size() > 0) {
                // Photo index 0 is never shown here: img1 to img4 show list entries 1 to 4. For
                // example, size 3 shows img1 and img2, and entries beyond index 4 are not shown.
                // Each entry must be a UserPhotosBeanXX or reading it throws.
                int size = userEntity.getUser_photos().getList().size();
                if (size >= 2) {
                    img1.setVisibility(View.VISIBLE);
                    String url = userEntity.getUser_photos().getList().get(1).getImg_url();
                    ImageLoader.getInstance().loadRound(itemView.getContext(), url, img1, 5);
                }
                if (size >= 3) {
                    img2.setVisibility(View.VISIBLE);
                    String url = userEntity.getUser_photos().getList().get(2).getImg_url();
                    ImageLoader.getInstance().loadRound(itemView.getContext(), url, img2, 5);
                }
                if (size >= 4) {
                    img3.setVisibility(View.VISIBLE);
                    String url = userEntity.getUser_photos().getList().get(3).getImg_url();
                    ImageLoader.getInstance().loadRound(itemView.getContext(), url, img3, 5);
                }
                if (size >= 5) {
                    img4.setVisibility(View.VISIBLE);
                    String url = userEntity.getUser_photos().getList().get(4).getImg_url();
                    ImageLoader.getInstance().loadRound(itemView.getContext(), url, img4, 5);
                }
            }
            // A null or empty city shows a fixed placeholder text instead.
            tv_address.setText(TextUtils.isEmpty(userEntity.getCity()) ? "未知" : userEntity.getCity());
            // The avatar is requested on every bind, with no check on the URL.
            ImageLoader.getInstance().loadRound(itemView.getContext(), userEntity.getHeadimage(), iv_otherhead, 5);
            // Age 0 means not set and hides the row; for example, age 25 shows 25 followed by the
            // age suffix.
            if (userEntity.getAge() != 0) {
                ll_age.setVisibility(View.VISIBLE);
                tv_age.setText(userEntity.getAge() + "岁");
            } else {
                ll_age.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty already covers null, so any non-empty occupation is shown as it
            // is.
            if (userEntity.getOccupation() != null && !TextUtils.isEmpty(userEntity.getOccupation())) {
                ll_jioy.setVisibility(View.VISIBLE);
                tv_jioy.setText(userEntity.getOccupation());
            } else {
                ll_jioy.setVisibility(View.GONE);
            }
            // Height is a string: null or exactly "0" hides the row, while "170" shows as 170cm.
            if (userEntity.getHeight() != null && !TextUtils.equals("0", userEntity.getHeight())) {
                ll_cm.setVisibility(View.VISIBLE);
                tv_cm.setText(userEntity.getHeight() + "cm");
            } else {
                ll_cm.setVisibility(View.GONE);
            }

        }
        // The listener reads the field, not the parameter, so a tap opens the user last passed to
        // setUserEntity. A null field or an empty uid makes the tap do nothing.
        itemView.setOnClickListener(v -> {
            if (this.userEntity != null && !TextUtils.isEmpty(this.userEntity.getUid())) {
                CcProxy.startOtherUserInfo(this.userEntity.getUid(), enterType);
            }
        });
    }


}
