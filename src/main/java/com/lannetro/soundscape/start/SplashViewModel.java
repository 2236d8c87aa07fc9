package com.lannetro.soundscape.start;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.sourece.SplashRepository;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.BaseUrlEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class SplashViewModel extends AbsViewModel<SplashRepository> {
    @SuppressWarnings("SpellCheckingInspection")
    private String DOMAIN_TAG = "domain";
    /**
     * Attempts made in the current getDomain round; getDomain raises it, and it is reset to 0 on
     * success or after the third failure.
     */
    private int reqCount = 0;
    /**
     * Splash screen callback; initDomain dereferences it after a fresh domain is fetched, so it
     * must be set before then.
     */
    private ISplashView mView;
    /**
     * Collects Rx subscriptions so onCleared can release them together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public SplashViewModel(Application application) {
        super(application);
    }

    public void setView(ISplashView view) {
        this.mView = view;
    }

    public boolean isLogin() {
        return AppMemContext.isLogin();
    }

    public void preCheckJgVerifyEnable() {
        CcProxy.checkJgVerifyEnable();
    }

    public void getAppConfig() {
        mRepository.getAppConfig();
    }

    public void checkToken() {
        mRepository.checkToken();
    }

    public void getAppToken(String keyStr1, String keyStr2, String replaceKeyStr) {
        mRepository.getAppToken(keyStr1, keyStr2, replaceKeyStr);
    }

    public void getDomain() {
        // Counting before the request makes the first call set reqCount to 1; failures re-enter
        // here, so attempts 1, 2 and 3 run before the limit in onFailure stops them.
        reqCount++;
        reqDomain();
    }

    private void reqDomain() {
        mRepository.getDomain(new RxSubscriber<BaseUrlEntity>() {
            @Override
            public void onSuccess(BaseUrlEntity entity) {
                reqCount = 0;
                StatisticsUtil.onEvent("dssSplash");
                Log.e("TagA", "onSuccess: " + entity.getApi_url());
                initDomain(entity);
            }

            @Override
            public void onFailure(String message, int code) {
                Log.e("TagA", "onFailure: " + reqCount);
                // A token error only shows the server message and makes no retry.
                if (code == HttpConstants.RESP_TOKEN_ERROR_CODE) {
                    ToastUtil.showToast(message);
                } else {
                    // After the third failed attempt, retries stop and reqCount is added to the
                    // persisted BaseUrlCount: a stored 2 plus 3 gives 5. reqCount is then reset,
                    // so a later getDomain() gets three attempts again.
                    if (reqCount >= 3) {
                        int count = SPUtils.getInstance().getInt("BaseUrlCount", 0);
                        SPUtils.getInstance().put("BaseUrlCount", count + reqCount);
                        reqCount = 0;
                    } else {
                        getDomain();
                    }
                }
            }
        });
    }

    public void getAdvertiseInfo() {
        mRepository.getAdvertiseInfo();
    }

    private void initDomain(BaseUrlEntity entity) {
        // A null entity falls back to the JSON stored under DOMAIN_TAG; this branch updates the
        // URLs but does not call mView.initData(), and an empty stored value only logs.
        if (entity == null) {
            String domain = SPUtils.getInstance().getString(DOMAIN_TAG);
            if (!TextUtils.isEmpty(domain)) {
                entity = GsonHelper.json2Bean(domain, BaseUrlEntity.class);
                String baseUrl = entity.getApi_url();
                String baseH5UrlTmp = entity.getSyu_url();
                String basePayUrlTmp = entity.getPay_url();
                String baseStaticUrlTmp = entity.getStatic_url();
                String imgDomain = entity.getImg_url();
                HttpConstants.BASE_URL = "https://" + baseUrl;
                HttpConstants.BASE_H5_URL = "https://" + baseH5UrlTmp;
                HttpConstants.BASE_H5_API = "https://" + entity.getH5_url();
                HttpConstants.BASE_PAY_URL = "https://" + basePayUrlTmp;
                HttpConstants.BASE_STATIC_URL = "https://" + baseStaticUrlTmp;
                HttpConstants.CDN_URL = "https://" + imgDomain;
            } else {
                LogUtils.e("onFailure : 动态接口获取失败，本地存储获取失败");
            }
        } else {
            SPUtils.getInstance().put(DOMAIN_TAG, GsonHelper.bean2Json(entity));
            String baseUrl = entity.getApi_url();
            String baseH5UrlTmp = entity.getSyu_url();
            String basePayUrlTmp = entity.getPay_url();
            String baseStaticUrlTmp = entity.getStatic_url();
            String imgDomain = entity.getImg_url();
            HttpConstants.BASE_URL = "https://" + baseUrl;
            HttpConstants.BASE_H5_URL = "https://" + baseH5UrlTmp;
            HttpConstants.BASE_H5_API = "https://" + entity.getH5_url();
            HttpConstants.BASE_PAY_URL = "https://" + basePayUrlTmp;
            HttpConstants.BASE_STATIC_URL = "https://" + baseStaticUrlTmp;
            HttpConstants.CDN_URL = "https://" + imgDomain;
            mView.initData();
        }
    }

    /**
     * Runs checkHTTP for the host on an io thread, delivers the result on the main thread and
     * counts successes, while takeUntil ends the stream at the first false. setDomain is called
     * from onComplete only when every check passed, here one of one; an error goes to the error
     * handler instead, so onComplete and setDomain do not run.
     */
    private void fullCheck(String domain, int type) {
        // A one-element array lets the lambdas below increment a counter they capture.
        final int[] successCount = {0};
        List<Single<Boolean>> singles = Arrays.asList(Single.fromCallable(() -> {
            return checkHTTP(domain);
        }).subscribeOn(Schedulers.io()));
        Flowable<Boolean> result = Single.concat(singles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeUntil(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean value) throws Exception {
                return !value;
            }
        });
        result.subscribe(success -> {
                    if (success) {
                        successCount[0]++;
                    }
                }, error -> LogUtils.e("fullCheck : " + error),
                () -> {
                    if (successCount[0] == singles.size()) {
                        setDomain(domain, type);
                    }
                });
    }

    public boolean checkDNS(String hostname) {
        try {
            // Blocks on name resolution; it returns true when an address comes back and false when
            // the name cannot be resolved.
            return !InetAddress.getByName(hostname).getHostAddress().isEmpty();
        } catch (UnknownHostException e) {
            LogUtils.e("checkDNS : " + e.getMessage());
            return false;
        }
    }

    public boolean checkPing(String hostname) {
        try {
            // hostname passed as a single argument so it cannot add options to ping
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "3", hostname});
            // Exit code 0 means a reply arrived within the three-second deadline; any exception,
            // including interruption of waitFor, gives false.
            int exit = process.waitFor();
            return exit == 0;
        } catch (Exception e) {
            LogUtils.e("fullCheck", "checkPing :  " + hostname);
            return false;
        }
    }

    public boolean checkHTTP(String host) {
        boolean isReachable = false;
        try {
            URL url = new URL("https://" + host); // 使用HTTPS，HTTP则替换为http://
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD"); // 可以使用HEAD减少数据传输
            connection.setConnectTimeout(3000); // 设置连接超时时间
            connection.connect();
            LogUtils.d("fullCheck", "checkHTTP : " + host + connection.getResponseCode());
            // Only status 200 counts, so 404 or 500 yields false, as does any connect failure or
            // timeout caught below.
            isReachable = (connection.getResponseCode() == HttpURLConnection.HTTP_OK); // 检查响应码是否表示成功
        } catch (Exception e) {
            LogUtils.e("fullCheck", "checkHTTP : " + host);
            isReachable = false;
        }
        return isReachable;
    }

    public boolean setDomain(String domainUrl, int type) {
        // 设置域名
        LogUtils.d(domainUrl, "fullCheck setDomain : " + type);
        // type selects which base URL to replace, 1 to 6 in the same order that initDomain assigns
        // them; other values change nothing, and the method returns true in every case.
        switch (type) {
            case 1:
                HttpConstants.BASE_URL = "https://" + domainUrl;
                // Replacing the API host also triggers device activation when no activation
                // channel has been saved yet.
                if (TextUtils.isEmpty(AppCnfSpHelper.getInstance().getActivateChannel())) {
                    CcProxy.deviceActive();
                }
                break;
            case 2:
                HttpConstants.BASE_H5_URL = "https://" + domainUrl;
                break;
            case 3:
                HttpConstants.BASE_H5_API = "https://" + domainUrl;
                break;
            case 4:
                HttpConstants.BASE_PAY_URL = "https://" + domainUrl;
                break;
            case 5:
                HttpConstants.BASE_STATIC_URL = "https://" + domainUrl;
                break;
            case 6:
                HttpConstants.CDN_URL = "https://" + domainUrl;
                break;
        }
        return true;
    }

    protected void addDisposable(Disposable disposable) {
        // Recreated lazily so that registration still works if the container is null.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    public void unDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // clear() disposes the held subscriptions but leaves the container usable, unlike
            // dispose(), so addDisposable keeps working afterwards.
            mDisposable.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unDisposable();
    }
}
