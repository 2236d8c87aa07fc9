/*
 * Uploads an identity-card photo from a local path as a multipart request and reports the outcome
 * on the event bus under a key chosen by the caller. uploadPhoto2Server builds the part with
 * parseMapKey and parseRequestBody, sends it through the inherited apiService with io-to-main
 * scheduling, and posts either the first returned UploadFileEntity or null.
 */
package com.lannetro.soundscape.ui.repository;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UploadFileEntity;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdvertiseRepository extends BaseUserRepository {
    //上传身份证和活体检测
    public String uploadIdCard=null;
    public String uploadFaceDetection=null;
    public String uploadIdCardFail=null;//身份证上传失败


    /**
     * Each getEventKey call supplies one field's key; uploadIdCardFail stays null here.
     */
    public AdvertiseRepository(){
        uploadIdCard= EventKeyUtil.getEventKey();
        uploadFaceDetection= EventKeyUtil.getEventKey();
    }

    public void uploadPhoto2Server(String eventKey, String onlineUrl) {
        File file = new File(onlineUrl);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // File.length() is 0 for an empty or missing file, so the request then goes out with an
        // empty part map instead of failing here.
        if (file.length() > 0) {
            requestBodyMap.put(parseMapKey("file", file.getName()), parseRequestBody(file));
        }
        addDisposable(apiService.uploadIdcardImage("idcard", requestBodyMap).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UploadFileEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UploadFileEntity>> listBaseResponse) {
                        // Only an OK code with at least one entity counts as success; any other
                        // reply, and onFailure, posts null, so listeners must check the payload
                        // for null.
                        if ((listBaseResponse != null) && (listBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) &&(listBaseResponse.getData().size() > 0)) {
                            postData(eventKey, listBaseResponse.getData().get(0));
                        } else {
                            postData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(eventKey, null);
                    }

                }));
    }


    public RequestBody parseRequestBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * For ("file", "a.jpg") this returns file"; filename="a.jpg, which closes a quoted part name
     * and appends a filename attribute.
     */
    public String parseMapKey(String str, String filename) {
        return str + "\"; filename=\"" + filename;
    }

}
