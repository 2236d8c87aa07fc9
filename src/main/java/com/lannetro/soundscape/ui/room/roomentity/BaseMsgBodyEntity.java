/*
 * Holds the fields shared by the message-body classes that extend it: text and colours, a
 * background URL and duration, user objects for several roles, guard configuration, game and badge
 * data, gift info, a result code, guard and fancy info, and a fans-group badge. When a subclass's
 * objectFromData runs Gson, the same JSON object fills these inherited fields along with the
 * subclass's own. Nested objects stay null when their keys are absent, and ints read 0. At this
 * level only guard_infos and fans_group_badge have setters, so they are the only two fields that
 * can be replaced after parsing.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.io.Serializable;
import java.util.List;

public class BaseMsgBodyEntity extends BaseEntity {

    private String text;
    /**
     * This colour string and colorInt are separate fields, and nothing here converts one into the
     * other, so each holds only what was sent for its own key.
     */
    private String color;
    /**
     * A plain Gson maps each field by its exact name, so this one reads the key userinfoNew while
     * most neighbouring fields read underscore keys.
     */
    private UserInfoNew userinfoNew;
    private String username_color;
    private String background_url;
    private int duration;
    /**
     * guard_user and ward_user use separate classes with the same two fields, so a value of one
     * type cannot be assigned to the other without copying.
     */
    private GuardUserBean guard_user;
    private WardUserBean ward_user;
    private GuardConfig guard_config;
    private int colorInt;
    /**
     * left_user and right_user likewise share a shape but not a type.
     */
    private LeftUserBean left_user;
    private RightUserBean right_user;
    private String action_title;
    private UserInfo user_info;
    private int sub_type;
    /**
     * This list, close_game and badeData all use BadeData, so each one carries the full set of
     * game and badge fields and leaves the ones it was not sent as null.
     */
    private List<BadeData> sofungameBadeData;
    private BadeData close_game;
    private Giftinfo giftinfo;
    /**
     * 0 is both the default for a missing key and a value that could be sent, so callers cannot
     * tell those two cases apart.
     */
    private int result;
    private BadeData badeData;
    /**
     * guard_infos and guard_infoss are different UserEntity types read from different keys, and
     * only the first has a setter.
     */
    private UserEntity.GuardInfos guard_infos;
    private UserEntity.GuardInfonew guard_infoss;
    private FancyInfo fancy_info;
    /**
     * Uses the underscore-keyed Fansgroupbadge, while BadeData.badge_info uses the camel-case
     * BadgeInfo with similar fields; one cannot stand in for the other.
     */
    private Fansgroupbadge fans_group_badge;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public UserInfoNew getUserinfoNew() {
        return userinfoNew;
    }

    public String getUsername_color() {
        return username_color;
    }

    public String getBackground_url() {
        return background_url;
    }

    public int getDuration() {
        return duration;
    }

    public GuardUserBean getGuard_user() {
        return guard_user;
    }

    public WardUserBean getWard_user() {
        return ward_user;
    }

    public GuardConfig getGuard_config() {
        return guard_config;
    }

    public int getColorInt() {
        return colorInt;
    }

    public LeftUserBean getLeft_user() {
        return left_user;
    }

    public RightUserBean getRight_user() {
        return right_user;
    }

    public String getAction_title() {
        return action_title;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public int getSub_type() {
        return sub_type;
    }

    public List<BadeData> getSofungameBadeData() {
        return sofungameBadeData;
    }

    public BadeData getClose_game() {
        return close_game;
    }

    public Giftinfo getGiftinfo() {
        return giftinfo;
    }

    public int getResult() {
        return result;
    }

    public BadeData getBadeData() {
        return badeData;
    }

    public UserEntity.GuardInfos getGuard_infos() {
        return guard_infos;
    }

    /**
     * Replaces the parsed value; passing null clears it.
     */
    public void setGuard_infos(UserEntity.GuardInfos guard_infos) {
        this.guard_infos = guard_infos;
    }

    public UserEntity.GuardInfonew getGuard_infoss() {
        return guard_infoss;
    }

    public FancyInfo getFancy_info() {
        return fancy_info;
    }

    public Fansgroupbadge getFans_group_badge() {
        return fans_group_badge;
    }

    /**
     * Replaces the whole badge object. Fansgroupbadge also has its own setters, so an existing
     * badge can be edited in place instead.
     */
    public void setFans_group_badge(Fansgroupbadge fans_group_badge) {
        this.fans_group_badge = fans_group_badge;
    }

    /**
     * Serializable, so the nested BadgeInfo it holds must be Serializable as well, and it is.
     */
    public static class BadeData implements Serializable {

        private String game_id;
        private String preview_url;
        private String id;
        private String name;
        private String show_name;
        /**
         * The version, orientation and safe height are strings, so any numeric use needs parsing.
         */
        private String game_version;
        private String download_url;
        private String game_orientation;
        private String safe_height;
        private String status;
        private String update_time;
        private BadgeInfo badge_info;
        private String text;

        public String getGame_id() {
            return game_id;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getGame_version() {
            return game_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getGame_orientation() {
            return game_orientation;
        }

        public String getSafe_height() {
            return safe_height;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public BadgeInfo getBadge_info() {
            return badge_info;
        }

        public String getText() {
            return text;
        }
    }

    public static class BadgeInfo implements Serializable {

        /**
         * These field names are camel case, so this class reads keys such as fansGroupLevel, not
         * the underscore keys that Fansgroupbadge reads.
         */
        private String fansGroupBadgeName;
        private String fansGroupName;
        private String fansGroupState;
        private String fansGroupBadgeUrl;
        private String fansGroupExper;
        private String fansGroupAnchorId;
        private String uid;
        /**
         * Level and star are boxed Integers, so they are null when absent rather than 0, and
         * unboxing them to int then throws NullPointerException.
         */
        private Integer fansGroupLevel;
        private Integer fansGroupStar;

        public String getFansGroupBadgeName() {
            return fansGroupBadgeName;
        }

        public String getFansGroupName() {
            return fansGroupName;
        }

        public String getFansGroupState() {
            return fansGroupState;
        }

        public String getFansGroupBadgeUrl() {
            return fansGroupBadgeUrl;
        }

        public String getFansGroupExper() {
            return fansGroupExper;
        }

        public String getFansGroupAnchorId() {
            return fansGroupAnchorId;
        }

        public String getUid() {
            return uid;
        }

        public Integer getFansGroupLevel() {
            return fansGroupLevel;
        }

        public Integer getFansGroupStar() {
            return fansGroupStar;
        }
    }

    /**
     * Every field here has both a getter and a setter. Level and star are plain ints, so a missing
     * key reads as 0 rather than null as in BadgeInfo.
     */
    public static class Fansgroupbadge implements Serializable {

        private String fans_group_badge_name;
        private String fans_group_name;
        private int fans_group_level;
        private int fans_group_star;
        private String fans_group_state;
        private String fans_group_badge_url;
        private String fans_group_exper;
        private String fans_group_anchor_id;

        public String getFans_group_badge_name() {
            return fans_group_badge_name;
        }

        public void setFans_group_badge_name(String fans_group_badge_name) {
            this.fans_group_badge_name = fans_group_badge_name;
        }

        public String getFans_group_name() {
            return fans_group_name;
        }

        public void setFans_group_name(String fans_group_name) {
            this.fans_group_name = fans_group_name;
        }

        public int getFans_group_level() {
            return fans_group_level;
        }

        public void setFans_group_level(int fans_group_level) {
            this.fans_group_level = fans_group_level;
        }

        public int getFans_group_star() {
            return fans_group_star;
        }

        public void setFans_group_star(int fans_group_star) {
            this.fans_group_star = fans_group_star;
        }

        public String getFans_group_state() {
            return fans_group_state;
        }

        public void setFans_group_state(String fans_group_state) {
            this.fans_group_state = fans_group_state;
        }

        public String getFans_group_badge_url() {
            return fans_group_badge_url;
        }

        public void setFans_group_badge_url(String fans_group_badge_url) {
            this.fans_group_badge_url = fans_group_badge_url;
        }

        public String getFans_group_exper() {
            return fans_group_exper;
        }

        public void setFans_group_exper(String fans_group_exper) {
            this.fans_group_exper = fans_group_exper;
        }

        public String getFans_group_anchor_id() {
            return fans_group_anchor_id;
        }

        public void setFans_group_anchor_id(String fans_group_anchor_id) {
            this.fans_group_anchor_id = fans_group_anchor_id;
        }
    }

    public static class Giftinfo implements Serializable {

        private String name;
        private String image_url;
        /**
         * The count is a string, so counting or summing gifts needs parsing.
         */
        private String num;
        private String play_stage;

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getNum() {
            return num;
        }

        public String getPlay_stage() {
            return play_stage;
        }
    }

    public static class GuardConfig implements Serializable {

        private String title;
        /**
         * level is a string while badge_id is an int; badge_id reads 0 when its key is absent.
         */
        private String level;
        private int badge_id;
        private String big_badge_url;

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public int getBadge_id() {
            return badge_id;
        }

        public String getBig_badge_url() {
            return big_badge_url;
        }
    }

    public static class UserInfo implements Serializable {

        private String nickname;
        private String headimage;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }
    }

    /**
     * Unlike UserInfo, which carries a nickname and head image, this class carries a nickname and
     * a uid, so only it identifies a user by id.
     */
    public static class UserInfoNew implements Serializable {

        private String nickname;
        private String uid;

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class GuardUserBean implements Serializable {

        private String headimage;
        private String nickname;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class WardUserBean implements Serializable {

        private String headimage;
        private String nickname;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class LeftUserBean implements Serializable {

        private String headimage;
        private String nickname;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class RightUserBean implements Serializable {

        private String headimage;
        private String nickname;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class FancyInfo implements Serializable {

        /**
         * A single path string; it is null when either fancy_info or this key is absent.
         */
        private String fancy_path;

        public String getFancy_path() {
            return fancy_path;
        }
    }
}
