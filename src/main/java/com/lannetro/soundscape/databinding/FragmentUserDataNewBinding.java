/*
 * Collects typed references to the views of a user profile entry layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind; bind
 * looks up each child by id in a fixed order and calls the private constructor only if every
 * lookup returns a view. The root is stored twice: once privately for getRoot and once as a public
 * field, both pointing at the same object. Any missing child ends bind with an exception that
 * names the first absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FragmentUserDataNewBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText etNikeName;

  @NonNull
  public final ImageButton ivLeftBack;

  @NonNull
  public final ImageView ivUserDataNewIcon;

  @NonNull
  public final TextView llRandom;

  @NonNull
  public final LinearLayout llTitleDes;

  @NonNull
  public final ImageView placeAvatar;

  /**
   * Same instance as rootView_: bind casts the root for this field instead of looking up a child,
   * so it is always non-null once bind returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final ImageView tvMan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTipTop;

  @NonNull
  public final ImageView tvWoman;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final TextView vvUserTextview;

  private FragmentUserDataNewBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView done,
      @NonNull EditText edCode, @NonNull EditText etNikeName, @NonNull ImageButton ivLeftBack,
      @NonNull ImageView ivUserDataNewIcon, @NonNull TextView llRandom,
      @NonNull LinearLayout llTitleDes, @NonNull ImageView placeAvatar,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBirth, @NonNull ImageView tvMan,
      @NonNull TextView tvName, @NonNull TextView tvOptional, @NonNull TextView tvSex,
      @NonNull TextView tvTipTop, @NonNull ImageView tvWoman, @NonNull TextView tvYq,
      @NonNull TextView vvUserTextview) {
    this.rootView_ = rootView_;
    this.done = done;
    this.edCode = edCode;
    this.etNikeName = etNikeName;
    this.ivLeftBack = ivLeftBack;
    this.ivUserDataNewIcon = ivUserDataNewIcon;
    this.llRandom = llRandom;
    this.llTitleDes = llTitleDes;
    this.placeAvatar = placeAvatar;
    this.rootView = rootView;
    this.tvBirth = tvBirth;
    this.tvMan = tvMan;
    this.tvName = tvName;
    this.tvOptional = tvOptional;
    this.tvSex = tvSex;
    this.tvTipTop = tvTipTop;
    this.tvWoman = tvWoman;
    this.tvYq = tvYq;
    this.vvUserTextview = vvUserTextview;
  }

  /**
   * Returns rootView_, which equals the public rootView field, so callers may use either.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUserDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false so layout params fit the parent, then
   * attaching happens explicitly; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentUserDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since it is cast to that type both here and when
   * the holder is built. Each failed lookup breaks out of the labeled block to the throw, leaving
   * id set to the lookup that failed.
   */
  @NonNull
  public static FragmentUserDataNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.et_nike_name;
      EditText etNikeName = ViewBindings.findChildViewById(rootView, id);
      if (etNikeName == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageButton ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_user_data_new_icon;
      ImageView ivUserDataNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDataNewIcon == null) {
        break missingId;
      }

      id = R.id.ll_random;
      TextView llRandom = ViewBindings.findChildViewById(rootView, id);
      if (llRandom == null) {
        break missingId;
      }

      id = R.id.ll_title_des;
      LinearLayout llTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDes == null) {
        break missingId;
      }

      // This id keeps the camel-case name used in the layout, unlike the snake-case ids around it,
      // so renaming it in the layout also means changing this line.
      id = R.id.placeAvatar;
      ImageView placeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (placeAvatar == null) {
        break missingId;
      }

      // The local is renamed so it does not clash with the rootView parameter; no null check is
      // needed because it is the parameter itself, cast.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_man;
      ImageView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tip_top;
      TextView tvTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTop == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      ImageView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.vv_userTextview;
      TextView vvUserTextview = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once cast for rootView_
      // and once as rootViewLayout for the public rootView field.
      return new FragmentUserDataNewBinding((ConstraintLayout) rootView, done, edCode, etNikeName,
          ivLeftBack, ivUserDataNewIcon, llRandom, llTitleDes, placeAvatar, rootViewLayout, tvBirth,
          tvMan, tvName, tvOptional, tvSex, tvTipTop, tvWoman, tvYq, vvUserTextview);
    }
    // Runs only after a break, so id is the first missing child in lookup order, and the message
    // carries its package:type/entry name, for example com.lannetro.soundscape:id/tv_yq when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
