/*
 * Collects a name and ID number and asks the view model for a certify id, then reports that id
 * back. Both steps answer through LiveBus subscriptions registered in dataObserver. The submit
 * button is disabled while a request is in flight, so repeated taps do nothing. onFail enables it
 * again on any failed step. After a successful report, user info is refreshed through CcProxy and
 * the page finishes.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.VerifiedViewModel;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.databinding.MUserActivityVerifiedBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.VerifiedEntity;

/**
 * Real-name verification: name and ID number -> face id from the server -> certification report.
 * The user info is reloaded on success, and the page closes.
 */
public class VerifiedActivity extends AbsLifecycleActivity<VerifiedViewModel> {
    /**
     * Set in getContentView. The other callbacks read it, so they depend on that having run first.
     */
    private MUserActivityVerifiedBinding mBinding;

    @Override
    protected ViewGroup getContentView() {
        mBinding = MUserActivityVerifiedBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mBinding.tvFqbarTitle.setText("实名认证");
    }

    @Override
    protected void initListener() {
        mBinding.ivFqbarLeftBtn.setOnClickListener(v -> finish());
        mBinding.tvIknow.setOnClickListener(v -> {
            // Both inputs are trimmed, so values made only of spaces count as empty. The name is
            // checked first, so only one prompt shows at a time.
            String name = mBinding.etName.getText().toString().trim();
            String idNum = mBinding.etIdnum.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入真实姓名");
            } else if (TextUtils.isEmpty(idNum)) {
                ToastUtil.showToast("请输入身份证号");
            } else {
                // Disabled before the request is made. Only onFail enables it again.
                mBinding.tvIknow.setEnabled(false);
                mViewModel.getFaceId(name, idNum);
            }
        });
    }

    @Override
    protected void dataObserver() {
        // Success requires the OK code and non-null data, and the data is then cast to
        // VerifiedEntity. A null response, any other code or missing data goes to onFail.
        LiveBus.getDefault().absSubscribe(mViewModel.getFaceId, BaseResponse.class).observe(this, response -> {
            if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                startFaceVerify(((VerifiedEntity) response.getData()).getCertifyId());
            } else {
                onFail(response);
            }
        });
        // This step needs only the OK code; the response data is not read.
        LiveBus.getDefault().absSubscribe(mViewModel.certSuccessReport, BaseResponse.class).observe(this, response -> {
            if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                ToastUtil.showToast("认证成功");
                CcProxy.updateUserInfo();
                finish();
            } else {
                onFail(response);
            }
        });
    }

    // No face-liveness SDK is in this build: the certify id goes straight to the server, which decides.
    private void startFaceVerify(String certifyId) {
        mViewModel.certSuccessReport(certifyId);
    }

    /**
     * Shows the server's message. If the response is null or its message is empty, a fixed failure
     * text is shown instead.
     */
    private void onFail(BaseResponse response) {
        mBinding.tvIknow.setEnabled(true);
        ToastUtil.showToast(response == null || TextUtils.isEmpty(response.getMessage()) ? "认证失败" : response.getMessage());
    }
}
