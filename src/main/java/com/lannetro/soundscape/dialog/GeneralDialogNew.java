/*
 * Shows the same kind of configurable confirm dialog as GeneralDialog, built on a different layout
 * and with a second message line. Setter calls store the title, two message texts, button labels
 * and an image name, and initView applies them when the views are built, so configuration must
 * come first. The image name is resolved among drawables and then mipmaps, and the image is hidden
 * if neither has it. Both buttons dismiss after calling the optional listener.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannetro.soundscape.R;

import java.lang.reflect.Field;

public class GeneralDialogNew extends BaseCommonDialog {
    private boolean mIsShowTitle = false;
    /**
     * One flag covers both tv_content and tv_com, so either content setter makes both views
     * visible.
     */
    private boolean issShowContent = false;
    private boolean isShowImage = false;
    private String title;
    private String content;
    /**
     * Text for the tv_com view; the field name repeats the view id, and initView's local of the
     * same name shadows it.
     */
    private String tv_com;
    private String cancel;
    private String enter;
    /**
     * Resource name without extension, turned into an id only when initView runs.
     */
    private String imageResName = null;

    private OnClickListener mOnClickListener;
    private ImageView iv_ics;

    public GeneralDialogNew(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        if (mIsShowTitle) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // 获取图片视图
        iv_ics = findViewById(R.id.iv_ics);

        // 设置图片显示
        if (isShowImage && !TextUtils.isEmpty(imageResName)) {
            // These logs use the tag GeneralDialog, so filtering on that tag shows lookups from
            // both dialog classes.
            Log.d("GeneralDialog", "尝试加载图片资源: " + imageResName);
            iv_ics.setVisibility(View.VISIBLE);
            try {
                // 首先尝试从drawable目录查找
                String packageName = getContext().getPackageName();
                Log.d("GeneralDialog", "包名: " + packageName);
                // A return of 0 means no drawable has this name, which moves the lookup on to the
                // mipmap type; a name found in neither hides the image view.
                int resId = getContext().getResources().getIdentifier(
                        imageResName, "drawable", packageName);

                Log.d("GeneralDialog", "在drawable中查找ID结果: " + resId);

                if (resId > 0) {
                    iv_ics.setImageResource(resId);
                    Log.d("GeneralDialog", "成功在drawable中设置图片");
                } else {
                    // 如果没找到，尝试从mipmap目录查找
                    resId = getContext().getResources().getIdentifier(
                            imageResName, "mipmap", packageName);
                    Log.d("GeneralDialog", "在mipmap中查找ID结果: " + resId);
                    if (resId > 0) {
                        iv_ics.setImageResource(resId);
                        Log.d("GeneralDialog", "成功在mipmap中设置图片");
                    } else {
                        iv_ics.setVisibility(View.GONE);
                        Log.d("GeneralDialog", "未找到资源: " + imageResName);
                    }
                }
            } catch (Exception e) {
                Log.e("GeneralDialog", "加载图片时出错: " + e.getMessage());
                e.printStackTrace();
                iv_ics.setVisibility(View.GONE);
            }
        } else {
            Log.d("GeneralDialog", "不显示图片，isShowImage: " + isShowImage + ", imageResName: " + imageResName);
            iv_ics.setVisibility(View.GONE);
        }

        AppCompatTextView content = findViewById(R.id.tv_content);
        AppCompatTextView tv_com = findViewById(R.id.tv_com);
        // For example, calling only setContentnew("A") shows tv_com with A and also shows
        // tv_content with null text, which appears as an empty line.
        if (issShowContent) {
            content.setVisibility(View.VISIBLE);
            tv_com.setVisibility(View.VISIBLE);
            content.setText(this.content);
            tv_com.setText(this.tv_com);
        } else {
            tv_com.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        }

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // Without setBtnText the cancel label is null and shows empty, but the button stays
        // visible and clickable.
        tv_cancel.setText(cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
                dismiss();
            }
        });

        TextView tv_certification = findViewById(R.id.tv_certification);
        // A null or empty confirm label hides the button, though its click listener is still set.
        if (!TextUtils.isEmpty(enter)) {
            tv_certification.setVisibility(View.VISIBLE);
            tv_certification.setText(enter);
        } else {
            tv_certification.setVisibility(View.GONE);
        }
        tv_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCertification();
                }
                dismiss();
            }
        });
    }

    /**
     * The flag is only ever switched on, so a later empty title after a non-empty one shows an
     * empty title view.
     */
    public GeneralDialogNew setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mIsShowTitle = true;
        }
        this.title = title;
        return this;
    }

    public GeneralDialogNew setContent(String content) {
        //判断是否展示 只要有设置内容 都显示
        issShowContent = true;
        this.content = content;
        return this;
    }
    /**
     * Fills the second message line; like setContent it turns on the shared flag whatever text it
     * gets.
     */
    public GeneralDialogNew setContentnew(String content) {
        //判断是否展示 只要有设置内容 都显示
        issShowContent = true;
        this.tv_com = content;
        return this;
    }

    public GeneralDialogNew setBtnText(String cancel, String enter) {
        this.cancel = cancel;
        this.enter = enter;
        return this;
    }

    public GeneralDialogNew setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    /**
     * 设置是否显示图片
     * 注意：使用setImageResName或setImageResource后不需要单独调用此方法
     * 只有当需要手动控制图片显示状态时才需要调用此方法
     */
    public GeneralDialogNew setShowImage(boolean showImage) {
        this.isShowImage = showImage;
        return this;
    }

    /**
     * 设置要显示的图片资源名称
     * @param resName 图片资源名称（不包含扩展名）
     * 如果设置了有效的资源名称，将自动显示图片
     */
    public GeneralDialogNew setImageResName(String resName) {
        this.imageResName = resName;
        this.isShowImage = !TextUtils.isEmpty(resName); // 自动设置显示状态
        return this;
    }

    /**
     * 设置要显示的图片资源ID
     * @param resId 图片资源ID
     * 该方法会自动查找资源ID对应的名称
     * 会设置isShowImage为true并保存资源名称
     */
    public GeneralDialogNew setImageResource(int resId) {
        if (resId > 0) {
            this.isShowImage = true; // 自动设置显示状态
            // 尝试获取资源名称
            try {
                // Searches R.drawable fields by reflection for this id. A mipmap or other
                // non-drawable id finds no match, so imageResName keeps its earlier value and, if
                // that is null, initView hides the image.
                Field[] fields = R.drawable.class.getFields();
                for (Field field : fields) {
                    if (field.getInt(null) == resId) {
                        this.imageResName = field.getName();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_generalnew;
    }

    /**
     * Same two callbacks as GeneralDialog.OnClickListener but a separate type, so a listener
     * written for one dialog cannot be passed to the other.
     */
    public interface OnClickListener {
        void onCancel();

        void onCertification();
    }
}
