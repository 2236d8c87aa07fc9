/*
 * Lets the user confirm the details of one local music item before it is handed to a background
 * upload. The MusicEntity arrives in the "music" extra. Its file name, title and artist are shown
 * in editable fields, and the chosen type (song 1, accompaniment 2) is written onto the entity
 * whenever the radio selection changes. Upload is gated by the agreement checkbox. Pressing it
 * copies the edited fields into the entity, starts UploadMusicService with it and closes the
 * screen; the service, not this screen, performs and tracks the upload.
 */
package com.lannetro.soundscape.ui.room.music;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

public class UploadMusicActivity extends AbsLifecycleActivity<MusicViewModel> implements View.OnClickListener {
    /**
     * Builds the launch intent. The entity travels under the "music" key, which initBundleData
     * reads back, so both places must use the same key.
     */
    public static Intent newInstance(Context mContext, MusicEntity musicEntity) {
        Intent intent = new Intent(mContext, UploadMusicActivity.class);
        intent.putExtra("music", musicEntity);
        // 如果 context参数不是一个activity的对象，那么就需要给intent设置一个flag
        // 这个FLAG的具体意思看Intent中的源码注释
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvFileName;
    private EditText etMusicName;
    private EditText etSingerName;
    private RadioGroup rgMusicType;
    private RadioButton rbTypeSong;
    private RadioButton rbTypeAccompany;
    private Button btnUpload;
    private CheckBox cbReadAgreement;
    private TextView tvAgreement;
    private ImageView ivClearMusicName;
    private ImageView ivClearSingerName;
    /**
     * The entity being edited. It is mutated in place by the type selector and by the upload
     * click, then passed to the service as an intent extra.
     */
    private MusicEntity musicEntity;
    @Override
    protected void initStatusBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivBack = findViewById(R.id.iv_toolbar_back);
        tvTitle = findViewById(R.id.tv_fqbar_title);
        tvFileName = findViewById(R.id.tv_music_filename);
        etMusicName = findViewById(R.id.et_music_name);
        etSingerName = findViewById(R.id.et_music_singer_name);
        rgMusicType = findViewById(R.id.rg_music_type);
        rbTypeSong = findViewById(R.id.rb_type_song);
        rbTypeAccompany = findViewById(R.id.rb_type_accompany);
        btnUpload = findViewById(R.id.btn_upload_music);
        cbReadAgreement = findViewById(R.id.cb_have_read_agreement);
        tvAgreement = findViewById(R.id.tv_music_agreement);
        ivClearMusicName = findViewById(R.id.iv_clear_music_name);
        ivClearSingerName = findViewById(R.id.iv_clear_singer_name);

        ImmersionBar.with(this).keyboardEnable(false).init();
        ivBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        ivClearMusicName.setOnClickListener(this);
        ivClearSingerName.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        // Song is pre-selected so the type does not start at 0. The group listener is registered
        // only later, so this check does not reach the entity by itself.
        rbTypeSong.setChecked(true);

        // The upload button's enabled state follows the checkbox, so uploading requires ticking
        // the agreement. Before the first toggle, the button keeps whatever state the layout gives
        // it.
        cbReadAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnUpload.setEnabled(isChecked);
            }
        });
        etMusicName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only for non-blank text: "ab" shows it, while "   " trims
                // to empty and hides it.
                if (etMusicName.getText().toString().trim().length() > 0) {
                    ivClearMusicName.setVisibility(View.VISIBLE);
                } else {
                    ivClearMusicName.setVisibility(View.GONE);

                }
            }
        });
        etSingerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the singer field: whitespace-only text counts as empty and hides
                // the clear icon.
                if (etSingerName.getText().toString().trim().length() > 0) {
                    ivClearSingerName.setVisibility(View.VISIBLE);
                } else {
                    ivClearSingerName.setVisibility(View.GONE);
                }
            }
        });
        // Because rbTypeSong was checked before the group listener existed, type 1 is set here
        // directly so the entity matches the checked button.
        if (musicEntity != null)
            musicEntity.setMusicType(1);
        rgMusicType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (musicEntity == null)
                    return;
                // Maps radio ids to type codes: song gives 1 and accompaniment gives 2. Any other
                // id leaves the type unchanged.
                if (checkedId==R.id.rb_type_song){
                    musicEntity.setMusicType((1));
                }else if (checkedId==R.id.rb_type_accompany){
                    musicEntity.setMusicType(2);
                }
            }
        });

        tvTitle.setText(R.string.room_music_upload_song);
        // The displayed file name is the last "/"-separated segment of the URL, e.g.
        // "/sdcard/Music/a.mp3" gives "a.mp3".
        String[] fileName = musicEntity.getUrl().split("/");
        tvFileName.setText(fileName[fileName.length-1]);
        etMusicName.setText(musicEntity.getTitle());
        etSingerName.setText(musicEntity.getArtist());
        if (!TextUtils.isEmpty(etMusicName.getText().toString().trim())){
            ivClearMusicName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(etSingerName.getText().toString().trim())){
            ivClearSingerName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initBundleData() {
        // Reads the entity put in by newInstance. It is null when the extra is absent, which the
        // type listener and the upload click both check for.
        musicEntity = getIntent().getParcelableExtra("music");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A single handler dispatches by view id for the five views registered in initViews.
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else if (id == R.id.iv_clear_music_name) {
            etMusicName.setText("");
        } else if (id == R.id.iv_clear_singer_name) {
            etSingerName.setText("");
        } else if (id == R.id.btn_upload_music) {
            if (musicEntity==null) return;
            // Type 0 means no type has been chosen, so the upload is refused with a toast and
            // nothing is started.
            if (musicEntity.getMusicType()==0){
                ToastUtils.showShort("还没有选择音乐类型！");
                return;
            }
            // A blank title field keeps the entity's existing title instead of clearing it.
            if (!TextUtils.isEmpty(etMusicName.getText().toString().trim())){
                musicEntity.setTitle(etMusicName.getText().toString().trim());
            }
            String artist = etSingerName.getText().toString().trim();
            // A blank artist, or the literal "<unknow>" tag, is replaced by a fixed placeholder
            // name, so the entity always leaves here with a non-blank artist.
            if (!TextUtils.isEmpty(artist)&& !TextUtils.equals(artist,"<unknow>")){
                musicEntity.setArtist(artist);
            }else{
                musicEntity.setArtist("未知艺术家");
            }

            // An explicit component plus the UPLOAD_MUSIC action targets the upload service, which
            // reads the entity back from the "music" extra.
            ComponentName componentName=new ComponentName(this, UploadMusicService.class);

            Intent intent=new Intent(UploadMusicService.UPLOAD_MUSIC);

            intent.setComponent(componentName);

            intent.putExtra("music",musicEntity);
            // A copy of the intent is started, and the activity finishes at once; the upload
            // continues in the service after this screen is gone.
            startService(new Intent(intent));
            finish();
        } else if (id == R.id.tv_music_agreement) {
            Bundle bundle = new Bundle();
            // The agreement is an H5 page built from the base H5 address plus a route, opened
            // through CcProxy with its url and title passed in a bundle.
            bundle.putString("url", HttpConstants.BASE_H5_API+"/#/shareAgreement");
            bundle.putString("title", "歌曲上传分享服务协议");
            CcProxy.startAdvertiseActivity(bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_music;
    }
}
