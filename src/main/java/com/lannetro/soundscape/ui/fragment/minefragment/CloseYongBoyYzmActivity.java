/*
 * Screen for switching off a mode that is protected by a four-digit code. The code view reports
 * when input is complete, and a close request carrying that code goes through the view model. The
 * outcome comes back later as a status code on a LiveBus event. On success the shared
 * youngboy_type flag is reset to 0 and the app jumps to the main tab. On failure the entered
 * digits turn red and stay editable.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.ComoCustomerYoungBoyOneCodeView;

import java.util.HashMap;

public class CloseYongBoyYzmActivity extends AbsLifecycleActivity<SettingViewModel> {
    private boolean isback = false;
    private TextView tv_til_top;
    private ComoCustomerYoungBoyOneCodeView et_code_yz;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_til_top = findViewById(R.id.tv_til_top);
        et_code_yz = findViewById(R.id.et_code_yz);
        TextView tv_qq = findViewById(R.id.tv_qq);
        // Shows the QQ contact held in AppMemContext; it is read once here, so a later change to
        // that field is not reflected on this screen.
        tv_qq.setText("QQ："+AppMemContext.officialQQ);
        et_code_yz.setInputCompleteListener(new ComoCustomerYoungBoyOneCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only a full four-character entry sends the request; for example, three digits
                // send nothing.
                if(et_code_yz.getEditContent().length()==4){
                    String code = et_code_yz.getEditContent().toString();
                    HashMap<String,String> map = new HashMap<>();
                    // The same view-model call is made with type set to close and the entered code
                    // under youngsters_pwd.
                    map.put("type","close");
                    map.put("youngsters_pwd",code);
                    mViewModel.openYoungBoyData(map);
                }
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The result arrives as a status code on this bus event, not as a return value of
        // openYoungBoyData, and the subscription lives as long as this activity.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_OPEN_YOUNG_BOY_SUCCESS,Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer==HttpConstants.RESP_OK_CODE){
                    AppMemContext.youngboy_type = 0;
                    CcProxy.start2MainTab();
                }else{
                    et_code_yz.changeToRedText();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_yong_boy_yzm;
    }

}
