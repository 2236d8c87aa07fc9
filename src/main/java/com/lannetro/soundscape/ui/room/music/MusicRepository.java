/*
 * Sends the music network requests for the room music screens and delivers each result by posting
 * it under the caller's event key. Each request runs through RxSchedulers.io_main and is tracked
 * with addDisposable. The list requests post the data list on an OK code and null on any other
 * code or on failure, so observers handle null the same way as an empty page. Recommendations and
 * search share one page counter, so the caller must reset it with isRefresh=true whenever it
 * switches between them.
 */
package com.lannetro.soundscape.ui.room.music;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.ui.fragment.recommend.BaseRoomRepository;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

public class MusicRepository extends BaseRoomRepository {
    /**
     * Zero-based page index shared by both list requests. A refresh resets it, and each load-more
     * increments it before the request is sent.
     */
    private int page = 0;

    /**
     * 获取推荐的歌曲
     */
    public void getRecommendMusicList(String eventKey, boolean isRefresh) {
        // Example: a refresh followed by two load-mores requests pages 0, 1 and 2. The counter
        // moves before the request, so a failed page is not retried, and the next load-more asks
        // for the page after it.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        // Recommendations come 50 per page. The fragment takes any shorter page as the end of the
        // list.
        addDisposable(apiService.getRecommendMusicList(page, 50)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<OnlineMusicEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<OnlineMusicEntity>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(eventKey, listBaseResponse.getData());
                        } else {
                            // A non-OK code is posted as null, exactly like a network failure, so
                            // the observer cannot tell an empty result from an error.
                            postData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        postData(eventKey, null);
                    }
                }));
    }

    /**
     * 搜索歌曲
     */
    public void searchMusic(String eventKey, String keyword, boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }

        // Search passes no page size, so the page size is whatever the service returns.
        addDisposable(apiService.searchMusic(keyword, page)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<OnlineMusicEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<OnlineMusicEntity>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(eventKey, listBaseResponse.getData());
                        } else {
                            postData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        postData(eventKey, null);
                    }
                }));
    }

    /**
     * Posts a message string for the user instead of data: fixed success or failure text depending
     * on the response code, or the subscriber's failure message s on error.
     */
    public void reportMusic(String eventKey, int reportType, String content, String obs_url, String music_id) {
        addDisposable(apiService.reportMusic(reportType, content, obs_url, music_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(eventKey, "举报成功！");
                        } else {
                            postData(eventKey, "举报失败！");
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        postData(eventKey, s);
                    }
                }));
    }
}
