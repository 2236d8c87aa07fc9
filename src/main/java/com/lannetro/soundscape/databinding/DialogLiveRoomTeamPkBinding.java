/*
 * Binds the team PK dialog layout dialog_live_room_team_pk and exposes ten required child views
 * under a ConstraintLayout root: three SeekBars, two ImageViews, three TextViews and two
 * SemiboldTextViews. inflate delegates to bind. bind looks the IDs up one by one in field order
 * and either returns the finished binding or throws, naming the first absent view. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * single layout instance it was made from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

/**
 * 直播队伍PK
 */
public final class DialogLiveRoomTeamPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar pKSeekBar;

  @NonNull
  public final SeekBar pKSeekBar2;

  @NonNull
  public final SeekBar pKSeekBarnew;

  @NonNull
  public final ImageView pkResultLeft;

  @NonNull
  public final ImageView pkResultRight;

  @NonNull
  public final TextView tvLeftNum;

  /**
   * Declared as SemiboldTextView, so the view carrying tv_left_num_result must be of that class;
   * otherwise the typed assignment in bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final SemiboldTextView tvLeftNumResult;

  @NonNull
  public final TextView tvPunishTopic;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final SemiboldTextView tvRightNumResult;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogLiveRoomTeamPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar pKSeekBar, @NonNull SeekBar pKSeekBar2, @NonNull SeekBar pKSeekBarnew,
      @NonNull ImageView pkResultLeft, @NonNull ImageView pkResultRight, @NonNull TextView tvLeftNum,
      @NonNull SemiboldTextView tvLeftNumResult, @NonNull TextView tvPunishTopic,
      @NonNull TextView tvRightNum, @NonNull SemiboldTextView tvRightNumResult) {
    this.rootView = rootView;
    this.pKSeekBar = pKSeekBar;
    this.pKSeekBar2 = pKSeekBar2;
    this.pKSeekBarnew = pKSeekBarnew;
    this.pkResultLeft = pkResultLeft;
    this.pkResultRight = pkResultRight;
    this.tvLeftNum = tvLeftNum;
    this.tvLeftNumResult = tvLeftNumResult;
    this.tvPunishTopic = tvPunishTopic;
    this.tvRightNum = tvRightNum;
    this.tvRightNumResult = tvRightNumResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomTeamPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater ignores the root's layout_ attributes
    // from the XML, and the caller must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomTeamPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_room_team_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomTeamPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the same order as the fields; a layout lacking both pk_result_right and
      // tv_punish_topic reports pk_result_right, the earlier of the two.
      id = R.id.pKSeekBar;
      SeekBar pKSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pKSeekBar == null) {
        break missingId;
      }

      id = R.id.pKSeekBar2;
      SeekBar pKSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (pKSeekBar2 == null) {
        break missingId;
      }

      id = R.id.pKSeekBarnew;
      SeekBar pKSeekBarnew = ViewBindings.findChildViewById(rootView, id);
      if (pKSeekBarnew == null) {
        break missingId;
      }

      id = R.id.pk_result_left;
      ImageView pkResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (pkResultLeft == null) {
        break missingId;
      }

      id = R.id.pk_result_right;
      ImageView pkResultRight = ViewBindings.findChildViewById(rootView, id);
      if (pkResultRight == null) {
        break missingId;
      }

      id = R.id.tv_left_num;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_left_num_result;
      // findChildViewById is generic, so the cast to SemiboldTextView happens at this assignment,
      // not inside the lookup.
      SemiboldTextView tvLeftNumResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNumResult == null) {
        break missingId;
      }

      id = R.id.tv_punish_topic;
      TextView tvPunishTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishTopic == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_right_num_result;
      SemiboldTextView tvRightNumResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNumResult == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new DialogLiveRoomTeamPkBinding((ConstraintLayout) rootView, pKSeekBar, pKSeekBar2,
          pKSeekBarnew, pkResultLeft, pkResultRight, tvLeftNum, tvLeftNumResult, tvPunishTopic,
          tvRightNum, tvRightNumResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
