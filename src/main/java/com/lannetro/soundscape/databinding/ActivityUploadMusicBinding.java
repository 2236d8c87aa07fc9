/*
 * Holds typed references to the thirteen required views of the activity_upload_music layout: a
 * button, a checkbox, two text fields, three image views, two radio buttons with a radio group,
 * and three text views. inflate creates the tree and passes its root to bind, which resolves every
 * child by id in a fixed order and only then constructs the holder. A missing id aborts with a
 * NullPointerException naming the first one absent. The fields are final, so a binding stays tied
 * to the tree it was made from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityUploadMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUploadMusic;

  @NonNull
  public final CheckBox cbHaveReadAgreement;

  @NonNull
  public final EditText etMusicName;

  @NonNull
  public final EditText etMusicSingerName;

  @NonNull
  public final ImageView ivClearMusicName;

  @NonNull
  public final ImageView ivClearSingerName;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * Resolved by its own id, like rbTypeSong and rgMusicType; this class does not check that the
   * buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbTypeAccompany;

  @NonNull
  public final RadioButton rbTypeSong;

  @NonNull
  public final RadioGroup rgMusicType;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final TextView tvMusicAgreement;

  @NonNull
  public final TextView tvMusicFilename;

  /**
   * Private, so instances come only from bind. Several parameters share a type (two EditText,
   * three ImageView, three TextView, two RadioButton), so the order must match bind's call
   * exactly, or fields will hold the wrong views without any compile error.
   */
  private ActivityUploadMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadMusic, @NonNull CheckBox cbHaveReadAgreement,
      @NonNull EditText etMusicName, @NonNull EditText etMusicSingerName,
      @NonNull ImageView ivClearMusicName, @NonNull ImageView ivClearSingerName,
      @NonNull ImageView ivToolbarBack, @NonNull RadioButton rbTypeAccompany,
      @NonNull RadioButton rbTypeSong, @NonNull RadioGroup rgMusicType,
      @NonNull TextView tvFqbarTitle, @NonNull TextView tvMusicAgreement,
      @NonNull TextView tvMusicFilename) {
    this.rootView = rootView;
    this.btnUploadMusic = btnUploadMusic;
    this.cbHaveReadAgreement = cbHaveReadAgreement;
    this.etMusicName = etMusicName;
    this.etMusicSingerName = etMusicSingerName;
    this.ivClearMusicName = ivClearMusicName;
    this.ivClearSingerName = ivClearSingerName;
    this.ivToolbarBack = ivToolbarBack;
    this.rbTypeAccompany = rbTypeAccompany;
    this.rbTypeSong = rbTypeSong;
    this.rgMusicType = rgMusicType;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvMusicAgreement = tvMusicAgreement;
    this.tvMusicFilename = tvMusicFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent, if given, only provides layout
    // parameters, and addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first null result; with all
    // thirteen present, the return inside the block means the throw below never runs.
    missingId: {
      id = R.id.btn_upload_music;
      Button btnUploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadMusic == null) {
        break missingId;
      }

      id = R.id.cb_have_read_agreement;
      CheckBox cbHaveReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbHaveReadAgreement == null) {
        break missingId;
      }

      id = R.id.et_music_name;
      EditText etMusicName = ViewBindings.findChildViewById(rootView, id);
      if (etMusicName == null) {
        break missingId;
      }

      id = R.id.et_music_singer_name;
      EditText etMusicSingerName = ViewBindings.findChildViewById(rootView, id);
      if (etMusicSingerName == null) {
        break missingId;
      }

      id = R.id.iv_clear_music_name;
      ImageView ivClearMusicName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMusicName == null) {
        break missingId;
      }

      id = R.id.iv_clear_singer_name;
      ImageView ivClearSingerName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSingerName == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rb_type_accompany;
      RadioButton rbTypeAccompany = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeAccompany == null) {
        break missingId;
      }

      id = R.id.rb_type_song;
      RadioButton rbTypeSong = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeSong == null) {
        break missingId;
      }

      // The group is looked up after both radio buttons, so a layout missing all three reports
      // rb_type_accompany.
      id = R.id.rg_music_type;
      RadioGroup rgMusicType = ViewBindings.findChildViewById(rootView, id);
      if (rgMusicType == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_agreement;
      TextView tvMusicAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAgreement == null) {
        break missingId;
      }

      id = R.id.tv_music_filename;
      TextView tvMusicFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicFilename == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after every child was found.
      return new ActivityUploadMusicBinding((ConstraintLayout) rootView, btnUploadMusic,
          cbHaveReadAgreement, etMusicName, etMusicSingerName, ivClearMusicName, ivClearSingerName,
          ivToolbarBack, rbTypeAccompany, rbTypeSong, rgMusicType, tvFqbarTitle, tvMusicAgreement,
          tvMusicFilename);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
