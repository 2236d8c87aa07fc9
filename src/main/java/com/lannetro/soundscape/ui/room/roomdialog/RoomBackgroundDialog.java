/*
 * Builds and runs the room background dialog, which lists background images in a horizontal strip
 * so the user can apply an existing one or upload a new one. The constructor wires the views, asks
 * the view model for the list and subscribes to bus events, and those events then drive the rest
 * of the dialog. An upload runs as a chain of events: pick an image, request a token, compress the
 * file, upload it, then register the uploaded key as a custom background. Applying an image works
 * differently: tapping an item selects it and previews it locally, then the bind button sends the
 * request, and a successful result updates the host status and closes the dialog. Every
 * subscription is removed when the dialog is dismissed.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.RoomBackgroundAdapter;
import com.lannetro.soundscape.ui.room.roombackactivity.BackImgAppyActivity;
import com.lannetro.soundscape.ui.room.roomentity.RoomBgEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.utils.LuBanCompressedPictureUtil;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the nested Builder and has no members of its own.
 */
public final class RoomBackgroundDialog {

    /**
     * Builds the dialog and also controls it afterwards; it implements OnClickListener only for
     * the bind button, which is attached after an item is selected.
     */
    public static final class Builder
            extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {
        private final RecyclerView recyclerView;
        private final TextView img_bind;
        private RoomViewModel mRoomViewModel;
        private RoomBackgroundAdapter roomBackgroundAdapter;
        private LinearLayoutManager linearLayoutManager;
        private Context mContext;
        private int rid = 0;
        /**
         * Token entries from the last successful token response; the uploadPhoto handler reads
         * entry 0 from here.
         */
        private List<QiniuTokenEntity> data;
        private final TextView bg_background_check;
        /**
         * Kept in a field so the set-result handler can remove it before dismissing after a
         * successful set, which stops the reload event from being posted.
         */
        private final BaseDialog.OnDismissListener onDismissListener;
        private String title = "";
        private String desc = "";
        private String toContent = "";
        /**
         * A one-element array so the anonymous observers can write to it; it is filled by
         * EVENT_ROOM_BACK_IMG_PATH and read by the token response handler.
         */
        final String[] selectedImagePath = {null};

        /**
         * The content view must be set before findViewById is called, and initView must build the
         * adapter before any list event can reach it.
         */
        public Builder(FragmentActivity activity, int rid, String title, String desc, RoomViewModel mRoomViewModel) {
            super(activity);
            mContext = activity;
            this.rid = rid;
            this.title = title;
            this.desc = desc;
            this.mRoomViewModel = mRoomViewModel;
            setContentView(R.layout.dialog_background_room);
            recyclerView = findViewById(R.id.recy);
            img_bind = findViewById(R.id.img_bind);
            bg_background_check = findViewById(R.id.bg_background_check);
            initView();
            bg_background_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens BackImgAppyActivity for this room, passing the room id as the "rid"
                    // extra.
                    Intent intent = new Intent(getContext(), BackImgAppyActivity.class);
                    intent.putExtra("rid", rid);
                    ActivityUtils.startActivity(intent);
                }
            });
            // On dismiss, tells the room activity to load its background again, for example after
            // a local preview from an item tap.
            onDismissListener = new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                }
            };
            addOnDismissListener(onDismissListener);
            initData(rid);
            dataObserver(activity);

        }
        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * The room id is sent as a string; the second argument, 0, is passed through unchanged.
         */
        private void initData(int rid) {
            mRoomViewModel.getLiveRoomBackground(rid + "", 0);
        }

        /**
         * Returns the adapter position of the visible child whose horizontal centre is closest to
         * the centre of the RecyclerView, or -1 when nothing is laid out. For example, with a
         * width of 1000 the centre is 500; children spanning 300–500 and 500–700 both lie 100
         * away, and the first one wins because the comparison is strict.
         */
        private int findCenterPosition(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
            int centerX = recyclerView.getWidth() / 2;
            int closestDistance = Integer.MAX_VALUE;
            int centerPosition = -1;
            int childCount = recyclerView.getChildCount();
            if (childCount == 0) return -1;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int childCenterX = (child.getLeft() + child.getRight()) / 2;
                int distance = Math.abs(childCenterX - centerX);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    centerPosition = layoutManager.getPosition(child);
                }
            }
            return centerPosition;
        }

        private void initView(

        ) {

            roomBackgroundAdapter = new RoomBackgroundAdapter();
            // The adapter gets the room id as a string so that its delete callback can report it
            // back.
            roomBackgroundAdapter.setRid( rid + "");
            roomBackgroundAdapter.setOnDeleteBackgroundListener(new RoomBackgroundAdapter.OnDeleteBackgroundListener() {
                @Override
                public void onDeleteBackground(String rid, String id) {
                    // A delete only forwards the room id and the background id to the view model;
                    // the dialog refreshes its list only if a new list event arrives.
                    mRoomViewModel.unsetRoomBackImg(rid, id);
                }
            });

            linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(roomBackgroundAdapter);
            // Re-scales the visible items after each scroll so the centred one stays enlarged.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    updateCenterItemScale(recyclerView, linearLayoutManager);
                }
            });
            roomBackgroundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The last adapter position is treated as the add tile, and every other
                    // position is cast to ListBean from getData(); with 4 items, position 3 opens
                    // the picker.
                    boolean isAdd = i == baseQuickAdapter.getItemCount() - 1;
                    if (isAdd) {
                        // The picker is set up for a single image with auto-complete, with GIF
                        // filtered out and no camera.
                        ImagePicker.withMulti(new CustomImgPickerPresenter2())
                                .setMaxCount(1)
                                .setColumnCount(4)
                                .mimeTypes(MimeType.ofImage())
                                .filterMimeTypes(MimeType.GIF)
                                .showCamera(false)
                                .setPreview(true)
                                .setSinglePickWithAutoComplete(true)
                                .setOriginal(true)
                                .setDefaultOriginal(true)
                                .setSelectMode(0)
                                .setMaxVideoDuration(60 * 1000)//毫秒
                                .pick((Activity) mContext, (OnImagePickCompleteListener) (list) -> {
                                    if (list != null && list.size() > 0) {
                                        String selectedImagePath = list.get(0).getPath(); // 本地路径

                                        // 判断是否为静态图
                                        if (!isStaticImage(selectedImagePath)) {
                                            ToastUtil.showToast("不支持动态图、SVG 等图片，请选择静态图片");
                                            return;
                                        }
                                        // Takes the text after the last dot, so "/x/a.jpg" gives
                                        // "jpg"; a path with no dot gives lastIndexOf -1 + 1 = 0,
                                        // which yields the whole path.
                                        String imageType = selectedImagePath.substring(selectedImagePath.lastIndexOf(".") + 1);
                                        // Requests the token and posts the path at the same time;
                                        // the path reaches selectedImagePath through the bus, and
                                        // the token handler reads it from there.
                                        mRoomViewModel.getUploadRoomBackImgToken(String.valueOf(rid), imageType);
                                        Log.e("taga", "onItemClick:--- " + rid);
                                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_ROOM_BACK_IMG_PATH, selectedImagePath);
                                    }
                                });
                    } else {
                        RoomBgEntity.ListBean ulistBean = (RoomBgEntity.ListBean) baseQuickAdapter.getData().get(i);
                        String aimg_url = ulistBean.getImg_url();
                        // Marks the tapped item as selected, and the bind button sends its id via
                        // getSelectImg.
                        roomBackgroundAdapter.setSelectPosi(i);
                        // No listener is set on the bind button anywhere else in this class, so
                        // taps on it do nothing until an item has been selected.
                        img_bind.setOnClickListener(Builder.this);
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_LOCAL, aimg_url);
                    }
                }

            });
            // Inflated with the parent only to get layout params and not attached to it; the retry
            // text is hidden and only the "no data" label is shown.
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
            TextView rtv_empty_layout = emptyView.findViewById(R.id.rtv_empty_layout);
            rtv_empty_layout.setVisibility(View.GONE);
            TextView tv_empty_layout = emptyView.findViewById(R.id.tv_empty_layout);
            tv_empty_layout.setText("没有数据");
            roomBackgroundAdapter.setEmptyView(emptyView);
        }

        /**
         * Uses the same nearest-centre search as findCenterPosition, then animates the closest
         * child to 1.1x scale and every other visible child back to 1.0x over 300 ms.
         */
        private void updateCenterItemScale(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
            int centerX = recyclerView.getWidth() / 2;
            int closestDistance = Integer.MAX_VALUE;
            View centerView = null;
            int childCount = recyclerView.getChildCount();
            if (childCount == 0) return;
            // 找到中心 item
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int childCenterX = (child.getLeft() + child.getRight()) / 2;
                int distance = Math.abs(childCenterX - centerX);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    centerView = child;
                }
            }
            if (centerView != null) {
                // 对所有 item 设置缩放（中心放大，其它缩小）
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child == centerView) {
                        child.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
                    } else {
                        child.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    }
                }
            }
        }

        /**
         * Without a LifecycleOwner, no subscription is made, so the list, upload and set-result
         * events are never handled.
         */
        private void dataObserver(Context activity) {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            if (lifecycleOwner == null) return;
            observeUntilDismiss(LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_GET_BACK_GROUND_LIST, RoomBgEntity.class), lifecycleOwner, new Observer<RoomBgEntity>() {
                @Override
                public void onChanged(RoomBgEntity data) {
                    if (data == null) {
                        return;
                    }
                    // The list replaces the adapter data. A currid of "0" clears the selection to
                    // -1; otherwise the first item whose id string equals currid is selected, so
                    // currid "7" with ids [3, 7] selects position 1. If nothing matches, the
                    // previous selection is kept.
                    String currid = data.getCurrid();
                    List<RoomBgEntity.ListBean> list = data.getList();
                    roomBackgroundAdapter.setNewData(list);
                    if (list.isEmpty()) {
                        return;
                    }
                    if (TextUtils.equals("0", currid)) {
                        roomBackgroundAdapter.setSelectPosi(-1);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(currid, list.get(i).getId() + "")) {
                                roomBackgroundAdapter.setSelectPosi(i);
                                break;
                            }
                        }
                    }
                }
            });

            observeUntilDismiss(LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_ROOM_BACK_IMG_PATH, String.class), lifecycleOwner, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    selectedImagePath[0] = s;
                }

            });
            // A non-OK code shows the server message; an OK code with a null or empty token list
            // shows a generic failure. Both paths close the loading dialog.
            observeUntilDismiss(LiveBus.getDefault().absSubscribe(mRoomViewModel.getUploadRoomBackImgToken, BaseResponse.class), lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse response) {
                    if(response.getCode() == HttpConstants.RESP_OK_CODE){
                        data = (List<QiniuTokenEntity>) response.getData();
                        if (data != null && data.size() != 0) {
                            // 上传token获取成功
                            if (data == null) {
                                // 获取token失败
                                ToastUtil.showToast("获取上传token失败");
                                return;
                            }

                            // Returns before the loading dialog is shown, so nothing is left to
                            // dismiss.
                            if (selectedImagePath[0] == null) {
                                ToastUtil.showToast("请先选择图片");
                                return;
                            }

                            LoadingDialog.showDialog(mContext, "正在上传");


                            List<File> imageList = new ArrayList<>();
                            imageList.clear();
                            File file = new File(selectedImagePath[0]);
                            imageList.add(file);
                            Log.e("taga", "imageList----: " + imageList);
                            // Compresses the single chosen file into the app's files directory; a
                            // compression error closes the loading dialog, and a success carries
                            // the upload forward.
                            LuBanCompressedPictureUtil.luBanCompressedPicture(mContext, AppMemContext.mAppContext.getFilesDir().getPath(), imageList, new LuBanCompressedPictureUtil.OnLuBanCompressedPictureListener() {
                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast("图片压缩失败");
                                    LoadingDialog.dismissDialog();
                                }

                                @Override
                                public void onSuccess(File path) {
                                    Log.d("TagA", "onSuccess: " + path);
                                    // Uploads the compressed file with the first token entry; the
                                    // next step arrives on the uploadPhoto event.
                                    mRoomViewModel.qiniuUploadFile(path.getPath(), data.get(0));

                                }

                                @Override
                                public void onStart() {
                                }
                            });
                        } else {
                            ToastUtil.showToast("上传失败");
                            LoadingDialog.dismissDialog();
                        }
                    }
                    else {

                        ToastUtil.showToast(response.getMessage());
                        LoadingDialog.dismissDialog();
                    }
                }

            });
            observeUntilDismiss(LiveBus.getDefault().absSubscribe(mRoomViewModel.uploadPhoto, String.class), lifecycleOwner, new Observer<String>() {

                @Override
                public void onChanged(String from) {

                    // A key that is non-empty and not "0" is registered as a custom background
                    // along with the room id, title and description; otherwise the image is
                    // reported as suspected of breaking the rules, and loading stops.
                    if (!TextUtils.isEmpty(data.get(0).getKey()) && !TextUtils.equals("0", data.get(0).getKey())) {
                        mRoomViewModel.uploadCustomizeRoomBackImgNew(String.valueOf(rid),
                                data.get(0).getKey(),
                                title, desc);

                    } else {
                        ToastUtil.showToast("图片疑似违规请更换");
                        LoadingDialog.dismissDialog();

                    }

                }
            });
            observeUntilDismiss(LiveBus.getDefault().absSubscribe(mRoomViewModel.getUploadCustomizeRoomBackImgNew, BaseResponse.class), lifecycleOwner, new Observer<BaseResponse>() {

                @Override
                public void onChanged(BaseResponse from) {
                    // The final upload step always closes the loading dialog and shows the server
                    // message, whatever the response code.
                    LoadingDialog.dismissDialog();
                    ToastUtil.showToast(from.getMessage());
                }
            });
            observeUntilDismiss(LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_SET_ROOM_BG_RESULT, BaseResponse.class),
                    lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse uListEntity) {
                            // Game ids 2 and 3 post the PK reload event, and game id 1 posts the
                            // other reload event. Either way the handler returns without updating
                            // the host status or dismissing the dialog.
                            int roomInfoGameId = mRoomViewModel.getRoomInfoGameId();
                            if (roomInfoGameId == 2||roomInfoGameId == 3) {
                                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_PK, true);
                                return;
                            }
                            if(roomInfoGameId == 1) {
                                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_XIN_DONG, true);
                                return;
                            }
                            if (uListEntity == null) return;
                            if (uListEntity.getCode() == HttpConstants.RESP_OK_CODE) {
                                // Finds the adapter item whose id equals the selected id, then
                                // copies its id and img_extend into the shared host status.
                                int selectImg = roomBackgroundAdapter.getSelectImg();

                                for(RoomBgEntity.ListBean item : roomBackgroundAdapter.getData()){
                                    if(item.getId()==selectImg){
                                        MicStatusManager.getInstance().getHostStatusEntity().setBackId(item.getId());
                                        MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(item.getImg_extend());
                                        break;
                                    }
                                }
                                // The reload listener is removed first so that this dismiss does
                                // not post EVENT_INFORM_ACTIVITY_LOAD_BG; the observer-removal
                                // listeners still run.
                                getDialog().removeOnDismissListener(onDismissListener);
                                ToastUtil.showToast(uListEntity.getMessage());
                                getDialog().dismiss();
                            }
                        }
                    });
        }

        /**
         * absObserve returns a Runnable that unsubscribes, and running it on dismiss ties each
         * subscription to the dialog's lifetime; each call adds one dismiss listener.
         */
        private <T> void observeUntilDismiss(Observable<T> liveData, LifecycleOwner owner, Observer<T> observer) {
            Runnable removeObserver = LiveBus.getDefault().absObserve(liveData, owner, observer);
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    removeObserver.run();
                }
            });
        }

        /**
         * Empty paths count as not static, and paths with no extension or a trailing dot count as
         * static. The listed animated extensions count as not static, webp depends on its header,
         * and anything else counts as static. For example, "a.GIF" is lowercased to "gif" and
         * returns false, while "photo" returns true.
         */
        private static boolean isStaticImage(String path) {
            if (TextUtils.isEmpty(path)) return false;

            String pathLower = path.toLowerCase();
            int index = pathLower.lastIndexOf('.');
            if (index < 0 || index == pathLower.length() - 1) return true; // 无扩展名，默认是普通图片

            String ext = pathLower.substring(index + 1);
            switch (ext) {
                case "gif":
                case "apng":
                case "svg":
                case "svga":
                case "pag":
                    return false; // 动态图
                case "webp":
                    return !isAnimatedWebp(path); // 判断是否是动态 webp
                default:
                    return true; // 静态图扩展名
            }
        }

        /**
         * Reads the first 21 bytes of the file and reports an animated webp when the RIFF and WEBP
         * tags are present, the first chunk is VP8X, and bit 0x02 of the VP8X flags byte (byte 20)
         * is set. A short read or any exception returns false, so such a webp is treated as
         * static.
         */
        private static boolean isAnimatedWebp(String path) {
            try {
                byte[] header = new byte[21];
                try (FileInputStream fis = new FileInputStream(path)) {
                    if (fis.read(header) < 21) return false;
                }
                boolean isRiff = header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F';
                boolean isWebp = header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P';
                boolean isVP8X = header[12] == 'V' && header[13] == 'P' && header[14] == '8' && header[15] == 'X';
                boolean isAnimationFlag = (header[20] & 0x02) != 0; // 动画标志位
                return isRiff && isWebp && isVP8X && isAnimationFlag;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.img_bind) {
                // A selected id of 0 sends nothing. Otherwise the request carries the room id and
                // the game id, and the outcome arrives on EVENT_SET_ROOM_BG_RESULT.
                int selectImg = roomBackgroundAdapter.getSelectImg();
                int gameId = mRoomViewModel.getRoomInfoGameId();
                if (selectImg != 0) {
                    mRoomViewModel.setLiveRoomBackground(selectImg, rid,
                            gameId);
                }
            }
        }
    }

}
