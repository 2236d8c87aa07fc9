/*
 * Lets the user write a short common phrase and either creates it or, when started with a
 * non-empty "id" extra, updates the existing one through UserServiceApi. onCreate reads the extras
 * to pick the mode before initView, because initView sets the titles and button text from
 * isEditMode. It fills in the text afterwards, so the already attached watcher updates the counter
 * and the button. Confirm trims the text and hands it to addCommonWord or updateCommonWord, each
 * storing its subscription in disposable for onDestroy to dispose. A success response shows the
 * server message and closes the screen, while any other outcome only shows a toast.
 */
package com.lannetro.soundscape.ui.fragment.message.inputview;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.disposables.Disposable;

public class AddCommonWordActivity extends AppCompatActivity {

    private EditText etContent;
    private TextView tvCount;
    private TextView tvConfirm;
    private TextView edit_cyy;
    private TextView cyy_top;
    /**
     * Shown only as the denominator of the counter, e.g. "12/50"; nothing in this class stops
     * input beyond it.
     */
    private static final int MAX_LENGTH = 50;
    private UserServiceApi apiService;
    private Disposable disposable;
    
    // 编辑模式相关
    private boolean isEditMode = false;
    /**
     * Server id of the phrase being edited, where null or empty means add mode; kept as a string
     * and parsed to int only when saving.
     */
    private String editId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_word);
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
        
        // 检查是否是编辑模式
        Intent intent = getIntent();
        if (intent != null) {
            editId = intent.getStringExtra("id");
            intent.getStringExtra("content");
            // Edit mode needs a non-empty id; a "content" extra on its own only fills in the add
            // screen.
            isEditMode = editId != null && !editId.isEmpty();
        }

        // Must run after the mode is known, since it picks the title, hint and button labels from
        // isEditMode.
        initView();

        // 如果是编辑模式，填充内容；如果是添加模式，可以从Intent获取预填充内容
        if (intent != null && intent.hasExtra("content")) {
            String content = intent.getStringExtra("content");
            if (content != null && !content.isEmpty()) {
                // Set after initView has attached the watcher, so this also refreshes the counter
                // and enables the confirm button.
                etContent.setText(content);
            }
        }
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        tvConfirm = findViewById(R.id.tv_confirm);
        edit_cyy = findViewById(R.id.edit_cyy);
        cyy_top = findViewById(R.id.cyy_top);
        
        // 根据模式设置UI文本
        if (isEditMode) {
            edit_cyy.setText("请修改常用语");
            cyy_top.setText("修改常用语");
            tvConfirm.setText("保存");
        } else {
            cyy_top.setText("添加常用语");
            edit_cyy.setText("请编辑常用语");
            tvConfirm.setText("确定");
        }
        
        // 初始化字数统计
        tvCount.setText(etContent.getText().length() + "/" + MAX_LENGTH);
        
        // 初始化确定按钮状态
        tvConfirm.setEnabled(etContent.getText().length() > 0);
        // Initial state for text present before the watcher exists: half opacity while the field
        // is empty, full opacity otherwise.
        tvConfirm.setAlpha(etContent.getText().length() > 0 ? 1.0f : 0.5f);

        // 监听输入变化
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included, so "  " shows 2/50 and enables confirm
                // even though the click handler trims it to empty and sends nothing.
                int length = s.length();
                tvCount.setText(length + "/" + MAX_LENGTH);

                // 有输入时确定按钮可点击
                tvConfirm.setEnabled(length > 0);
                tvConfirm.setAlpha(length > 0 ? 1.0f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要处理
            }
        });

        // 点击确定按钮
        tvConfirm.setOnClickListener(v -> {
            // Trimmed before both the empty check and the request, so leading and trailing spaces
            // never reach the server.
            String content = etContent.getText().toString().trim();
            if (!content.isEmpty()) {
                if (isEditMode) {
                    // 编辑模式：调用更新接口
                    updateCommonWord(content);
                } else {
                    // 添加模式：调用添加接口
                    addCommonWord(content);
                }
            }
        });
    }

    /**
     * 添加常用语
     */
    private void addCommonWord(String content) {
        // Add mode sends only the text and posts no refresh event; the list fragment reloads in
        // its own onResume when this screen closes.
        disposable = apiService.addUserQuickWords(content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(response.getMessage());
                            finish();
                        } else {
                            // The fixed fallback message is used only when the response object
                            // itself is null.
                            String errorMsg = response != null ? response.getMessage() : "添加失败";
                            ToastUtil.showToast(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * 更新常用语
     */
    private void updateCommonWord(String content) {
        // 将字符串类型的 editId 转换为 int 类型
        int id = Integer.parseInt(editId);
        
        // Integer.parseInt throws NumberFormatException when the id extra is not a decimal
        // integer, e.g. "abc"; the two zero arguments are passed unchanged on every update.
        disposable = apiService.updateUserQuickWords(id, 0, 0, content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // The refresh event is posted before finish, so receivers subscribed
                            // to REFRESH_COMMON_WORDS can reload with the edited text.
                            ToastUtil.showToast(response.getMessage());
                            // 通知刷新常用语列表
                            LiveBus.getDefault().absPostEvent("REFRESH_COMMON_WORDS", "");
                            finish();
                        } else {
                            String errorMsg = response != null ? response.getMessage() : "保存失败";
                            ToastUtil.showToast(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the last request drops its callbacks, so no toast or finish runs against a
        // destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
