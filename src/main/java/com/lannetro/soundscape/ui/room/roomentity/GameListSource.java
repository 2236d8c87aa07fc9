/*
 * Fetches the game list over Retrofit and broadcasts the outcome on the LiveBus under a key chosen
 * by the caller. Subscriptions collect in a lazily created CompositeDisposable that unDisposable
 * clears. Listeners receive either a non-empty list or null, and every failure path posts null.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.api.CommServiceApi;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GameListSource {
    private CompositeDisposable mCompositeDisposable;
    protected CommServiceApi apiService;

    /**
     * The field has no initializer, so this null check passes for every new instance and creates
     * the Retrofit service once per object.
     */
    public GameListSource() {
        if (apiService == null)
            apiService = RetrofitHelper.getInstance().create(CommServiceApi.class);
    }

    /**
     * Creates the container on first use, so an instance that never makes a request never
     * allocates one.
     */
    private void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear() disposes the pending requests but keeps the container usable, so getGameList can be
     * called again afterwards. Call this when the owner goes away to stop late callbacks from
     * posting events.
     */
    public void unDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Each call adds its own subscription, so two calls made close together can post two events
     * under the same key.
     */
    public void getGameList(String enventKey) {
        addDisposable(apiService.getGameList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<GameInfoEntity>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GameInfoEntity>> t) {
                        // Posts the list only when the code is OK and the data is a non-null,
                        // non-empty list. An OK response with an empty list still posts null.
                        if (t.getCode() == HttpConstants.RESP_OK_CODE && t.getData() != null && t.getData().size() > 0) {
                            LiveBus.getDefault().absPostEvent(enventKey, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(enventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Network and server errors post null as well, so listeners handle failure
                        // and empty data the same way.
                        LiveBus.getDefault().absPostEvent(enventKey, null);
                    }
                }));
    }
}
