/*
 * Lists the points of interest near the device and sends back the one the user picks. initViews
 * builds the list and registers a listener on the location client. It then configures the client
 * for high accuracy, a POI list and an address, and starts it. Each fix replaces the adapter's
 * rows with that fix's POI list. Picking a row posts its address on LiveBus under EVENT_ADDRESS
 * and closes the screen. onDestroy stops the client.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.PositioningAdapter;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.video.PublishViewModel;

public class PositioningActivity extends AbsLifecycleActivity<PublishViewModel> {

    private PositioningAdapter adapter;
    /**
     * Created in initViews and stopped in onDestroy, so it is null until initViews has run, which
     * is why onDestroy checks it first.
     */
    private LocationClient client;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_fqbar_title);
        StringUtil.setText(tvTitle,"选择地址");
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(view -> finish());
        RecyclerView rvPosition = findViewById(R.id.rv_positioning);
        adapter = new PositioningAdapter(this);
        rvPosition.setLayoutManager(new LinearLayoutManager(this));
        rvPosition.setAdapter(adapter);
        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix replaces the whole list rather than appending, so the rows always
                // reflect the latest fix only.
                adapter.setNewData(bdLocation.getPoiList());
                // The callback is set again on each fix. It uses only the address, so receivers of
                // EVENT_ADDRESS never get the district.
                adapter.setCallback((address, district) -> {
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_ADDRESS, address);
                    finish();
                });
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests the POI list that getPoiList() in the listener feeds to the adapter.
        option.setIsNeedLocationPoiList(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.start();
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before initViews assigned the client.
        if (client != null) {
            client.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_positioning;
    }
}
