/*
 * Takes an image picked for a web page, resolves it to a file path, compresses it with Luban,
 * fetches a Qiniu upload token from the app's API and uploads the compressed file, then reports
 * the result through the IWebView set by setmView. Control runs upLoadImage → lubanCompressed →
 * getQiNiuToken → uploadImage, and each step hands on the same QiniuHeadImCallback. Every failure
 * point ends the chain by calling that callback with false. The token request is held in
 * mCompositeDisposable, which onCleared clears. Two event keys are handed to the repository so its
 * results can be observed under them.
 */
package com.lannetro.soundscape.app.web;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lannetro.soundscape.app.api.CommServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.qny.CommQiNiuUtils;
import com.lannetro.soundscape.app.qny.QiniuHeadImCallback;
import com.lannetro.soundscape.app.sourece.SubPageRepository;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubPageViewModel extends AbsViewModel<SubPageRepository>{

    /**
     * Retrofit service built once in the constructor and used only for the upload-token request.
     */
    private CommServiceApi apiService = null;
    public CompositeDisposable mCompositeDisposable = null;
    /**
     * Unique event key passed with the repository's updateUserInfo call; observers subscribe with
     * this same key to receive that result.
     */
    public String updateUserInfo = EventKeyUtil.getEventKey();
    public String getUserInfoVoice = EventKeyUtil.getEventKey();
    /**
     * Receives the final upload result; setmView must be called before an upload finishes, because
     * the completion callback calls it without a null check.
     */
    private IWebView mView;

    public void setmView(IWebView mView) {
        this.mView = mView;
    }

    public SubPageViewModel(@NonNull Application application) {
        super(application);
        mCompositeDisposable = new CompositeDisposable();
        apiService = RetrofitHelper.getInstance().create(CommServiceApi.class);
    }

    public void updateUserInfo(Map<String, Object> params){
        mRepository.updateUserInfo(updateUserInfo, params);
    }

    public void getUserInfoVoice(String uid){
        mRepository.getUserInfoVoice(uid, getUserInfoVoice);
    }

    /**
     * Resolves the picked uri to a file path, compresses and uploads it. On success the returned
     * address reaches the H5 page as a one-element Uri array; on failure it is logged and the page
     * is told with null.
     */
    public void upLoadImage(AppCompatActivity activity, Uri uri) {
        String picturePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        // Falls back to uri.getPath() when the resolver returns no cursor, the cursor has no rows,
        // or the DATA column is absent, so a value is never read from an empty cursor.
        if(cursor==null) {
            picturePath =  uri.getPath();
        }else{
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : uri.getPath();
            cursor.close();
        }
        // The dialog stays up through compression, token fetch and upload, and is dismissed only
        // inside the callback, on both outcomes.
        LoadingDialog.showDialog(activity, "正在上传 ");
        lubanCompressed(picturePath, new QiniuHeadImCallback() {
            @Override
            public void qiNiuBack(boolean isSuccess, String path, String msg) {
                LoadingDialog.dismissDialog();
                if (isSuccess) {
                    // Success wraps the returned address in a one-element Uri array, the shape
                    // informH5Img takes; failure passes null instead.
                    mView.informH5Img(new Uri[]{Uri.parse(path)});
                } else {
                    LogUtils.e("qiNiuBack error: " + msg);
                    mView.informH5Img(null);
                }
            }
        });
    }

    /**
     * 鲁班压缩图片
     */
    public void lubanCompressed(String fileAbsolutePath, QiniuHeadImCallback listener) {
        // Compressed output is written to the app's internal files directory, and the result is
        // reported through the listener set below.
        Luban.with(AppMemContext.mAppContext)
                .load(fileAbsolutePath)                                                // 传人要压缩的图片
                .ignoreBy(1024)                                                         // 设置不压缩尺寸
                .setTargetDir(AppMemContext.mAppContext.getFilesDir().getPath())                                             // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {                                    //设置压缩格式
                    @Override
                    public boolean apply(String path) {
                        // Only paths ending in .gif or .jpg, compared case-insensitively, pass
                        // this filter; an empty path and any other extension, including .jpeg and
                        // .png, return false.
                        if (TextUtils.isEmpty(path)) {
                            return false;
                        }
                        if (path.toLowerCase().endsWith(".gif")) {
                            return true;
                        }
                        if (path.toLowerCase().endsWith(".jpg")) {
                            return true;
                        }
                        return false;
                    }
                }).setCompressListener(new OnCompressListener() {               //设置回调方法
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file's path, not the picked one, is what goes on to be uploaded.
                getQiNiuToken(file.getPath(), listener);
            }

            @Override
            public void onError(Throwable e) {
                // Compression errors end the chain with an empty path and the exception message.
                listener.qiNiuBack(false,"",e.getMessage());
            }
        }).launch();
    }

    /**
     *  上传前-获取token
     */
    public void getQiNiuToken(String src, QiniuHeadImCallback listener) {
        // Adding the request to the composite lets onCleared drop it if the ViewModel goes away
        // before the token arrives.
        addDisposable(apiService.getImageUploadToken("jpg", 7)
                .compose(RxSchedulers.<BaseResponse<List<QiniuTokenEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> model) {
                        // Proceeds only with an OK code and a non-empty data list, and then uses
                        // just the first entry's key and token; a null model, another code or an
                        // empty list all report failure.
                        if (model != null && model.getCode() == HttpConstants.RESP_OK_CODE && model.getData() != null && !model.getData().isEmpty()) {
                            QiniuTokenEntity qiniuTokenEntity = model.getData().get(0);
                            //真正上传头像
                            uploadImage(new File(src), qiniuTokenEntity.getKey(), qiniuTokenEntity.getToken(), listener);
                        } else {
                            // The message is read only when the model exists, so a null response
                            // reports an empty message.
                            listener.qiNiuBack(false,"",model != null ? model.getMessage() : "");
                            LogUtils.e("upImgToQiniu : " + model);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        listener.qiNiuBack(false,"",msg);
                        LogUtils.e("onFailure : " + msg);
                    }
                }));
    }

    public void uploadImage(File mTargetFile, final String imKey, String imUploadToken, QiniuHeadImCallback qiniuCallback){
            // Keys starting with "x:" are Qiniu custom variables sent along with the upload; here
            // they carry the file name and a fixed ".jpg" type.
            final Map<String, String> params = new HashMap<>();
            params.put("x:photoname", mTargetFile.getName());
            params.put("x:type", ".jpg");
            // Arguments are the custom variables, mime type "jpg", CRC checking on, a progress
            // handler that only logs the percentage, and a cancellation signal.
            UploadOptions opts = new UploadOptions(params, "jpg", true, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    LogUtils.i(percent);
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // Always false, so this signal never cancels an upload once started.
                    return false;
                }
            });

            // A new UploadManager is built for every upload, using the shared configuration from
            // CommQiNiuUtils.
            Configuration config = CommQiNiuUtils.INSTANCE.getConfiguration();
            UploadManager uploadManager = new UploadManager(config);
            //根据token上传至七牛云
            uploadManager.put(mTargetFile, imKey, imUploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    //七牛云返回信息
                    if (info == null) {
                        // A missing ResponseInfo counts as failure with an empty path and message.
                        qiniuCallback.qiNiuBack(false,"","");
                        return;
                    }
                    LogUtils.d("uploadImage   info =  " + info);
                    // For an OK response the three fields are read in separate try blocks so one
                    // absent field does not lose the others, and success defaults to false. For
                    // example {"src":"a.jpg","success":true} with no message gives qiNiuBack(true,
                    // "a.jpg", ""), while a body without success reports false even though the
                    // upload itself was OK.
                    if (info.isOK()) { //上传成功
                        String src = "";
                        try {
                            src = response.getString("src");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String message = "";
                        try {
                            message = response.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        boolean success = false;
                        try {
                            success = response.getBoolean("success");
                        }catch (Exception e){}
                        qiniuCallback.qiNiuBack(success,src,message);

                    } else { //上传失败
                        // Failed uploads pass Qiniu's error text as the message.
                        qiniuCallback.qiNiuBack(false,"",info.error);
                    }
                    LogUtils.d(key + ",\r\n " + info + ",\r\n " + response);
                }
            }, opts);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the held subscriptions but keeps the composite usable for later
        // additions, unlike dispose().
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Recreates the composite if it is null, so adding never hits a null field.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
