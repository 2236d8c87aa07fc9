/*
 * Lets the user manage quick phrases in a dimmed window anchored at the bottom that switches
 * between a list mode and an editing mode on one screen. The list is requested through
 * ChatViewModel on start and requested again whenever an add or update call reports back, so
 * changes reach the screen through the userQuickWords observer, which refills mList and the
 * adapter. The editing mode serves adding (opType 1) and editing (opType 2), and iAdd records that
 * it is showing so the back button leaves it instead of finishing. Selecting, editing and sending
 * a phrase come from three adapter callbacks, and deleting from a long press.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.CommonWordsAdapter;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.model.ChatViewModel;
import com.lannetro.soundscape.ui.repository.MsgConstants;

import java.util.ArrayList;
import java.util.List;

public class CommonWordsActivity extends AbsLifecycleActivity<ChatViewModel> {
    private LinearLayout llAdd;
    private TextView tvCommonWordsClear;
    private TextView tvCommonWordsCount;
    private RecyclerView mCommonWordsRecycle;
    private CommonWordsAdapter commonWordsAdapter;
    private EditText etAdd;
    private TextView textTitle;
    private TextView textTitleTip;
    /**
     * Tip text as inflated from the layout, kept so leaving edit mode can restore it after an edit
     * prompt replaced it.
     */
    private CharSequence listTitleTip;
    private TextView ivFqbarRightSucceText;
    private LinearLayout linearLayout;
    private ImageView ivBack;
    private TextView ivFqbarRightText;
    private List<UserQuickWordsDTO> commonWordslList = new ArrayList<>();
    /**
     * Entry last selected, edited or deleted; addData reads it in edit mode, so call2 must have
     * set it before opType is 2.
     */
    private UserQuickWordsDTO quickWordsDTO;
    /**
     * 1 means add and 2 means edit; it picks the ViewModel call that addData makes.
     */
    private int opType = 1;
    /**
     * Phrases as last delivered by the ViewModel; long-press positions index into this list.
     */
    private List<UserQuickWordsDTO> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Besides giving the layout, this shapes the window: anchored at the bottom, full width,
        // as tall as the display in pixels, transparent with a 0.3 dim behind it, and not closed
        // by a touch outside.
        setFinishOnTouchOutside(false);
        getWindow().getDecorView().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.3f);
        return R.layout.activity_common_words;
    }

    /**
     * 配置更改时的事件
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A switch to landscape is turned back to portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//除安卓8.0外都锁定竖屏
        }
        // Starts the first request; its result arrives in the userQuickWords observer registered
        // in dataObserver.
        mViewModel.getUserQuickWords();
        textTitle = findViewById(R.id.tv_fqbar_title);
        textTitle.setText("自定义常用语");
        textTitleTip = findViewById(R.id.text_title_tip);
        listTitleTip = textTitleTip.getText();
        ivFqbarRightText = findViewById(R.id.iv_fqbar_right_text);
        ivFqbarRightSucceText = findViewById(R.id.iv_fqbar_right_succe_text);

        mCommonWordsRecycle = findViewById(R.id.commonWordsRecycle);
        llAdd = findViewById(R.id.ll_editor);
        etAdd = findViewById(R.id.et_editor);
        tvCommonWordsClear = findViewById(R.id.tv_common_words_clear);
        tvCommonWordsCount = findViewById(R.id.tv_common_words_count);
        linearLayout = findViewById(R.id.view_bg);

        linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ivBack = findViewById(R.id.iv_fqbar_left_btn);
        ivFqbarRightText.setText("添加");
        ivFqbarRightText.setTextColor(Color.parseColor("#454647"));
        ivFqbarRightText.setVisibility(View.VISIBLE);
        // Add switches to edit mode with opType 1: the list and the Add button hide, the editor
        // and done button show, and iAdd is set so back returns to the list.
        ivFqbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opType = 1;
                textTitle.setText("添加常用语");
                textTitleTip.setText("请编辑常用语");
                ivBack.setImageResource(R.mipmap.ic_left_black);
                linearLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                mCommonWordsRecycle.setVisibility(View.GONE);
                ivFqbarRightText.setVisibility(View.GONE);
                ivFqbarRightSucceText.setTextColor(Color.parseColor("#AD70FF"));
                ivFqbarRightSucceText.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                iAdd = true;
            }
        });
        tvCommonWordsClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAdd.setText("");
            }
        });

        etAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button; any text shows it and recolors the done
                // button. The counter shows the raw length, e.g. 12 characters give 12/50, and
                // this watcher sets no limit.
                if (editable.length() == 0) {
                    tvCommonWordsClear.setVisibility(View.GONE);
                } else {
                    ivFqbarRightSucceText.setTextColor(Color.parseColor("#AD70FF"));
                    tvCommonWordsClear.setVisibility(View.VISIBLE);
                }
                tvCommonWordsCount.setText(editable.length() + "/50");
            }
        });
        ivFqbarRightSucceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: it only shows a toast and stays in edit
                // mode.
                String et = etAdd.getText().toString().trim();
                if (!TextUtils.equals(et, "")) {
                    iAdd = false;
                    textTitle.setText("自定义常用语");
                    textTitleTip.setText(listTitleTip);
                    ivBack.setImageResource(R.mipmap.icon_shouqi);
                    linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mCommonWordsRecycle.setVisibility(View.VISIBLE);
                    ivFqbarRightText.setVisibility(View.VISIBLE);
                    ivFqbarRightSucceText.setVisibility(View.GONE);
                    llAdd.setVisibility(View.GONE);
                    // addData runs before the field is cleared because it reads the text from
                    // etAdd itself.
                    addData();
                    etAdd.setText("");
                } else {
                    ToastUtil.showLongToast("请输入内容");
                }
            }
        });
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode back discards the typed text and returns to the list; in list mode
                // it closes the screen.
                if (iAdd) {
                    iAdd = false;
                    textTitle.setText("自定义常用语");
                    textTitleTip.setText(listTitleTip);
                    ivBack.setImageResource(R.mipmap.icon_shouqi);
                    linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mCommonWordsRecycle.setVisibility(View.VISIBLE);
                    ivFqbarRightText.setVisibility(View.VISIBLE);
                    ivFqbarRightSucceText.setVisibility(View.GONE);
                    llAdd.setVisibility(View.GONE);
                    etAdd.setText("");
                } else {
                    finish();
                }
            }
        });

        // A grid with span 1 gives a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mCommonWordsRecycle.setLayoutManager(gridLayoutManager);
        commonWordsAdapter = new CommonWordsAdapter();
        mCommonWordsRecycle.setAdapter(commonWordsAdapter);

        // A long press asks for confirmation before deleting; the handler returns true so the
        // press is consumed.
        commonWordsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final GeneralDialog dialog = new GeneralDialog(CommonWordsActivity.this);
                dialog.setTitle("删除自定义用语");
                dialog.setContent("您确定要删除此条常用语吗？");
                dialog.setBtnText("取消", "确定");
                dialog.setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCertification() {
                        // Deletes by sending is_del as 1 with the entry's current is_use and
                        // content. The row is dropped locally at once only when is_use is set and
                        // not 1; otherwise it disappears when the update observer requests the
                        // list again.
                        quickWordsDTO = mList.get(position);
                        mViewModel.updateUserQuickWords(quickWordsDTO.getId(), quickWordsDTO.is_use(), "1", quickWordsDTO.getContent());
                        if (!TextUtils.isEmpty(quickWordsDTO.is_use()) && !quickWordsDTO.is_use().equals("1")) {
                            mList.remove(position);
                            commonWordsAdapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });
                // The dialog cannot be dismissed by back or outside touch, so one of its two
                // buttons must be pressed.
                dialog.setCancelable(false);
                dialog.show();

                return true;
            }
        });

        //条目事件
        commonWordsAdapter.setCallback(new CommonWordsAdapter.SelectCallback() {
            @Override
            public void call(UserQuickWordsDTO dto) {
                // Selecting stores the phrase text in AppMemContext.chatMsg and, unless it is
                // already marked in use, sends is_use as 1 with its deletion flag unchanged.
                quickWordsDTO = dto;
                AppMemContext.chatMsg = dto.getContent();
                if (!"1".equals(quickWordsDTO.is_use())) {
                    mViewModel.updateUserQuickWords(quickWordsDTO.getId(), "1", quickWordsDTO.is_del(), dto.getContent());
                } else {
                    ToastUtil.showToast("已设置此条为常用语");
                }
            }

            @Override
            public void call2(UserQuickWordsDTO dto) {
                // Opens edit mode for this entry: opType 2 makes the done button update it, and
                // the editor starts with its current text.
                opType = 2;
                iAdd = true;
                quickWordsDTO = dto;
                textTitle.setText("修改常用语");
                textTitleTip.setText("请修改常用语");
                ivBack.setImageResource(R.mipmap.ic_left_black);
                mCommonWordsRecycle.setVisibility(View.GONE);
                ivFqbarRightText.setVisibility(View.GONE);
                linearLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                ivFqbarRightSucceText.setTextColor(Color.parseColor("#AD70FF"));
                ivFqbarRightSucceText.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                etAdd.setText(quickWordsDTO.getContent());
            }

            @Override
            public void call3(UserQuickWordsDTO dto) {
                // Closes the screen and posts the phrase text on EVENT_KEY_COMMONWORDS for
                // whatever listens to that key.
                finish();
                LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_COMMONWORDS, dto.getContent());
            }
        });
    }

    /**
     * True while the editor is showing; the back button reads it to decide between leaving edit
     * mode and finishing.
     */
    boolean iAdd = false;

    /**
     * Sends the trimmed editor text: with opType 1 it is added as a new phrase; otherwise the
     * stored entry is updated with its flags unchanged, and if that entry is in use,
     * AppMemContext.chatMsg takes the new text too. Empty text sends nothing.
     */
    public void addData() {
        String et = etAdd.getText().toString().trim();
        if (!TextUtils.equals(et, "")) {
            if (opType == 1) {//添加
                mViewModel.addUserQuickWords(etAdd.getText().toString().trim());
            } else {//修改
                if ("1".equals(quickWordsDTO.is_use())) {
                    AppMemContext.chatMsg = et;
                }
                mViewModel.updateUserQuickWords(quickWordsDTO.getId(), quickWordsDTO.is_use(), quickWordsDTO.is_del(), et);
            }
        }
    }

    @Override
    protected void dataObserver() {
        // All three subscriptions follow this activity's lifecycle. Add and update results are not
        // inspected; each only triggers a new list request, so the list on screen comes from that
        // request.
        super.dataObserver();
        LiveBus.getDefault()
                .absSubscribe(mViewModel.userQuickWords, List.class)
                .observe(this, new Observer<List>() {
                    @Override
                    public void onChanged(@Nullable List result) {
                        // The list is replaced rather than merged, and the adapter is given mList
                        // itself, keeping long-press positions in line with it.
                        mList.clear();
                        mList.addAll(result);
                        commonWordsAdapter.setNewData(mList);
                    }
                });

        LiveBus.getDefault()
                .absSubscribe(mViewModel.addUserQuickWords, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String result) {
                        mViewModel.getUserQuickWords();
                    }
                });
        LiveBus.getDefault()
                .absSubscribe(mViewModel.updateUserQuickWords, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String result) {
                        mViewModel.getUserQuickWords();
                    }
                });
    }
}
