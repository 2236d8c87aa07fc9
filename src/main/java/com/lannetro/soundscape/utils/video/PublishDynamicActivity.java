/*
 * Lets the user compose and publish a post made of text (140 characters at most), either photos or
 * one video, an optional voice clip and an optional location. Launch extras, which carry either
 * freshly picked media or a restored draft, are read in initBundleData. The views are then bound
 * and filled, and every edit calls updatePublishButtonStatus to keep the publish flag current.
 * Publishing is a chain of view-model calls whose results come back through the LiveBus observers
 * in dataObserver: voice upload, then an upload-token request, then each photo compressed and
 * uploaded one at a time, then the final publish call. Leaving with unsaved input offers to store
 * a JSON draft under square_publish_draft, which a successful publish removes. The nested
 * VideoPreviewActivity plays the chosen video and reports a deletion back with RESULT_OK.
 */
package com.lannetro.soundscape.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.textviews.SimpleTextWatcher;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.PubRecordVoiceDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.adpter.PublishDynamicAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.TipMessage;
import com.lannetro.soundscape.ui.fragment.square.PositioningActivity;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.ui.weiget.RecordProgressView;
import com.lannetro.soundscape.utils.ClickUtil;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.app.util.KeyboardUtil;
import com.lannetro.soundscape.utils.LuBanCompressedPictureUtil;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe：发布动态界面
 */
public class PublishDynamicActivity extends AbsLifecycleActivity<PublishViewModel> implements View.OnClickListener {

    /**
     * Intent extra keys written by the two start methods and read back in initBundleData, so a
     * draft and a fresh launch restore through the same path.
     */
    public static final String IS_VIDEO = "is_video";
    public static final String CONTENT = "content";
    public static final String ADDRESS = "address";
    public static final String VOICE = "voice";
    public static final String RECORD_TIME = "record_time";
    public static final String MEDIA_DATA = "media_data";
    /**
     * Voice widget states used by updateState and the recordIv click handler; only PALY and RESET
     * change the UI, while START and STOP only become the stored state value.
     */
    public static final int START = 0;
    public static final int STOP = 1;
    public static final int PALY = 2;
    public static final int RESET = 3;

    /**
     * Current voice state, starting at RESET; updateState assigns it last, and the playback
     * completion callback sets it back to STOP.
     */
    public int state = RESET;
    /**
     * Chooses between the single-video cover view and the photo grid; initRecyData re-derives it
     * from the first picked item.
     */
    private boolean isVideo = false;
    /**
     * Static, so it is shared by every instance; it is set in onResume and cleared in onPause, and
     * dataObserver reads it so the verification prompt only opens while this screen is in the
     * foreground.
     */
    private static boolean isActive = false;
    private RelativeLayout rlVideo;
    private ImageView ivVideo, ivAddVideo;
    private RelativeLayout rlAddress;
    private TextView tvAddress;
    private ImageView ivAddressLeft;
    private ImageView ivAddressRight;
    private TextView tv_moretext_num;

    private TextView recordingTip;
    private TextView mRecordingTime;
    private LinearLayout mRecordVoiceIv;
    private RecordProgressView recordView;
    private ImageView mRecordCancelIv;
    private TextView mRecordSendIv;
    private RecyclerView mMediaRv;

    private EditText mContentEt;
    private TextView rtvPublish;
    private PublishDynamicAdapter mMediaAdapter;
    private BaseDialog baseDialog;
    /**
     * Upload ids of the photos finished so far in the current publish, in photo order; it is
     * recreated when tokens arrive, and its size is the index of the next photo to upload.
     */
    private ArrayList<String> ids;
    /**
     * In video mode only index 0 is used. Can be null when launched without media, so every reader
     * checks it first.
     */
    private ArrayList<ImageItem> photos;//图片/视频数据
    /**
     * Tokens from the last token response; photo i is uploaded with data.get(i), so the chain
     * needs at least one token per photo.
     */
    private List<QiniuTokenEntity> data;
    /**
     * Local path of the recording; null or an empty string means there is no clip.
     */
    private String voicePath;
    private String address;
    private String content;
    /**
     * Server id of the uploaded voice; the uploadVoice observer sets it and the final publish of
     * the photo path passes it on.
     */
    private String voiceId;
    /**
     * Recording length in seconds as shown by s2mm_dd; 0 means no recording, and 1 or 2 block
     * publishing.
     */
    private int mRecordTimeCount;
    private RxTimer rxTimer;
    /**
     * One-element list reused for every compression call, so the photos go through
     * LuBanCompressedPictureUtil one at a time.
     */
    private List<File> mPicFile = new ArrayList<>();
    /**
     * Result of the last updatePublishButtonStatus; onClick ignores publish taps while it is
     * false.
     */
    private boolean isAvaPublish = false;
    private ImageView ic_record_click;
    private LinearLayout ll_voice_plays;
    private LinearLayout ll_td;
    private ImageView img_close_td;
    /**
     * Set when the ll_td close button is tapped; initRecyData and deleteItem read it, and both of
     * their branches hide ll_td.
     */
    private boolean isClose;
    private ImageView iv_voice_play;

