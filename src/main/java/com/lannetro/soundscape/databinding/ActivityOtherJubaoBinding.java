/*
 * Gives typed access to the fourteen views of the activity_other_jubao layout, whose root is a
 * ScrollView. These are two EditText fields, four title bar pieces (a left button, a right
 * RoundLinearLayout, a SemiboldTextView title and a ConstraintLayout container), four
 * LinearLayouts, a RecyclerView and three TextViews. bind looks each one up by id in a fixed order
 * and returns a binding only if all are present. inflate produces the tree and delegates to bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

/**
 * With a private constructor and final fields, every instance comes from bind with all fourteen
 * views resolved, and it never changes which views it points to.
 */
public final class ActivityOtherJubaoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final RoundLinearLayout ivFqbarRightText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutDec;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvEdNum;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView vvUserTextview4;

  /**
   * Only stores references; all null checks have already happened in bind.
   */
  private ActivityOtherJubaoBinding(@NonNull ScrollView rootView, @NonNull EditText etMsg,
      @NonNull EditText etPhone, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull RoundLinearLayout ivFqbarRightText, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutDec, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView recy, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvEdNum, @NonNull SemiboldTextView tvFqbarTitle, @NonNull TextView txtDec,
      @NonNull TextView vvUserTextview4) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.etPhone = etPhone;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.layout = layout;
    this.layoutDec = layoutDec;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.recy = recy;
    this.titleBarConcly = titleBarConcly;
    this.tvEdNum = tvEdNum;
    this.tvFqbarTitle = tvFqbarTitle;
    this.txtDec = txtDec;
    this.vvUserTextview4 = vvUserTextview4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so there is no parent to build layout params
   * from the root's layout attributes.
   */
  @NonNull
  public static ActivityOtherJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens through addView below, so attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_other_jubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherJubaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the constructor and lands on the exception code
    // below, with id holding the view that was missing.
    missingId: {
      // Fourteen lookups follow, each setting id first. Example: if only ll_two and recy are
      // absent, the first six lookups succeed, ll_two breaks out, recy is never searched, and the
      // message names ll_two.
      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_text;
      RoundLinearLayout ivFqbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_dec;
      LinearLayout layoutDec = ViewBindings.findChildViewById(rootView, id);
      if (layoutDec == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_ed_num;
      TextView tvEdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEdNum == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      TextView txtDec = ViewBindings.findChildViewById(rootView, id);
      if (txtDec == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the other thirteen views were all found.
      id = R.id.vv_userTextview4;
      TextView vvUserTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview4 == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a layout whose root is another type throws
      // ClassCastException here even when all the children exist.
      return new ActivityOtherJubaoBinding((ScrollView) rootView, etMsg, etPhone, ivFqbarLeftBtn,
          ivFqbarRightText, layout, layoutDec, llOne, llTwo, recy, titleBarConcly, tvEdNum,
          tvFqbarTitle, txtDec, vvUserTextview4);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
