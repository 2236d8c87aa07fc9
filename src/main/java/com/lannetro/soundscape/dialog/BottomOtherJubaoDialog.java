/*
 * Bottom dialog that starts a report of a user, a post or a comment. Each constructor fixes the
 * report type and the ids passed on, initView inflates the list and the back row, and initData
 * loads the report-type list. Picking a reason sends nothing from here. Instead it opens
 * OtherJubaoActivity with the reason position and the ids as extras, then closes this dialog.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.DataBean;
import com.lannetro.soundscape.ui.adpter.JubaoItemAdapter;
import com.lannetro.soundscape.ui.fragment.square.OtherJubaoActivity;

import java.util.HashMap;
import java.util.List;

public class BottomOtherJubaoDialog extends BaseDialog {

    private LinearLayout back;
    private RecyclerView recyclerView;


    /**
     * User report: the given uid fills the uid slot and the extra is empty, so the report screen
     * receives this uid.
     */
    public BottomOtherJubaoDialog(@NonNull Context context, String uid) {
        super(context);
        initView(context, "user", uid, "", "", "");
    }

    /**
     * Post report: the uid slot holds the signed-in user's uid and the given uid becomes the
     * extra. For example, id "55" and uid "9" give dynamicId "55", comment_id "" and uid "9".
     */
    public BottomOtherJubaoDialog(@NonNull Context context, String id, String uid) {
        super(context);
        initView(context, "dynamic", AppMemContext.getUserEntiry().getUid(), id, "", uid);
    }

    /**
     * Comment report: built like a post report but with comment_id filled, so the extras carry
     * both the post id and the comment id.
     */
    public BottomOtherJubaoDialog(@NonNull Context context, String dynamic_id, String comment_id, String uid) {
        super(context);
        initView(context, "comments", AppMemContext.getUserEntiry().getUid(), dynamic_id, comment_id, uid);
    }


    private void initView(Context context, final String type, final String uid, final String dynamicId, final String comment_id, final String extra) {
        // The content is set inside the constructor path, so the views exist before the list
        // request is made.
        setContentView(R.layout.item_bottom_jubao_other);
        back = findViewById(R.id.ll_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recy);
        initData(context, type, uid, dynamicId, comment_id, extra);
    }


    private void initData(final Context context, final String type, final String uid, final String dynamicId, final String comment_id, final String extra) {
        HashMap<String, String> map = new HashMap<>();
        RequestUtils.getInstance().getDataBeanBase("/ucenter/reportBlack/reportType", map, new RequestUtils.RequestCallback<List<DataBean>>() {
            @Override
            public void callback(BaseResponse<List<DataBean>> data) {
                // A null response leaves the list empty, while the back row still closes the
                // dialog.
                if (data == null) return;
                List<DataBean> payload = data.getData();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                JubaoItemAdapter mAdapter = new JubaoItemAdapter(payload);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setCallback(new JubaoItemAdapter.SelectCallback() {
                    @Override
                    public void call(int position) {
                        Intent reason = new Intent(context, OtherJubaoActivity.class);
                        // "ids" is the adapter position as text; for example, the third reason is
                        // sent as "2".
                        reason.putExtra("ids", "" + position);
                        // The report screen sends "uid" as report_uid: the reported user's uid
                        // when the caller gave one as extra, else the uid slot as before.
                        reason.putExtra("uid", TextUtils.isEmpty(extra) ? uid : extra);
                        reason.putExtra("type", type);
                        reason.putExtra("dynamicId", dynamicId);
                        reason.putExtra("comment_id", comment_id);
                        // The dialog closes right after the launch, so only the report screen
                        // remains for the user.
                        context.startActivity(reason);
                        dismiss();
                    }
                });
            }
        });
    }
}