    /**
     * 用于跳转到发布动态界面 "是否是视频" "图片/视频数据"
     */
    public static void start(Context context, boolean isVideo, ArrayList<ImageItem> paths) {
        // A null context is only logged, so nothing is launched and nothing is thrown to the
        // caller.
        if (null == context) {
            LogUtils.e("start PublishDynamicActivity failed! because context is null");
            return;
        }
        Intent i = new Intent(context, PublishDynamicActivity.class);
        i.putExtra(IS_VIDEO, isVideo);
        i.putExtra(MEDIA_DATA, paths);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * 用于跳转到发布动态界面
     */
    public static void start(Context context, PublishDraftEntity entity) {
        if (null == context) {
            LogUtils.e("start PublishDynamicActivity failed! because context is null");
            return;
        }
        Intent i = new Intent(context, PublishDynamicActivity.class);
        // Unpacks the draft into the same extras the media launcher uses; with a null entity the
        // intent carries no extras and opens an empty editor.
        if (entity != null) {
            i.putExtra(IS_VIDEO, entity.isVideo());
            i.putExtra(CONTENT, entity.getContent());
            i.putExtra(ADDRESS, entity.getAddress());
            i.putExtra(VOICE, entity.getVoicePath());
            i.putExtra(RECORD_TIME, entity.getmRecordTimeCount());
            ArrayList<ImageItem> list = new ArrayList<>();
            // A video draft becomes a one-item list holding the video path, and a photo draft
            // becomes one ImageItem per saved path; missing paths leave the list empty.
            if (entity.isVideo()) {
                if (!TextUtils.isEmpty(entity.getVideoPath())) {
                    list.add(ImageItem.withPath(context, entity.getVideoPath()));
                }
            } else {
                if (!(entity.getPhotoPath() == null || entity.getPhotoPath().size() <= 0)) {
                    for (String string : entity.getPhotoPath()) {
                        list.add(ImageItem.withPath(context, string));
                    }
                }
            }
            i.putExtra(MEDIA_DATA, list);
            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        context.startActivity(i);
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // Missing extras fall back to false, null and 0, so a plain launch gives photo mode with
        // no media list, no address, no voice and a zero recording time.
        isVideo = intent.getBooleanExtra(IS_VIDEO, false);
        // The list travels as a Serializable extra, and the cast expects the ArrayList<ImageItem>
        // that either start method puts there.
        photos = (ArrayList<ImageItem>) intent.getSerializableExtra(MEDIA_DATA);
        address = intent.getStringExtra(ADDRESS);
        voicePath = intent.getStringExtra(VOICE);
        content = intent.getStringExtra(CONTENT);
        mRecordTimeCount = intent.getIntExtra(RECORD_TIME, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Order matters: initView binds the views that initData fills, and initData creates
        // mMediaAdapter in photo mode before initListener attaches the item listener to it.
        super.initViews(savedInstanceState);
        initView();
        initData();
        initListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so isActivityRunning reports whether this screen is currently in
        // the foreground.
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    public static boolean isActivityRunning() {
        return isActive;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Verification event: the prompt shows only while the screen is in the foreground; its
        // second button opens the real-name verification screen through CcProxy, and the first
        // only closes it.
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_AUTHENTICATION_CODE, Boolean.class)
                .observe(this, isReal -> {
                    if (isActivityRunning()){
                        GeneralDialog dialog = new GeneralDialog(this);
                        dialog.setTitle("温馨提示")
                                .setContent("通过实名认证后才能申请主播哦~")
                                .setBtnText("稍后再说", "立即认证")
                                .setOnClickListener(new GeneralDialog.OnClickListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onCertification() {
                                        CcProxy.startVerified2Activity();
                                    }
                                }).show();
                    }
                });
        // Video upload result, which ends the path started in publish: an empty value only closes
        // the loading dialog and "0" means failure. Any other value goes in as the third
        // publishDynamic argument, with empty photo and voice ids.
        LiveBus.getDefault().absSubscribe(mViewModel.uploadVideo, String.class)
                .observe(this, s -> {
                    if (TextUtils.isEmpty(s)) {
                        LoadingDialog.dismissDialog();
                        return;
                    }
                    if (TextUtils.equals("0", s)) {   //上传失败
                        ToastUtil.showToast("上传失败");
                        LoadingDialog.dismissDialog();
                    } else {
                        mViewModel.publishDynamic(mContentEt.getText().toString(), "", String.valueOf(s), "",
                                address);
                    }
                });

        // Final result for every publish path. On success the draft key is removed,
        // ADD_DYNAMIC_DEATIL is posted so lists can refresh, and the screen closes. Otherwise the
        // server message, or a generic text, is shown and the user can tap publish again.
        LiveBus.getDefault().absSubscribe(mViewModel.addDynamic, TipMessage.class)
                .observe(this, resultEntity -> {
                    LoadingDialog.dismissDialog();
                    if (resultEntity.getCode() == HttpConstants.RESP_OK_CODE) {
                        ToastUtil.showToast("发布成功!");
                        //清除草稿
                        SPUtils.getInstance().remove("square_publish_draft");
                        //发布成功更新列表
                        LiveBus.getDefault().absPostEvent(CommEventUtil.ADD_DYNAMIC_DEATIL, true);
                        // Skips finish when the activity is already closing or destroyed by the
                        // time the result arrives.
                        if (!isFinishing() && !isDestroyed()) {
                            finish();
                        }
                    } else {
                        if (!TextUtils.isEmpty(resultEntity.getMsg())) {
                            ToastUtil.showToast(resultEntity.getMsg());
                        } else {
                            ToastUtil.showToast("发布失败");
                        }
                    }
                });
        /**
         * 七牛token
         */
        LiveBus.getDefault().absSubscribe(mViewModel.getUploadPhotoToken, BaseResponse.class).observe(this, qiniuTokenEntityBaseResponse -> {
            // Token result starts the photo chain: only photo 0 is compressed and uploaded here,
            // and the uploadPhoto observer drives each later photo.
            if (qiniuTokenEntityBaseResponse == null) {
                return;
            }
            if (photos == null) {
                return;
            }
            // Resetting ids here, before any photo result comes in, lets a retry after a failed
            // chain start counting from zero again.
            ids = new ArrayList<>();
            if (qiniuTokenEntityBaseResponse.getCode() != HttpConstants.RESP_OK_CODE) {
                ToastUtil.showToast(qiniuTokenEntityBaseResponse.getMessage());
                LoadingDialog.dismissDialog();
                return;
            }
            data = (List<QiniuTokenEntity>) qiniuTokenEntityBaseResponse.getData();
            // An empty token list is handled like a failed upload, because photo 0 could not be
            // given a token.
            if (data == null || data.size() == 0) {
                ToastUtil.showToast("上传失败");
                LoadingDialog.dismissDialog();
                return;
            }
            // Progress text for N photos starts at 0/N, for example 0/3 for three photos, and the
            // uploadPhoto observer advances it.
            LoadingDialog.showDialog(PublishDynamicActivity.this, "正在上传 0/" + photos.size());
            mPicFile.clear();
            mPicFile.add(new File(photos.get(0).path));
            // Compresses into the app files directory, and the compressed file rather than the
            // original is uploaded with token 0.
            LuBanCompressedPictureUtil.luBanCompressedPicture(PublishDynamicActivity.this, AppMemContext.mAppContext.getFilesDir().getPath(), mPicFile, new LuBanCompressedPictureUtil.OnLuBanCompressedPictureListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    mViewModel.uploadPhoto(file.getPath(), data.get(0));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("上传失败");
                    LoadingDialog.dismissDialog();
                }
            });
        });
        /**
         * 上传七牛
         */
        LiveBus.getDefault().absSubscribe(mViewModel.uploadPhoto, String.class).observe(this, resultEntity -> {
            // Per-photo result: an empty or "0" id is treated as a rejected image and stops the
            // whole chain; ids stays partly filled until the next token response resets it.
            if (TextUtils.isEmpty(resultEntity) || TextUtils.equals("0", resultEntity)) {
                ToastUtil.showToast("图片疑似违规请更换");
                LoadingDialog.dismissDialog();
                return;
            }
            // ids.size() is both the count of finished photos and the index of the next one; with
            // three photos, after the second id it is 2, so photos.get(2) is compressed and sent
            // with data.get(2).
            ids.add(String.valueOf(resultEntity));
            LoadingDialog.showDialog(PublishDynamicActivity.this, "正在上传 " + ids.size() + "/" + photos.size());
            if (ids.size() == photos.size()) {
                // All photos are done: the ids are joined with commas and the trailing comma
                // dropped, so ["11","22"] becomes "11,22"; voiceId carries the id the uploadVoice
                // observer set when a clip was uploaded first.
                StringBuilder imageIdsStr = new StringBuilder();
                for (String string : ids) {
                    imageIdsStr.append(string).append(",");
                }
                // This local String shadows the ids field for the rest of the branch; the field's
                // list itself is left unchanged.
                String ids = imageIdsStr.substring(0, imageIdsStr.toString().length() - 1);
                mViewModel.publishDynamic(mContentEt.getText().toString(), ids, "", voiceId, address);
            } else {
                mPicFile.clear();
                mPicFile.add(new File(photos.get(ids.size()).path));
                LuBanCompressedPictureUtil.luBanCompressedPicture(PublishDynamicActivity.this, AppMemContext.mAppContext.getFilesDir().getPath(), mPicFile, new LuBanCompressedPictureUtil.OnLuBanCompressedPictureListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        mViewModel.uploadPhoto(file.getPath(), data.get(ids.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("上传失败");
                        LoadingDialog.dismissDialog();
                    }
                });
            }
        });
        /**
         * 语音
         */
        LiveBus.getDefault().absSubscribe(mViewModel.uploadVoice, String.class).observe(this, resultEntity -> {
            // Voice result: an empty or "0" id aborts. Otherwise the id is kept; with no photos
            // the post is published at once with text, voice and address, and with photos the
            // token request starts the photo chain.
            if (TextUtils.isEmpty(resultEntity) || TextUtils.equals("0", resultEntity)) {
                ToastUtil.showToast("语音上传失败");
                LoadingDialog.dismissDialog();
                return;
            }
            voiceId = String.valueOf(resultEntity);
            if (photos == null || photos.size() <= 0) {
                mViewModel.publishDynamic(mContentEt.getText().toString(), "", "", voiceId, address);
            } else {
                // Builds the extension list for the token request from the text after each path's
                // last dot, so a.jpg and b.PNG give "jpg,PNG"; here the case is kept as is, and
                // items with empty paths are skipped.
                StringBuilder imageTypesStr = new StringBuilder();
                for (ImageItem item : photos) {
                    if (!TextUtils.isEmpty(item.path)) {
                        imageTypesStr.append(item.path.substring(item.path.lastIndexOf(".") + 1));
                        imageTypesStr.append(",");
                    }
                }
                String types = imageTypesStr.substring(0, imageTypesStr.toString().length() - 1);
                mViewModel.getUploadPhotoToken(types);
            }
        });
        // A location picked in PositioningActivity arrives here, and an empty string clears the
        // location.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ADDRESS, String.class)
                .observe(this, this::showLocation);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        ivAddressRight.setOnClickListener(this);
        mRecordVoiceIv.setOnClickListener(this);//录音播放按钮
        mRecordCancelIv.setOnClickListener(this);
        mRecordSendIv.setOnClickListener(this);
        rtvPublish.setOnClickListener(this);
        // Drag-to-reorder for the photo grid: moves swap entries in photos itself, so the upload
        // order follows the order on screen. Grid layouts allow dragging in four directions and
        // other layouts only vertically; the zero swipe flags disable swiping.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                // With more than 8 items the excluded position is getItemCount(), which no adapter
                // position equals, so every item can move; with 8 or fewer the last position is
                // excluded both as source and as target.
                if (recyclerView.getAdapter().getItemCount() > 8) {
                    if (current.getAdapterPosition() != recyclerView.getAdapter().getItemCount() && super.canDropOver(recyclerView, current, target)) {
                        int fromPos = current.getAdapterPosition();
                        int toPos = target.getAdapterPosition();
                        // A forward move swaps step by step: going from 1 to 3 swaps (1,2) and
                        // then (2,3), shifting the items in between back by one. A backward move
                        // does the mirrored swaps, which matches notifyItemMoved.
                        if (fromPos < toPos) {
                            int i = fromPos;
                            while (i < toPos) {
                                // The first argument is read before ++i raises i, so each pass
                                // swaps the pair (i, i+1) and the loop ends once i reaches toPos.
                                Collections.swap(photos, i, ++i);
                            }
                        } else {
                            for (int i = fromPos; i > toPos; i--) {
                                Collections.swap(photos, i, i - 1);
                            }
                        }
                        mMediaAdapter.notifyItemMoved(fromPos, toPos);
                        return true;
                    }
                    return false;
                } else {
                    if (current.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1 && super.canDropOver(recyclerView, current, target)) {
                        int fromPos = current.getAdapterPosition();
                        int toPos = target.getAdapterPosition();
                        if (fromPos < toPos) {
                            int i = fromPos;
                            while (i < toPos) {
                                Collections.swap(photos, i, ++i);
                            }
                        } else {
                            for (int i = fromPos; i > toPos; i--) {
                                Collections.swap(photos, i, i - 1);
                            }
                        }
                        mMediaAdapter.notifyItemMoved(fromPos, toPos);
                        return true;
                    }
                    return false;
                }

            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                // Uses the same item-count split as onMove, so a drop target is accepted on
                // exactly the positions a drag source is.
                if (recyclerView.getAdapter().getItemCount() > 8) {
                    if (target.getAdapterPosition() != recyclerView.getAdapter().getItemCount() && super.canDropOver(recyclerView, current, target)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (target.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1 && super.canDropOver(recyclerView, current, target)) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (photos != null && photos.size() > 0) {
                    String ids = "";
                    for (int i = 0; i < photos.size(); i++) {
                        if (i==0){
                            ids += photos.get(i).getId();
                        }else {
                            ids += "," + photos.get(i).getId();
                        }
                    }
                }
            }
        }).attachToRecyclerView(mMediaRv);
        // In video mode initData creates no adapter, so here no listener is set; onActivityResult
        // attaches one when it creates the adapter.
        if (mMediaAdapter != null) {
            mMediaAdapter.setListener(mediaAdapterClickListener);
        }
    }

    private void initData() {
        // Video mode hides the record button and shows the cover from photos[0] with the add
        // overlay, or an add placeholder when no video came in. Photo mode builds a three-column
        // grid whose adapter shows photos.
        if (isVideo) {
            ic_record_click.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            mMediaRv.setVisibility(View.GONE);
            ll_td.setVisibility(View.GONE);
            if (photos != null && photos.size() > 0) {
                ivAddVideo.setVisibility(View.VISIBLE);
                ImageItem item = photos.get(0);
                ImageLoader.getInstance().load(this, item.getPath(), ivVideo);
            } else {
                ivAddVideo.setVisibility(View.GONE);
                ivVideo.setImageResource(R.mipmap.ic_publish_add_new);
            }
        } else {
            rlVideo.setVisibility(View.GONE);
            mMediaRv.setVisibility(View.VISIBLE);
            ll_td.setVisibility(View.GONE);
            mMediaAdapter = new PublishDynamicAdapter();
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mMediaRv.setLayoutManager(manager);
            mMediaRv.setAdapter(mMediaAdapter);
            if (photos != null) {
                mMediaAdapter.setDatas(photos);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            mContentEt.setText(content);
        }
        // A restored draft with a voice path shows the clip and its cancel button in place of the
        // record button; updateState(STOP) only sets state, so the next tap on the clip plays it.
        if (TextUtils.isEmpty(voicePath)) {
            resetVoiceUI();
        } else {
            updateState(STOP);
            mRecordingTime.setVisibility(View.VISIBLE);
            mRecordingTime.setText(s2mm_dd(mRecordTimeCount));
            mRecordCancelIv.setVisibility(View.VISIBLE);
            ll_voice_plays.setVisibility(View.VISIBLE);
            ic_record_click.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(address)) {
            clearLocation();
        } else {
            showLocation(address);
        }
        // Runs after text, media and voice are restored, so the button reflects the restored
        // draft.
        updatePublishButtonStatus();
        // The timer is created here, before any playback can start, and onDestroy cancels it
        // without a null check.
        rxTimer = new RxTimer();
        KeyboardUtil.showKeyboard(mContentEt);
        int mContentLenth = mContentEt.getText().length();
        // The counter shows only the overflow, as a negative number: 145 characters give "-5", and
        // 140 or fewer show nothing.
        tv_moretext_num.setText(mContentLenth > 140 ? String.valueOf(140 - mContentLenth) : "");
    }

    private void initView() {
        ll_td = findViewById(R.id.ll_td);
        img_close_td = findViewById(R.id.img_close_td);
        // ll_td starts visible whenever a media list was passed in, even an empty one, and
        // initData then hides it in both modes.
        if (photos != null) {
            ll_td.setVisibility(View.VISIBLE);
        } else {
            ll_td.setVisibility(View.GONE);
        }
        img_close_td.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_td.setVisibility(View.GONE);
                isClose = true;
            }
        });
        recordingTip = findViewById(R.id.recording_Tip);
        mRecordingTime = findViewById(R.id.recordingTime);
        mRecordVoiceIv = findViewById(R.id.recordIv);
        recordView = findViewById(R.id.recordView);
        recordView.setSectorRadiusScale(0.8f);
        recordView.setSectorRadius(50f);
        recordView.setSectorRadiusDp(40f);
        mRecordCancelIv = findViewById(R.id.cancelRecord);
        mRecordSendIv = findViewById(R.id.sendRecord);
        mMediaRv = findViewById(R.id.rv_dynamic_media);
        mContentEt = findViewById(R.id.et_dynamic_content);
        rtvPublish = findViewById(R.id.rtv_publish);
        // Every edit re-checks the publish button and refreshes the overflow counter with the same
        // rule initData uses.
        mContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updatePublishButtonStatus();
                int mContentLenth = mContentEt.getText().length();
                tv_moretext_num.setText(mContentLenth > 140 ? String.valueOf(140 - mContentLenth) : "");
            }
        });
        rlVideo = findViewById(R.id.rl_video);
        ivVideo = findViewById(R.id.iv_video);
        ivAddVideo = findViewById(R.id.iv_addvideo);
        rlAddress = findViewById(R.id.rl_address);
        tvAddress = findViewById(R.id.tv_location);
        ivAddressLeft = findViewById(R.id.iv_address);
        ivAddressRight = findViewById(R.id.iv_address_state);
        tv_moretext_num = findViewById(R.id.tv_moretext_num);
        ic_record_click = findViewById(R.id.ic_record_click);
        // Recording happens in PubRecordVoiceDialog, which returns the clip path and length
        // through its completion listener.
        ic_record_click.setOnClickListener(v -> {
            showRecordVoiceDialog();
        });
        ll_voice_plays = findViewById(R.id.ll_voice_plays);
        iv_voice_play = findViewById(R.id.iv_voice_play);
    }

    private void resetVoiceUI() {
        // Clears the recording and hides the voice controls; voiceId is left unchanged here.
        mRecordTimeCount = 0;
        voicePath = "";
        state = RESET;
        mRecordingTime.setVisibility(View.GONE);
        recordingTip.setVisibility(View.GONE);
        recordingTip.setText("点击开始录音（不低于3s）");
        mRecordCancelIv.setVisibility(View.GONE);
        mRecordSendIv.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
        recordView.stopRecording();
    }

    /**
     * Applies a voice state: PALY starts playback with a countdown, RESET stops playback and
     * clears the recording, and START and STOP only change the stored state. state is assigned
     * after the switch, so it always ends up equal to newState.
     */
    private void updateState(int newState) {

        switch (newState) {
            case START:
                break;
            case STOP:
                break;
            case PALY:
                mRecordingTime.setVisibility(View.VISIBLE);
                mRecordingTime.setText(s2mm_dd(mRecordTimeCount));
                // Uses a single timer and cancels any running countdown, so two countdowns never
                // update the label at the same time.
                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                } else {
                    rxTimer.cancel();
                }
                if (recordView != null) {
                    recordView.stopRecording();
                    recordView.setVisibility(View.GONE);
                }
                iv_voice_play.setImageResource(R.drawable.play_voice_new);
                // Stopping and then starting the frame animation makes it run again from its first
                // frame on every play.
                Drawable drawables = iv_voice_play.getDrawable();
                if (drawables instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawables;
                    animationDrawable.stop();
                    animationDrawable.start();
                }
                // When playback completes, the animation stops, the static speech icon comes back,
                // the full length is shown again, and state returns to STOP so the next tap
                // replays the clip.
                AudioPlayer.getInstance().startPlay(voicePath, completer -> {
                    state = STOP;
                    if (rxTimer != null) {
                        rxTimer.cancel();
                    }
                    Drawable drawable = iv_voice_play.getDrawable();
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        boolean isRunning = animationDrawable.isRunning();
                        if (isRunning) {
                            animationDrawable.stop();
                        }
                    }
                    iv_voice_play.setImageResource(R.mipmap.bg_speech);
                    mRecordCancelIv.setVisibility(View.VISIBLE);
                    recordingTip.setVisibility(View.GONE);
                    mRecordingTime.setVisibility(View.VISIBLE);
                    mRecordingTime.setText(s2mm_dd(mRecordTimeCount));
                });
                // The label shows mRecordTimeCount minus the value the timer passes; for a 5 s
                // clip and a value of 2 it reads 3s''.
                rxTimer.rxCountdown(mRecordTimeCount, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long number) {
                        mRecordingTime.setVisibility(View.VISIBLE);
                        mRecordingTime.setText(s2mm_dd(mRecordTimeCount - (int) number));
                    }

                });
                mRecordCancelIv.setVisibility(View.GONE);
                mRecordSendIv.setVisibility(View.GONE);
                recordingTip.setVisibility(View.GONE);
                break;
            case RESET:
                AudioPlayer.getInstance().stopPlay();
                resetVoiceUI();
                break;
        }
        state = newState;
    }

    /**
     * Formats seconds as the plain count followed by s'', clamping negatives to zero: 12 gives
     * 12s'' and -1 gives 0s''.
     */
    private String s2mm_dd(int time) {
        if (time < 0) return "0s''";
        return time + "s''";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {  //取消
            exitTip();
        } else if (v.getId() == R.id.rtv_publish || v.getId() == R.id.sendRecord) { //发布
            // The publish button and the recording send button pass the same gate: first the
            // content flag, then ClickUtil.isFastClick, which drops quick repeat taps.
            if (!isAvaPublish) {
                return;
            }
            if (ClickUtil.isFastClick()) {
                return;
            }
            publish();
        } else if (v.getId() == R.id.recordIv) {//录音播放按钮
            // Tap cycle on the clip: RESET goes to START, START to STOP, STOP to PALY when a
            // recording exists or to START when none does, and PALY back to STOP.
            switch (state) {
                case START:
                    updateState(STOP);
                    break;
                case STOP:
                    if (TextUtils.isEmpty(voicePath)) {
                        updateState(START);
                    } else {
                        updateState(PALY);
                    }
                    break;
                case PALY:
                    updateState(STOP);
                    break;
                case RESET:
                    updateState(START);
                    break;
            }
        } else if (v.getId() == R.id.cancelRecord) {//播放取消按钮
            // Deleting the clip clears the path, the server id and the length together, so
            // updatePublishButtonStatus no longer counts a voice, and the record button shows
            // again.
            voicePath = "";
            voiceId = "";
            mRecordTimeCount = 0;
            AudioPlayer.getInstance().stopPlay();
            mRecordingTime.setVisibility(View.GONE);
            mRecordCancelIv.setVisibility(View.GONE);
            ll_voice_plays.setVisibility(View.GONE);
            ic_record_click.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_video) {
            // The preview opens only when a video is present; request code 119 ties its result to
            // onActivityResult.
            if (photos == null || photos.size() == 0) {
                return;
            }
            Intent i = new Intent(this, VideoPreviewActivity.class);
            i.putExtra(VideoPreviewActivity.EXTRA_VIDEO_PATH, photos.get(0).path);
            startActivityForResult(i, 119);
        } else if (v.getId() == R.id.rl_address) {
            getAddress();
        } else if (v.getId() == R.id.iv_address_state) {
            clearLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 119:
                // 视频预览页点击删除后清空已选视频
                if (resultCode == RESULT_OK) {
                    if (photos == null) {
                        photos = new ArrayList<>();
                    } else {
                        photos.clear();
                    }
                    GridLayoutManager manager = new GridLayoutManager(this, 3);
                    mMediaRv.setLayoutManager(manager);
                    if (mMediaAdapter == null) {
                        mMediaAdapter = new PublishDynamicAdapter();
                        mMediaAdapter.setListener(mediaAdapterClickListener);
                    }
                    mMediaRv.setAdapter(mMediaAdapter);
                    // initRecyData finds the empty list and takes its empty branch, which shows
                    // the grid and refreshes the publish button.
                    initRecyData();
                    updatePublishButtonStatus();
                }
                break;
        }

    }

    /**
     * 获取位置信息
     */
    private void getAddress() {
        // Without location permission this call only makes the request and opens no screen.
        if (PermissionUtil.checkAddressPermission(this)) {
            Intent intent = new Intent(this, PositioningActivity.class);
            startActivity(intent);
        } else {
            PermissionUtil.requestLocation(this);
        }
    }

    /***
     * 录音
     */
    private void showRecordVoiceDialog() {
        PubRecordVoiceDialog dialog = new PubRecordVoiceDialog(this, this);
        // On completion the returned path and length replace the fields, and the clip controls
        // replace the record button; cancel leaves everything as it was.
        dialog.setOnRecordCompleteListener(new PubRecordVoiceDialog.OnRecordCompleteListener() {
            @Override
            public void onComplete(String voicePath, int mRecordTimeCount) {
                PublishDynamicActivity.this.voicePath = voicePath;
                PublishDynamicActivity.this.mRecordTimeCount = mRecordTimeCount;
                //录音完成，录音内容区域显示
                rlVideo.setVisibility(View.GONE);
                mRecordingTime.setVisibility(View.VISIBLE);
                mRecordingTime.setText(s2mm_dd(mRecordTimeCount));
                mRecordCancelIv.setVisibility(View.VISIBLE);
                ll_voice_plays.setVisibility(View.VISIBLE);
                ic_record_click.setVisibility(View.GONE);
                updatePublishButtonStatus();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 地址信息设置
     */
    private void showLocation(String address) {
        // The value is stored before the check, so an empty one still reaches clearLocation, which
        // resets it to an empty string.
        this.address = address;
        if (TextUtils.isEmpty(this.address)) {
            clearLocation();
        } else {
            tvAddress.setText(this.address);
        }
    }

    //重置地址
    private void clearLocation() {
        // An empty string, not null, marks that no location is set, and the default label is shown
        // again.
        this.address = "";
        tvAddress.setText("所在位置");
        ivAddressRight.setImageResource(R.mipmap.ic_publish_address_right_n);
    }

    //文字、语音、图片必须存在其一
    private void updatePublishButtonStatus() {
        // Spaces are removed before the check, so text made only of spaces does not enable
        // publishing; other whitespace, such as a newline, is kept and counts.
        boolean contentIsEmpty = TextUtils.isEmpty(mContentEt.getText().toString().replace(" ", ""));
        boolean contentExist = !contentIsEmpty;
        // voiceId also counts. Cancelling the recording clears it together with voicePath.
        boolean voiceExist = !TextUtils.isEmpty(voicePath) || !TextUtils.isEmpty(voiceId);
        // Any item counts, whether a photo or a video.
        boolean mediaExist = false;
        if (photos != null && !photos.isEmpty()) {
            mediaExist = true;
        }
        boolean canPublish = false;
        if (contentExist || voiceExist || mediaExist) {
            canPublish = true;
        }
        // Stored for onClick, and mirrored in the button's colours and enabled state.
        isAvaPublish = canPublish;
        upDataPubUi(canPublish);
    }

    private void upDataPubUi(boolean canPublish) {
        if (canPublish) {
            rtvPublish.setBackgroundResource(R.drawable.shape_gradient_adce);
            rtvPublish.setTextColor(Color.parseColor("#111111"));
            rtvPublish.setEnabled(true);
        } else {
            rtvPublish.setTextColor(Color.parseColor("#FFFFFF"));
            rtvPublish.setBackgroundResource(R.drawable.shape_solid_c8c9ca_r25);
            rtvPublish.setEnabled(false);
        }
    }

    private void publish() {
        KeyboardUtils.hideSoftInput(mContentEt);
        AudioPlayer.getInstance().stopPlay();
        // This check uses the raw text length, so spaces count here; it only runs after the
        // content gate in onClick has passed.
        if (mContentEt.getText().length() <= 0 && (photos == null || photos.size() == 0) && TextUtils.isEmpty(voicePath)) {
            ToastUtil.showToast("请输入发布内容~");
            return;
        }
        // Counts UTF-16 characters of the editable text, the same measure as the overflow counter.
        if (mContentEt.getText().length() > 140) {
            new GeneralTipDialog(this).setContent("最多能输入140个字您输入已经超过限制，请重新编辑")
                    .setTipEnterText("知道了").show();
            return;
        }

        // 0 means there is no recording; 1 or 2 seconds are rejected, and 3 or more pass.
        if (mRecordTimeCount != 0 && mRecordTimeCount < 3) {
            ToastUtil.showToast("上传录音不得低于3s");
            return;
        }
        LoadingDialog.showDialog(this, "正在上传");
        // Picks the upload path. A video uploads on its own, and its observer publishes with an
        // empty voice id. Photos with a voice upload the voice first, and its observer then
        // requests tokens. Photos alone request tokens now, a voice alone uploads the voice, and
        // text alone publishes directly.
        if (isVideo && photos != null && photos.size() > 0) {
            String path = this.photos.get(0).getPath();
            mViewModel.uploadVideo(path);
        } else {
            if (photos != null && photos.size() > 0) {
                if (!TextUtils.isEmpty(voicePath)) {
                    mViewModel.uploadVoice(voicePath);
                } else {
                    // Extensions are lowercased here, so a.JPG and b.png give "jpg,png", and the
                    // trailing comma is dropped before the token request.
                    StringBuilder imageTypesStr = new StringBuilder();
                    for (ImageItem item : photos) {
                        if (!TextUtils.isEmpty(item.path)) {
                            imageTypesStr.append(item.path.substring(item.path.lastIndexOf(".") + 1).toLowerCase());
                            imageTypesStr.append(",");
                        }
                    }
                    String types = imageTypesStr.substring(0, imageTypesStr.toString().length() - 1);
                    mViewModel.getUploadPhotoToken(types);
                }
            } else {
                if (!TextUtils.isEmpty(voicePath)) {
                    mViewModel.uploadVoice(voicePath);
                } else {
                    mViewModel.publishDynamic(mContentEt.getText().toString(), "", "", "", address);
                }
            }
        }

    }

    /**
     * 选择媒体文件
     */
    private void selectAlbum() {
        // The picker allows up to 9 items in 4 columns, images and videos, with a single video of
        // at most 60 s and original images. The current list is passed as the last image list, and
        // the list it returns replaces photos.
        ImagePicker.withMulti(new CustomImgPickerPresenter2())
                //设置图片加载器
                .setMaxCount(9)
                //最大选择数量
                .setColumnCount(4)
                //每行的数量
                .mimeTypes(MimeType.ofAll())
                //媒体文件类型
                .showCamera(false)
                //显示第一项的拍照按钮
                .setPreview(true)
                //显示底部预览区域
                .setPreviewVideo(false)
                //是否可预览视频
                .setVideoSinglePick(true)
                //视频是否是单选，该属性也会影响setPreviewVideo(true)
                .setSinglePickImageOrVideoType(true)
                //作用类似于setVideoSinglePick(true)
                .setSinglePickWithAutoComplete(true)
                //是否在选择图片后自动完成选择，setMaxCount(1)时有效
                .setOriginal(true)
                //启动时即选中原图
                .setDefaultOriginal(true)
                //默认使用原图
                .setSelectMode(0)
                //多选默认全选或全不选-1表示全不选1表示全选 ， 不设置默认逐个选择
                .setMaxVideoDuration(60 * 1000L)
                //最大视频长度
                .setLastImageList(photos)
                .pick(this, (list) -> {
                    photos = list;
                    initRecyData();
                });
    }

    /**
     * Re-derives the mode from the first item, so picking a video switches to the cover view and
     * picking photos switches to the grid; an empty list shows the grid with nothing in it. ll_td
     * ends hidden on every branch.
     */
    private void initRecyData() {
        if (photos != null && photos.size() > 0) {
            isVideo = photos.get(0).isVideo();
            if (isVideo) {
                ll_td.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                mMediaRv.setVisibility(View.GONE);
                ll_td.setVisibility(View.GONE);
                ivAddVideo.setVisibility(View.VISIBLE);
                ImageItem item = photos.get(0);
                ImageLoader.getInstance().load(this, item.getPath(), ivVideo);
            } else {
                rlVideo.setVisibility(View.GONE);
                mMediaRv.setVisibility(View.VISIBLE);
                ll_td.setVisibility(View.GONE);
                if (mMediaAdapter != null) {
                    mMediaAdapter.setDatas(photos);
                }
                if (isClose) {
                    ll_td.setVisibility(View.GONE);
                } else {
                    ll_td.setVisibility(View.GONE);
                }
            }
        } else {
            rlVideo.setVisibility(View.GONE);
            mMediaRv.setVisibility(View.VISIBLE);
            ll_td.setVisibility(View.GONE);
            if (mMediaAdapter != null) {
                // Gives the adapter an empty list instead of null.
                mMediaAdapter.setDatas(photos == null ? new ArrayList<>() : photos);
            }
            ll_td.setVisibility(View.GONE);
        }
        updatePublishButtonStatus();
    }

    /**
     * Grid callbacks: the empty add tile hides the keyboard and opens the picker, a photo tile
     * opens the preview on a copy of photos, and the list the preview returns replaces photos.
     */
    private final PublishDynamicAdapter.ItemClickListener mediaAdapterClickListener = new PublishDynamicAdapter.ItemClickListener() {
        @Override
        public void onClick(boolean isEmptyItem, ImageItem item, int pos) {
            if (isEmptyItem) {
                KeyboardUtils.hideSoftInput(mContentEt);
                selectAlbum();
            } else {
                //预览
                if (item != null) {
                    ImagePicker.preview(PublishDynamicActivity.this, new CustomImgPickerPresenter2(), new ArrayList<>(photos), pos, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            photos = items;
                            initRecyData();
                        }
                    });
                }
            }

        }

        @Override
        public void deleteItem(int pos) {
            LogUtils.e("pos = " + pos);
            if (mMediaAdapter == null) {
                return;
            }
            // photos is switched to the adapter's own list before the removal, so the removal
            // shows in the grid after notifyDataSetChanged; a position at or past the end is
            // ignored.
            photos = mMediaAdapter.getData();
            if (photos != null && photos.size() > pos) {
                photos.remove(pos);
                mMediaAdapter.notifyDataSetChanged();
                if (photos.size() > 0) {
                    if (isClose) {
                        ll_td.setVisibility(View.GONE);
                    } else {
                        ll_td.setVisibility(View.GONE);
                    }
                } else {
                    ll_td.setVisibility(View.GONE);
                }
                updatePublishButtonStatus();
            }
        }
    };

    /**
     * 点击取消、返回 监听 弹窗
     */
    private void exitTip() {
        // With text, media, an address or a voice path, offers to keep a draft: the first button
        // removes the stored draft and closes, and the second writes getDraft() as JSON under
        // square_publish_draft and closes. With nothing entered, it only asks to confirm leaving.
        if (isNeedSave()) {
            // The draft is built when the dialog opens, so it holds the state at that moment.
            PublishDraftEntity entity = getDraft();
            new GeneralDialog(this).setTitle("提示")
                    .setContent("保留此次编辑？")
                    .setBtnText("不保留", "保留")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCancel() {
                            //清除草稿
                            SPUtils.getInstance().remove("square_publish_draft");
                            finish();
                        }

                        @Override
                        public void onCertification() {
                            String json = new Gson().toJson(entity);
                            SPUtils.getInstance().put("square_publish_draft", json);
                            finish();
                        }
                    }).show();
        } else {
            new GeneralDialog(this).setTitle("提示")
                    .setContent("要放弃发布动态吗？")
                    .setBtnText("取消", "确定")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onCertification() {
                            finish();
                        }
                    }).show();
        }

    }

    /**
     * 是否需要保存草稿
     * true 需要保存
     * false 不需要保存
     */
    private boolean isNeedSave() {
        // 文字内容不为空 需要保存
        if (!TextUtils.isEmpty(mContentEt.getText())) {
            return true;
        }
        // 图片视频不为空 需要保存
        if (photos != null && photos.size() > 0) {
            return true;
        }
        // 地址不为空 需要保存
        if (!TextUtils.isEmpty(address)) {
            return true;
        }
        // 语音不为空 需要保存
        if (!TextUtils.isEmpty(voicePath)) {
            return true;
        }
        // voiceId is not checked, so only a local recording path counts toward saving.
        return false;
    }

    //草稿数据加载
    private PublishDraftEntity getDraft() {
        // Mirrors what start(Context, PublishDraftEntity) reads back: video mode saves only the
        // first path, and photo mode saves every path in the current order.
        PublishDraftEntity entity = new PublishDraftEntity();
        entity.setVideo(isVideo);
        entity.setAddress(address);//地址
        entity.setmRecordTimeCount(mRecordTimeCount);
        entity.setVoicePath(voicePath);
        entity.setContent(mContentEt.getText().toString());
        if (isVideo) {
            if (photos != null && photos.size() > 0) {
                entity.setVideoPath(photos.get(0).getPath());
            }
        } else {
            if (photos != null && photos.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (ImageItem item : photos) {
                    list.add(item.getPath());
                }
                entity.setPhotoPath(list);
            }
        }
        return entity;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same draft prompt as the cancel button instead of closing at once.
        exitTip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recording and playback left in the shared AudioPlayer instance, and cancels
        // the countdown timer that initData creates.
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
        rxTimer.cancel();
    }

    /**
     * Plays the picked video: back returns RESULT_CANCELED and delete returns RESULT_OK, which the
     * outer screen's onActivityResult treats as removing the video.
     */
    public static class VideoPreviewActivity extends BaseActivity {
        public static String EXTRA_VIDEO_PATH = "video_path";

        private VideoView videoView;
        private TextView delete;
        private ImageView back;

        @Override
        public void initViews(Bundle savedInstanceState) {
            videoView = findViewById(R.id.video_preview);
            delete = findViewById(R.id.video_delete);
            back = findViewById(R.id.video_back);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            // The path passed under EXTRA_VIDEO_PATH is parsed as a URI, and playback starts at
            // once with a standard MediaController attached.
            videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_VIDEO_PATH)));
            //  创建一个控制面板并将其关联起来 
            MediaController mediaController = new MediaController(this);
            videoView.setMediaController(mediaController);
            //  播放 
            videoView.start();
        }

        @Override
        public int getLayoutId() {
            return R.layout.video_publish_preview;
        }
    }

}
