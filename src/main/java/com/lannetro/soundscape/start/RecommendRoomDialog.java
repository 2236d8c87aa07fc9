/*
 * Shows a dismissible dialog at the top of the screen that presents one recommended room from a
 * ChooseRecommendRoomEntity: cover, title, hot count, age and a sex badge. The start button enters
 * that room through EnterRoomHelper and closes the dialog, and the close area only closes it. All
 * views are filled once, in the Builder constructor.
 */
package com.lannetro.soundscape.start;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.ChooseRecommendRoomEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendRoomDialog {
    public RecommendRoomDialog() {
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        public Builder(FragmentActivity activity, ChooseRecommendRoomEntity chooseRecommendRoomEntity) {
            super(activity);
            setContentView(R.layout.dialog_room_recommend);
            setAnimStyle(0);
            setGravity(Gravity.TOP);
            setBackgroundDimEnabled(true);
            setBackgroundDimAmount(0.6f);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            LinearLayout llClose = findViewById(R.id.ll_close);
            llClose.setOnClickListener(this);
            CircleImageView imgRoom = findViewById(R.id.img_room);
            TextView tvRoomName = findViewById(R.id.tv_room_name);
            TextView tvHotNum = findViewById(R.id.tv_hot_num);
            TextView tvHotType = findViewById(R.id.tv_hot_type);
            ImageView imgSex = findViewById(R.id.img_sex);
            RoundTextView tvPdStart = findViewById(R.id.tv_pd_start);
            // Reads the room id and type at click time from the entity captured by the
            // constructor.
            tvPdStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    String rid = chooseRecommendRoomEntity.getRid();
                    // String concatenation turns the id into text, giving "null" if it is absent.
                    EnterRoomHelper.enterRoom(AppMemContext.currentActivity, rid + "", chooseRecommendRoomEntity.getRoom_type());
                    dismiss();
                }
            });
            int sex;int age;
            // A missing sex defaults to 1; a non-numeric string makes Integer.parseInt throw
            // NumberFormatException and the builder fails.
            if(chooseRecommendRoomEntity.getSex()==null){
                sex = 1;
            }else{
                sex = Integer.parseInt(chooseRecommendRoomEntity.getSex());
            }
            // A missing age is shown as 0.
            if(chooseRecommendRoomEntity.getAge()!=null){
                age = chooseRecommendRoomEntity.getAge();
            }else{
                age = 0;
            }

            String cover = chooseRecommendRoomEntity.getPhone_hall_poster();
            String showNumber = chooseRecommendRoomEntity.getContent();
            String roomTilte = chooseRecommendRoomEntity.getMobile_live_title();
            // Concatenation shows "null" instead of throwing when a field is absent.
            tvHotNum.setText(showNumber + "");
            tvRoomName.setText(roomTilte + "");
            ImageLoader.getInstance().load(AppMemContext.currentActivity, cover, imgRoom);
            // Loads the same cover again with only the top corners rounded, radius 13.
            ImageLoader.getInstance().loadRoundTransformation(AppMemContext.currentActivity, cover, imgRoom, MyGlideRoundedCornersTransformation.CornerType.TOP, 13);

            TextView tvAge = findViewById(R.id.tv_age);
            LinearLayout llSex = findViewById(R.id.ll_sex);
            tvAge.setText(age + "");
            // Only 1 and 2 set badge backgrounds; any other value keeps the layout's defaults.
            if (sex == 1) {
                llSex.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
                imgSex.setBackgroundResource(R.mipmap.sex_dt_boy);
            } else if (sex == 2) {
                llSex.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
                imgSex.setBackgroundResource(R.mipmap.sex_dt_girl);
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_close) {
                dismiss();
            }
        }
    }
}
