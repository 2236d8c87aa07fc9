/*
 * Parses a message body holding a getter object (nickname and uid), a roominfo object (roomname),
 * gamename, gameId and a gift object. The gift object has a name, count, awardCount and a giftArr
 * list whose entries each carry count, name and gid as strings. objectFromData fills this whole
 * tree in one pass by matching JSON keys to field names.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GamePrizeMsgBodyEntity extends BaseMsgBodyEntity {

    private GetterBean getter;
    private RoominfoBean roominfo;
    private String gamename;
    private GiftBean gift;
    /**
     * The key is camelCase gameId, unlike the lowercase and underscore keys elsewhere; JSON must
     * use exactly this spelling or the value stays 0.
     */
    private int gameId;

    public static GamePrizeMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, GamePrizeMsgBodyEntity.class);
    }

    public GetterBean getGetter() {
        return getter;
    }

    public RoominfoBean getRoominfo() {
        return roominfo;
    }

    public String getGamename() {
        return gamename;
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getGameId() {
        return gameId;
    }

    public static class GiftArr implements Serializable {

        /**
         * giftcount is a string here while GiftBean.count is an int, so an entry such as
         * {"giftcount":"3"} keeps "3" as text and any arithmetic needs a parse first.
         */
        private String giftcount;
        private String giftname;
        private String giftgid;

        public String getGiftcount() {
            return giftcount;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getGiftgid() {
            return giftgid;
        }
    }

    public static class GetterBean implements Serializable {

        private String nickname;
        private String uid;

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class RoominfoBean implements Serializable {

        private String roomname;

        public String getRoomname() {
            return roomname;
        }
    }

    public static class GiftBean implements Serializable {

        private String giftname;
        private int count;
        private int awardCount;
        private List<GiftArr> giftArr;

        public String getGiftname() {
            return giftname;
        }

        public int getCount() {
            return count;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public List<GiftArr> getGiftArr() {
            return giftArr;
        }
    }
}
