/*
 * Bottom-sheet DialogFragment for reporting a single message. Once its view exists, it fetches the
 * report-type list and shows it in a RecyclerView through JubaoItemAdapter. When an item is
 * picked, it posts a report for the stored message and user ids. The ids travel in the fragment
 * arguments and are read back in onCreateView, so a recreated sheet gets them through the
 * no-argument constructor plus those arguments. A non-null response to the report closes the sheet
 * and shows a success toast.
 */
package com.lannetro.soundscape.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.data.entity.DataBean;
import com.lannetro.soundscape.ui.adpter.JubaoItemAdapter;

import java.util.HashMap;
import java.util.List;

public class BottomJubaoDialog extends NoLeakDialogFragment implements BaseDialog.OnClickListener {

    private View inflate;
    private LinearLayout back;
    private RecyclerView recyclerView;
    private String mId;
    private String tId;

    /**
     * Fragments are recreated through a public no-argument constructor; the ids then come only
     * from the arguments read in onCreateView.
     */
    public BottomJubaoDialog() {
    }

    public BottomJubaoDialog(String mId, String tId){
        this.mId = mId;
        this.tId = tId;
        // Kept as arguments too, so a sheet the system recreates reports the same message.
        Bundle args = new Bundle();
        args.putString("mId", mId);
        args.putString("tId", tId);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.item_bottom_jubao, null);
        // Values from the arguments replace the fields, so a recreated fragment regains the ids
        // set by the two-string constructor.
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
            tId = getArguments().getString("tId");
        }
        back = inflate.findViewById(R.id.ll_back);
        recyclerView = inflate.findViewById(R.id.recy);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet to full width, wraps its height, removes the decor padding, clears
        // the background and pins it to the bottom with the slide animation style.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreateView, so recyclerView has already been found
        // by the time the response callback uses it.
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        RequestUtils.getInstance().getDataBeanBase("/ucenter/reportBlack/reportType", map, new RequestUtils.RequestCallback<List<DataBean>>() {
            @Override
            public void callback(BaseResponse<List<DataBean>> data) {
                // A null response leaves the list empty and the sheet open.
                if (data==null)return;
                List<DataBean> payload = data.getData();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                JubaoItemAdapter mAdapter = new JubaoItemAdapter(payload);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setCallback(new JubaoItemAdapter.SelectCallback() {
                    @Override
                    public void call(int position) {
                        HashMap<String, String> map = new HashMap<>();
                        // The picked adapter position becomes the report type, e.g. position 2 is
                        // sent as "2", together with tId as report_uid and mId as report_msg_id.
                        map.put("type", ""+position);
                        map.put("report_uid", tId);
                        map.put("report_msg_id", mId);
                        RequestUtils.getInstance().getJubaoMessage("/ucenter/reportBlack/reportMessage", map, new RequestUtils.RequestCallback<List<DataBean>>() {
                            @Override
                            public void callback(BaseResponse<List<DataBean>> data) {
                                if (data==null)return;
                                dismiss();
                                com.lannetro.soundscape.utils.ToastUtil.toastShortMessage("举报成功");
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onClick(BaseDialog dialog, View view) {
        // Only the back row's id closes the sheet; any other view passed in is ignored.
        if (view.getId() == R.id.ll_back) {
            dismiss();
        }
    }
}
