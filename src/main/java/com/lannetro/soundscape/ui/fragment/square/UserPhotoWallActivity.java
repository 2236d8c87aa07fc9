/*
 * Shows one user's photos in a three-column grid of up to nine tiles. When the viewer owns the
 * wall, it adds a tile that opens a single-image picker. The photo list comes from a LiveBus
 * subscription to the view model's photo response, and a refresh event reloads it for the same
 * uid. Picking an image requests an upload token and posts the file path as an event, which is
 * stored in selectedImagePath. The token response compresses that file and hands it, with the
 * token list, to the view model's upload call. The upload observer then reads the first token
 * entry to choose the result toast.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.UserDetailsViewModel;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.databinding.ActivityUserphotowallBinding;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.square.entity.PhotoEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.utils.LuBanCompressedPictureUtil;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserPhotoWallActivity extends AbsLifecycleActivity<UserDetailsViewModel> implements View.OnClickListener {
    private ActivityUserphotowallBinding  mViewBind;
    /**
     * Backing list shared with PhotoAdapter; cleared and refilled with at most nine copies on each
     * successful non-empty photo response.
     */
    private List<PhotoEntity> mPhotoList = new ArrayList<>();
    private RecyclerView mPhotoRecyclerView;
    private PhotoAdapter mPhotoAdapter;
    /**
     * One-element array so the anonymous observers can assign it; holds the last path posted by
     * the picker and stays null until one arrives, which the token observer checks before
     * uploading.
     */
    final String selectedImagePath[] = new String[1];

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBind = ActivityUserphotowallBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        mPhotoRecyclerView = mViewBind.revPhoto;
        // Three columns, so nine photos fill three full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new PhotoAdapter();
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mViewBind.ivReturn.setOnClickListener(this);

        // Runs after the adapter is attached, so the photo observer's notifyDataSetChanged has an
        // adapter to refresh.
        initData();
    }
/**
 * Token list from the latest token response; read later by the compression callback and by the
 * upload observer.
 */
