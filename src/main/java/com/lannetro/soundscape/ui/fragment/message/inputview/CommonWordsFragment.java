/*
 * Shows the user's saved common phrases in a list inside an input panel and passes a tapped phrase
 * to whoever registered through setSendListener. loadCommonWords fetches phrase entities from the
 * server, keeps their non-null content strings in commonWordsList and tells the adapter to redraw,
 * and the adapter reads that same list by position. Two header buttons open the add screen and the
 * common-expressions screen, and the list reloads in onResume so changes made there appear on
 * return. The first row uses a separate pinned layout and send icon, and the other rows use the
 * normal layout.
 */
package com.lannetro.soundscape.ui.fragment.message.inputview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.BaseInputFragment;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.ui.fragment.square.CommonExpressionsActivity;
import com.lannetro.soundscape.ui.fragment.square.entity.CommmonEcpressEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语页面
 */
public class CommonWordsFragment extends BaseInputFragment {

    private RecyclerView recyclerView;
    private CommonWordsAdapter adapter;
    /**
     * Shared by the network callback, which refills it, and the adapter, which reads it; it is
     * changed in place and never reassigned, so the adapter keeps seeing the current contents.
     */
    private List<String> commonWordsList = new ArrayList<>();
    /**
     * May stay null, in which case taps on the send icons do nothing.
     */
    private OnSendCommonWordListener sendListener;
    private UserServiceApi apiService;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view so that loadCommonWords, called from onCreateView, can use it.
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_words, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonWordsAdapter();
        recyclerView.setAdapter(adapter);
        
        // 添加常用语按钮点击事件
        TextView addCyy = view.findViewById(R.id.add_cyy);
        addCyy.setOnClickListener(v -> {
            // 跳转到添加常用语页面
            Intent intent = new Intent(getContext(), AddCommonWordActivity.class);
            startActivity(intent);
        });
        
        // 常用表达按钮点击事件
        TextView seggtis = view.findViewById(R.id.seggtis);
        seggtis.setOnClickListener(v -> {
            // 跳转到常用表达页面
            Intent intent = new Intent(getContext(), CommonExpressionsActivity.class);
            startActivity(intent);
        });
        
        // 初始化数据
        loadCommonWords();
        
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从添加/编辑常用语页面返回时，刷新数据
        if (adapter != null) {
            // adapter is set only once onCreateView has run, so this skips loading while no view
            // exists.
            loadCommonWords();
        }
    }

    /**
     * 加载常用语列表
     */
    private void loadCommonWords() {
        // Each call replaces disposable with the new subscription, and onDestroy disposes
        // whichever one is held at that time.
        disposable = apiService.getCommmoneEccoress()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<CommmonEcpressEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CommmonEcpressEntity>> response) {
                        // A non-OK code or null data leaves the current list and screen untouched.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                            // Cleared before refilling so a reload replaces rather than appends;
                            // e.g. 3 entries followed by 2 on reload shows 2 rows.
                            commonWordsList.clear();
                            // 将CommmonEcpressEntity对象转换为字符串列表
                            for (CommmonEcpressEntity entity : response.getData()) {
                                // Null entries and entries without content are dropped, so row
                                // positions follow the filtered list rather than the server's
                                // indexes.
                                if (entity != null && entity.getContent() != null) {
                                    commonWordsList.add(entity.getContent());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failures are only logged, and the user keeps seeing the previous list or
                        // an empty one.
                        Log.e("CommonWords", "加载常用语失败: " + code + " - " + message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 设置发送监听器
     */
    public void setSendListener(OnSendCommonWordListener listener) {
        this.sendListener = listener;
    }

    /**
     * 发送常用语的回调接口
     */
    public interface OnSendCommonWordListener {
        /**
         * Receives the plain text of the tapped row.
         */
        void onSendCommonWord(String content);
    }

    /**
     * 常用语列表适配器
     */
    private class CommonWordsAdapter extends RecyclerView.Adapter<CommonWordsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_common_word, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position == 0 是第一行（置顶显示），其余行为普通显示
            if (position == 0) {
                // 第一行：置顶显示，只有发送功能
                holder.pinToTop.setVisibility(View.VISIBLE);
                // Row 0 shows pinToTop inside pin_to_top_cc and hides the normal layout, so
                // whichever phrase the server returns first is the pinned one.
                holder.pin_to_top_cc.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
                holder.tv_content_cc.setVisibility(View.GONE);
                // content is captured at each bind, so a recycled holder's click listener sends
                // the text of its current row.
                String content = commonWordsList.get(position);
                holder.pinToTop.setText(content);
                
                // 第一行：只有发送功能
                holder.fsCyy.setOnClickListener(v -> {
                    if (sendListener != null) {
                        sendListener.onSendCommonWord(content);
                    }
                });
            } else {
                // 其余行：普通显示
                holder.pinToTop.setVisibility(View.GONE);
                // Every visibility is set in both branches because a holder can be recycled
                // between row 0 and other rows.
                holder.pin_to_top_cc.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tv_content_cc.setVisibility(View.VISIBLE);
                String content = commonWordsList.get(position);
                holder.tvContent.setText(content);
                
                // 其余行：发送功能
                holder.fsCyy1.setOnClickListener(v -> {
                    if (sendListener != null) {
                        sendListener.onSendCommonWord(content);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly; RecyclerView learns of size changes through
            // notifyDataSetChanged in loadCommonWords.
            return commonWordsList.size();
        }


        /**
         * Holds both layouts of a row, since any holder may be bound as the pinned first row or as
         * a normal row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout tv_content_cc;
            ConstraintLayout pin_to_top_cc;
            TextView pinToTop;
            TextView tvContent;
            ImageView fsCyy;  // 第一行的发送图标
            ImageView fsCyy1; // 其余行的发送图标

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_content_cc = itemView.findViewById(R.id.tv_content_cc);
                pin_to_top_cc = itemView.findViewById(R.id.pin_to_top_cc);
                pinToTop = itemView.findViewById(R.id.pin_to_top);
                tvContent = itemView.findViewById(R.id.tv_content);
                fsCyy = itemView.findViewById(R.id.fs_cyy);   // 第一行的发送图标
                fsCyy1 = itemView.findViewById(R.id.fs_cyy1); // 其余行的发送图标
            }
        }
    }
}
