/*
 * Edits a room's cover, name and announcement in a dialog. The constructor binds the views and
 * wires the input and click handlers. It then asks the RoomViewModel for the room's current info
 * with getCheckRoomInfo and subscribes to the LiveBus event that carries the answer, which fills
 * the form. The cover travels as one string, updPic, which the data observer, the image picker and
 * the confirm button all share. Confirming checks the three fields and sends them through one of
 * two RoomViewModel update calls, chosen by whether the cover is a web address, and each update
 * result closes the dialog.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.imageutil.ImagePickerUtil;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.RoomInfoCheckEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class RoomInfoSettingDialog {

    private static final String TAG = "RoomInfoSettingDialog";

    public static final class Builder extends MyDialogFragment.Builder<RoomInfoSettingDialog.Builder> {

        /**
         * The model both loads the current info and submits changes; the answer to the load
         * arrives through LiveBus rather than through a callback.
         */
        private RoomViewModel mRepository;
        private final ImageView img_back;
        private final ConstraintLayout cl_upd_pic;
        private final EditText ed_content;
        private final EditText ed_room_name;
        private final RoundImageView img_room_pic;
        private final TextView tv_num_max;
        private final LinearLayout ll_ok;
        /**
         * Room id, sent as the "rid" entry of both the info request and the update.
         */
        private int rid = 0;
        /**
         * Cover to submit: the server cover after loading, or a local path after picking. Empty
         * means there is no cover yet, which blocks confirming.
         */
        private String updPic = "";

        public Builder(@NonNull FragmentActivity activity, int rid, RoomViewModel mRepository){
            super(activity);
            this.rid = rid;
            this.mRepository = mRepository;
            setContentView(R.layout.dialog_info_setting_room);

            img_back = findViewById(R.id.img_back);
            ed_content = findViewById(R.id.ed_content);
            // Caps the announcement at 300 characters, so the counter below never goes past
            // 300/300.
            ed_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
            ed_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit re-checks whether the confirm button can switch to its enabled
                    // background.
                    initSetUi();
                    int length = s.length();
                    tv_num_max.setText(length + "/300");
                    // The counter turns to the warning color only when the cap is reached; for
                    // example, 300 characters shows "300/300" in that color.
                    if (length>=300){
                        tv_num_max.setTextColor(activity.getResources().getColor(R.color.color_FE3666));
                    }else {
                        tv_num_max.setTextColor(activity.getResources().getColor(R.color.color_80E7E4F9));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            tv_num_max = findViewById(R.id.tv_num_max);
            ed_room_name = findViewById(R.id.ed_room_name);
            ed_room_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    initSetUi();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomInfoSettingDialog.Builder.this.dismiss();
                }
            });


            cl_upd_pic = findViewById(R.id.cl_upd_pic);
            cl_upd_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goSelectUpdatePic();
                }
            });

            img_room_pic = findViewById(R.id.img_room_pic);
            ll_ok = findViewById(R.id.ll_ok);
            // Checks the cover, then the name, then the announcement, and stops at the first empty
            // one with a toast, so each tap shows at most one message.
            ll_ok.setOnClickListener(v -> {
                String content = ed_content.getText().toString();
                String room_name = ed_room_name.getText().toString();
                if (TextUtils.isEmpty(updPic)){
                    ToastUtil.showToast("房间封面不能为空");
                    return;
                }

                if (TextUtils.isEmpty(room_name)){
                    ToastUtil.showToast("房间名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(content)){
                    ToastUtil.showToast("房间公告不能为空");
                    return;
                }

                //执行修改
                HashMap<String, String> doInfo = new HashMap<>();
                doInfo.put("rid", rid + "");
                doInfo.put("content", content);
                doInfo.put("title", room_name);
                doInfo.put("cover", updPic);
                // The loading dialog stays up until one of the callbacks below closes it along
                // with this dialog.
                LoadingDialog.showDefaultDialog(getActivity());
                // A cover starting with "http" goes through updateRoomInfoUrl. Any other value,
                // such as a file path set by the picker, goes through updateRoomInfo.
                if (doInfo.get("cover").startsWith("http")) {
                    mRepository.updateRoomInfoUrl(doInfo, new OnResponseListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast(response.getMessage());
                            RoomInfoSettingDialog.Builder.this.dismiss();
                        }

                        @Override
                        public void onFail(String message) {
                            // Failure also closes the dialog, so the user sees the message only in
                            // the toast.
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast(message);
                            RoomInfoSettingDialog.Builder.this.dismiss();
                        }
                    });
                } else {
                    mRepository.updateRoomInfo(doInfo, new OnResponseListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast(response.getMessage());
                            RoomInfoSettingDialog.Builder.this.dismiss();
                        }

                        @Override
                        public void onFail(String message) {
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast(message);
                            RoomInfoSettingDialog.Builder.this.dismiss();
                        }
                    });
                }
            });

            //获取房间的相关信息
            HashMap<String, String> strBodyMap = new HashMap<>();
            strBodyMap.put("rid", rid+"");
            // The reply does not come back here; it is delivered to the LiveBus subscription that
            // dataObserver registers just below.
            mRepository.getCheckRoomInfo(strBodyMap);
            dataObserver(activity);
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        protected void dataObserver(Context context) {
            // Without a lifecycle owner for the context nothing subscribes, and the form stays
            // empty.
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(context);
            if (lifecycleOwner == null) {
                return;
            }
            LiveBus.getDefault().absSubscribe(RoomEventUtil.INFO_ROOM_SET_DATA_ROOM, RoomInfoCheckEntity.class).observe(lifecycleOwner, new Observer<RoomInfoCheckEntity>() {
                @Override
                public void onChanged(RoomInfoCheckEntity roomInfoCheckEntity) {
                    if (roomInfoCheckEntity ==null){
                        return;
                    }

                    // setText fires the text watchers, which run initSetUi and, for the
                    // announcement, update the counter.
                    ed_content.setText(roomInfoCheckEntity.getContent());
                    ed_room_name.setText(roomInfoCheckEntity.getR_name());
                    // Keeps the server cover, so confirming without picking a new image resubmits
                    // it.
                    updPic = roomInfoCheckEntity.getCover();
                    ImageLoader.getInstance().load(getActivity(), updPic, img_room_pic);
                    // Refreshes the counter text from the announcement that was just filled in.
                    tv_num_max.setText(ed_content.getText().length() + "/300");

                }
            });
        }


        /**
         * Switches the confirm button to its enabled background once the announcement, name and
         * cover are all non-empty; when any is empty it changes nothing.
         */
        private void initSetUi() {
            if (!TextUtils.isEmpty(ed_content.getText().toString()) &&
                    !TextUtils.isEmpty(ed_room_name.getText().toString()) && !TextUtils.isEmpty(updPic)) {
                ll_ok.setBackgroundResource(R.drawable.bg_room_info_setting_ok_true);
            }
        }


        /**
         * Opens the picker only when album permission is already held. Otherwise it only requests
         * the permission, and this path does not open the picker.
         */
        private void goSelectUpdatePic(){
            if (PermissionUtil.checkAlbumPermission(getActivity())){
                showSelectPhotoDialog();
            }else{
                PermissionUtil.requestAlbum(getActivity());
            }
        }

        private void showSelectPhotoDialog() {
            ImagePickerUtil.commonSingleImagePicker(getActivity(), new OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
                    // Only the first item from the single-image picker is used.
                    if (arrayList == null || arrayList.size() <= 0) {
                        return;
                    }
                    ImageItem imageItem = arrayList.get(0);
                    String avatarPath = getRealPathFromURI(imageItem.getUri());
                    // Shows the dialog again if it is not showing by the time the pick returns.
                    if (!Builder.this.getDialog().isShowing()) {
                        Builder.this.getDialog().show();
                    }
                    // A null or empty path leaves the previous cover in place and only shows a
                    // toast and a log line.
                    if (!TextUtils.isEmpty(avatarPath)) {
                        updPic = avatarPath;
                        initSetUi();
                        ImageLoader.getInstance().load(getActivity(), updPic, img_room_pic);
                    } else {
                        ToastUtil.showToast("获取图片路径失败。");
                        LogUtils.d(TAG, "getRealPathFromURI is null");
                    }
                }
            });
        }



        /**
         * Resolves a content URI to a file path. With no cursor it falls back to the URI's own
         * path; otherwise it reads the DATA column of the first row. It returns null when that
         * column is missing or the cursor has no rows.
         */
        private String getRealPathFromURI(Uri contentUri) {
            String res = null;
            Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
            if(cursor==null){
                res = contentUri.getPath();
            }else{
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (cursor.moveToFirst() && index >= 0) {
                        res = cursor.getString(index);
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading the column throws.
                    cursor.close();
                }
            }
            return res;
        }

    }
}