private List<QiniuTokenEntity> data;
    private void initData() {
        // The same uid is reused by the refresh observer below, so a reload always targets the
        // user this screen was opened for.
        String uid = getIntent().getStringExtra("uid");
        mViewModel.getUserPhototo(uid);
        // The four subscriptions inside the block are registered only when a lifecycle owner is
        // found.
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(this);
        if (lifecycleOwner != null) {
            LiveBus.getDefault().absSubscribe(mViewModel.getPhoto, BaseResponse.class)
                    .observe(lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse response) {
                            if (response.getCode()==HttpConstants.RESP_OK_CODE){
                                List<PhotoEntity> list = (List<PhotoEntity>) response.getData();
                                // A null or empty list leaves the previously shown photos
                                // untouched instead of clearing the grid.
                                if (list != null && !list.isEmpty()) {
                                    mPhotoList.clear();
                                    // Copies at most nine entries, keeping only url and id. For
                                    // example, 12 returned photos give 9 tiles.
                                    for (int i = 0; i < Math.min(list.size(), 9); i++) {
                                        PhotoEntity entity = list.get(i);
                                        PhotoEntity photoEntity = new PhotoEntity();
                                        photoEntity.setUrl(entity.getUrl());
                                        Log.e("TagA", "onChanged: "+entity.getUrl()+"---------"+entity.getId() );
                                        photoEntity.setId(entity.getId());
                                        mPhotoList.add(photoEntity);
                                    }

                                    mPhotoAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    });
            LiveBus
                    .getDefault()
                    .absSubscribe(RoomEventUtil.EVENT_ROOM_BACK_PHOTO, String.class)
                    .observe(lifecycleOwner, new Observer<String>() {
                        @Override
                        public void onChanged(String path) {
                            // Stores the picked path for the token observer, which uploads
                            // whatever path is held when a token response arrives.
                            selectedImagePath[0] = path;

                        }
                    });
            LiveBus
                    .getDefault()
                    .absSubscribe("REFRESH_PHOTO_LIST", Boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean flag) {
                            if (flag){
                                // The reloaded list comes back through the getPhoto observer
                                // above.
                                mViewModel.getUserPhototo(uid);
                            }
                        }
                    });

            LiveBus.getDefault().absSubscribe(mViewModel.getPhotokey, BaseResponse.class)
                    .observe(lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse response) {
                            // A non-OK code shows the server's message and closes the loading
                            // dialog.
                            if (response.getCode()==HttpConstants.RESP_OK_CODE){
                                data = (List<QiniuTokenEntity>) response.getData();
                                // An empty or null token list falls to the failure toast at the
                                // bottom of this block.
                                if (data!=null&& data.size()!=0){
                                    if (data == null) {
                                        ToastUtil.showToast("获取上传token失败");

                                    } else {
                                        if (selectedImagePath[0] == null) {
                                            ToastUtil.showToast("请先选择图片");
                                        } else {
                                            // The dialog stays open until compression fails, the
                                            // response is rejected, or the upload observer closes
                                            // it.
                                            LoadingDialog.showDialog(UserPhotoWallActivity.this, "正在上传");
                                            List<File> imageList = new ArrayList<>();
                                            imageList.clear();
                                            // The single picked file is wrapped in a list for the
                                            // compression utility, which writes its output under
                                            // the app's files directory.
                                            File file = new File(selectedImagePath[0]);
                                            imageList.add(file);
                                            Log.e("taga", "imageList----: "+imageList );
                                            LuBanCompressedPictureUtil.luBanCompressedPicture(
                                                    UserPhotoWallActivity.this,
                                                    AppMemContext.mAppContext.getFilesDir().getPath(),
                                                    imageList,
                                                    new LuBanCompressedPictureUtil.OnLuBanCompressedPictureListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }
                                                        @Override
                                                        public void onSuccess(File file) {
                                                            Log.d("TagA", "onSuccess: "+file);

                                                            // Sends the compressed file's path together with the
                                                            // whole token list; the outcome arrives on the
                                                            // uploadPhoto event.
                                                            mViewModel.qiniuUploadFile(file.getPath(), data);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                            ToastUtil.showToast("图片压缩失败");
                                                            LoadingDialog.dismissDialog();
                                                        }
                                                    });
                                        }
                                    }
                                }else {
                                    ToastUtil.showToast("上传失败");
                                    LoadingDialog.dismissDialog();
                                }
                            }else {
                                ToastUtil.showToast(response.getMessage());
                                LoadingDialog.dismissDialog();
                            }
                        }
                    });
        }

        // The result is decided from the first token entry's key, not from the posted string. An
        // empty key or "0" shows the rejection toast; any other key shows the
        // success-pending-review toast. Both branches close the loading dialog.
        LiveBus.getDefault().absSubscribe(mViewModel.uploadPhoto, String.class)
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        Log.d("TagA", "onChanged: "+o);
                        if (!TextUtils.isEmpty(data.get(0).getKey())&&!TextUtils.equals("0",data.get(0).getKey())){
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast("图片上传成功,等待审核");
                            Log.d("TagA", "onChanged: "+data.get(0).getKey());
                        }else {
                            ToastUtil.showToast("图片疑似违规请更换");
                            LoadingDialog.dismissDialog();
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the return button is registered with this listener, and it closes the screen.
        if (v.getId()== R.id.iv_return){
            finish();
        }
    }

    /**
     * Returns false when no logged-in user or uid is known. With no uid extra it treats the wall
     * as the viewer's own; otherwise it compares the two uids. It decides whether the add tile
     * appears.
     */
    private boolean isOwn(){
        if (AppMemContext.getUserEntiry()==null||TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())){
            return false;
        }
        String uid=getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(uid)){
            return true;
        }else {
           return TextUtils.equals(AppMemContext.getUserEntiry().getUid(),uid);

          }
    }
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

        @NonNull

        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_photo_wall, parent, false);
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            // Same nine-item cap as getItemCount, so the position checks below line up with the
            // item count.
            final int photoCount = Math.min(mPhotoList.size(), 9);

            if (position < photoCount) {
                PhotoEntity photoEntity = mPhotoList.get(position);
                Glide.with(UserPhotoWallActivity.this).load(photoEntity.getUrl())
                        .centerCrop()
                        .placeholder(R.mipmap.bg_no_data)
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(v -> {
                    // The position is captured at bind time, and the preview screen receives that
                    // photo's url and id plus the wall's uid.
                    PhotoEntity clickedPhoto = mPhotoList.get(position);
                    Log.e("TagA", "onBindViewHolder: "+clickedPhoto.getId() );
                    Intent intent = new Intent(UserPhotoWallActivity.this, PhotoPreviewActivity.class);
                    intent.putExtra("photoUrl", clickedPhoto.getUrl()); // 传递照片URL
                    intent.putExtra("photoId", clickedPhoto.getId()); // 传递照片ID
                    intent.putExtra("uid",getIntent().getStringExtra("uid"));
                    startActivity(intent);
                });
            } else if (position == photoCount&&photoCount<9&&isOwn()) {
                holder.imageView.setImageResource(R.mipmap.ic_tj_photp);
                holder.imageView.setOnClickListener(v -> ImagePicker
                        .withMulti(new CustomImgPickerPresenter2())//指定presenter
                        .setMaxCount(1)       //设置选择的最大数
                        .setColumnCount(4)   //设置列数
                        .mimeTypes(MimeType.ofImage()) //设置要加载的文件类型
                        .showCamera(false)    //不显示拍照
                        .setPreview(true)     //开启预览
                        .setSinglePickWithAutoComplete(true)  //单选自动返回
                        .setOriginal(true)//设置开启原图
                        //原图默认选中
                        .setDefaultOriginal(true)
                        .setSelectMode(0) //设置单选多选选择
                        .setMaxVideoDuration(60*1000)   //设置选取视频的最大时长，单位毫秒
                        .pick(UserPhotoWallActivity.this/*上下文或者fragment*/,
                                items -> {
                                    if (items != null && items.size()>0){
                                        String path = items.get(0).getPath();
                                        // Takes the text after the last dot as the extension;
                                        // "dir/pic.jpg" gives "jpg". A path with no dot yields the
                                        // whole path, since lastIndexOf returns -1.
                                        String extension = path.substring(path.lastIndexOf(".") + 1);
                                        // Requests the upload token first, then posts the path
                                        // that the EVENT_ROOM_BACK_PHOTO observer stores for the
                                        // token observer.
                                        mViewModel.getUserPhototoken(extension, "1");
                                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_ROOM_BACK_PHOTO, items.get(0).getPath());
                                    }
                                })
                );
            } else {
                // Any position that is neither a photo nor the add tile is hidden.
                holder.imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            final int photoCount = Math.min(mPhotoList.size(), 9);

            // Reserves one extra slot for the add tile. For an owner, 4 photos give 5 items and 9
            // photos give 9; for other viewers the count equals the photos shown.
            return photoCount < 9&&isOwn() ? photoCount + 1 : photoCount;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_photo);
            }
        }
    }


}
