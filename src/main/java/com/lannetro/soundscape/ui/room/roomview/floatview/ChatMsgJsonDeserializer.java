/*
 * Turns one room socket message, a JSON object holding a msghead and a msgbody, into a
 * ChatMsgEntity when Gson deserializes it. deserialize parses the head first and reads its message
 * id, then uses that id to choose which body entity class parses the body text. Several ids share
 * one class, and id 25 chooses again by the body's own type field. Before the body is parsed,
 * normalizeUserUseBrage rewrites the sender's user_use_brage array in the body tree so that
 * JSON-encoded string items become objects, and returns the body as text. Parse failures are
 * logged and swallowed, so callers get back an entity that may lack its body or even its head
 * instead of an exception.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.room.roomentity.AccountChangeMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.AllowMicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.AwardMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.BannedSpeakEntity;
import com.lannetro.soundscape.ui.room.roomentity.BaseHeadLineMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.BuyNobleRunwayMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChangeBgMsgBody;
import com.lannetro.soundscape.ui.room.roomentity.ChangeRoomChatBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClearRoomEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClearScoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClickMengChongGameResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.CloseMicBodyBean;
import com.lannetro.soundscape.ui.room.roomentity.CollectionSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.DiscountBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExitRoomBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.FirstSnatchRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamePrizeMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMoreRunwayMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeadLineMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.InviteUpMicBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.IsFriendsSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.LockMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.LoveDeclarationEditDialogBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.LoveDeclarationResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.LuckKingRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MineDressedBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.NewRedPackBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ShowRedPackBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpringSportMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.StockGiftMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemInformationEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TimeSendRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TimeUpdateBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UserUpLevelMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ValentineActivityBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ValentineShowChooseBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.WealthRankMsgBodyEntity;

import java.lang.reflect.Type;

/**
 * Deserializes the JSON into the corresponding object.
 */
public class ChatMsgJsonDeserializer implements JsonDeserializer<ChatMsgEntity> {

    /**
     * Log tag used by the debug and error logs in deserialize.
     */
    private static final String TAG = "ChatMsgJsonDeserializer";

    /**
     * Returns the msgbody element as JSON text for the entity parsers. As a side effect it edits
     * the passed tree in place, so the caller's own message object shows the rewritten array
     * afterwards.
     */
    private static String normalizeUserUseBrage(JsonElement root) {
        // A missing msgbody arrives here as null and throws. msghead is already assigned, so the
        // caller's catch returns an entity with msghead set but no msgbody.
        if (!root.isJsonObject()) {
            // A body that is an array or a primitive cannot hold a sender, so its text is passed
            // through unchanged.
            return root.toString();
        }

        JsonObject rootObject = root.getAsJsonObject();
        JsonElement senderElement = rootObject.get("sender");
        // Without a sender object there is nothing to rewrite, and the body text is returned as
        // is.
        if (senderElement == null || !senderElement.isJsonObject()) {
            return rootObject.toString();
        }

        JsonObject sender = senderElement.getAsJsonObject();
        JsonElement brageElement = sender.get("user_use_brage");
        // A user_use_brage value that is missing, null or not an array is left untouched.
        if (brageElement == null || !brageElement.isJsonArray()) {
            return rootObject.toString();
        }

        JsonArray source = brageElement.getAsJsonArray();
        // A new array is built instead of replacing entries while iterating over the source. It
        // keeps the original order and length, so an empty array stays empty.
        JsonArray normalized = new JsonArray();
        for (JsonElement item : source) {
            JsonElement copied = item;
            // Only string items are candidates for re-parsing; objects, numbers and nested arrays
            // are copied over as they are.
            if (item.isJsonPrimitive() && item.getAsJsonPrimitive().isString()) {
                try {
                    // An item is replaced only if its text parses to an object. For example
                    // ["{\"id\":1}", "abc", 5] becomes [{"id":1}, "abc", 5]: "abc" parses to a
                    // string primitive, not an object, so the original item is kept.
                    JsonElement parsed = new JsonParser().parse(item.getAsString());
                    copied = parsed.isJsonObject() ? parsed : item;
                } catch (JsonParseException ignored) {
                    copied = item;
                }
            }
            normalized.add(copied);
        }

        // Swapping the array into the sender mutates the shared tree, which is why the message
        // logged later in deserialize already shows the normalized form.
        sender.add("user_use_brage", normalized);
        return rootObject.toString();
    }

    @Override
    public ChatMsgEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A non-object message, such as an array, yields null rather than an empty entity.
        if (!json.isJsonObject()) {
            return null;
        }
        // The entity is created before the try so that whatever fields were set before a failure
        // are still returned by the catch.
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        try {
            JsonObject MobileMessage = json.getAsJsonObject();
            // A missing msghead makes get return null, and the toString call then throws. The
            // catch returns an entity with neither head nor body.
            String msghead = MobileMessage.get("msghead").toString();
            chatMsgEntity.msghead = MsgHeadEntiry.objectFromData(msghead);
            // The body is normalized after the head is set and before the switch, so every case
            // below parses the rewritten text.
            String msgbody = normalizeUserUseBrage(MobileMessage.get("msgbody"));
            LogUtils.d(TAG, "msg:" + JsonUtils.formatJson(String.valueOf(MobileMessage)));
            // Each message id picks one body class. Ids grouped together share one class; for
            // example id 14 is parsed as SpeakMsgBodyEntity, just like id 3.
            switch (chatMsgEntity.msghead.getMsgid()) {
                case 2:
                    //用户退出房间消息
                    chatMsgEntity.msgbody = ExitRoomBodyEntity.objectFromData(msgbody);
                    break;
                case 3:
                case 14:
                case 15:
                case 16:
                case 17:
                case -33:
                case 3001:
                    chatMsgEntity.msgbody = SpeakMsgBodyEntity.objectFromData(msgbody);
                    break;
                case -333:
                    // Besides parsing the body, -333 copies the collection flag from the
                    // MicStatusManager host status entity onto the chat entity. 1001 parses the
                    // same body class without it.
                    chatMsgEntity.setCollection(MicStatusManager.getInstance().getHostStatusEntity().isCollection());
                    chatMsgEntity.msgbody = EnterMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 1001:
                    chatMsgEntity.msgbody = EnterMsgBodyEntity.objectFromData(msgbody);
                    // If the parser returned null, this toString throws into the outer catch.
                    // msgbody has already been assigned by then, so the entity still comes back
                    // with it.
                    LogUtils.d(TAG, "msgbody = " + chatMsgEntity.msgbody.toString());
                    break;
                case 9:
                    chatMsgEntity.msgbody = AwardMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 8:
                case 11:
                    LogUtils.d(TAG, "收到送礼socket ： time = " + System.currentTimeMillis());
                    chatMsgEntity.msgbody = GiftMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 26:
                case 42:
                case 75:
                case 78:
                case 79:
                case 90:
                case 100:
                case 154:
                    // Eight different ids share GamePrizeMsgBodyEntity; only the head's id tells
                    // them apart afterwards.
                    chatMsgEntity.msgbody = GamePrizeMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 10:
                case 27:
                    chatMsgEntity.msgbody = UserUpLevelMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 18:
                case 107:
                case 108:
                case 114:
                    chatMsgEntity.msgbody = P2PMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 24:
                    // Id 24 has its own catch, so a bad account-change body is logged and leaves
                    // msgbody unset without reaching the outer catch.
                    try {
                        chatMsgEntity.msgbody = AccountChangeMsgBodyEntity.objectFromData(msgbody);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                    break;
                case 19:
                    BaseMsgBodyEntity baseMsgBodyEntity;
                    // Id 19 uses a plain Gson instance on BaseMsgBodyEntity instead of an
                    // objectFromData factory.
                    baseMsgBodyEntity = new Gson().fromJson(msgbody, BaseMsgBodyEntity.class);
                    chatMsgEntity.msgbody = baseMsgBodyEntity;
                    break;
                case 25:
                    // The body is parsed once as BaseHeadLineMsgBodyEntity only to read its type,
                    // then parsed again as the concrete class that type selects. For example, type
                    // 31 leads to BuyNobleRunwayMsgBodyEntity. A body of JSON null makes fromJson
                    // return null, and getType then throws into the outer catch.
                    BaseHeadLineMsgBodyEntity baseHeadLineMsgBodyEntity =
                            new Gson().fromJson(msgbody, BaseHeadLineMsgBodyEntity.class);
                    if (baseHeadLineMsgBodyEntity.getType() == 30) {
                        //gift_more headline
                        chatMsgEntity.msgbody = GiftMoreRunwayMsgBodyEntity.objectFromData(msgbody);
                        break;
                    } else if (baseHeadLineMsgBodyEntity.getType() == 31) {
                        chatMsgEntity.msgbody = BuyNobleRunwayMsgBodyEntity.objectFromData(msgbody);
                        break;
                    } else if (baseHeadLineMsgBodyEntity.getType() == 35) {
                        chatMsgEntity.msgbody = UpWallMsgBodyEntity.objectFromData(msgbody);
                        break;
                    } else if (baseHeadLineMsgBodyEntity.getType() == 1006) {
                        //用于处理上墙抢红包跑马灯
                        chatMsgEntity.msgbody = UpWallRedPackMsgBodyEntity.objectFromData(msgbody);
                        break;
                    } else if (baseHeadLineMsgBodyEntity.getType() == 20250523) {
                        chatMsgEntity.msgbody = SystemInformationEntity.objectFromData(msgbody);
                        break;
                    }
                    // Any headline type other than 30, 31, 35, 1006 and 20250523 falls through to
                    // the general HeadLineMsgBodyEntity.
                    chatMsgEntity.msgbody = HeadLineMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 34:
                    chatMsgEntity.msgbody = SystemMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 36:
                    chatMsgEntity.msgbody = StockGiftMsgEntity.objectFromData(msgbody);
                    break;
                case 44:
                    chatMsgEntity.msgbody = TopicMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 86:
                    chatMsgEntity.msgbody = GameStatusMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 101:
                case 115:
                    chatMsgEntity.msgbody = P2PMsgBodyEntity.objectFromData(msgbody);
                    // Only 101 and 115 show a toast while deserializing. 18, 107, 108 and 114
                    // parse the same P2PMsgBodyEntity silently.
                    ToastUtil.showToast("您已被下麦");
                    break;
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 109:
                case 110:
                case 111:
                case 112:
                case 152:
                case 156:
                    chatMsgEntity.msgbody = P2RoomMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 113:
                    chatMsgEntity.msgbody = CloseMicBodyBean.objectFromData(msgbody);
                    break;
                case 116:
                    chatMsgEntity.msgbody = LockMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 118:
                    chatMsgEntity.msgbody = ClearScoreBodyEntity.objectFromData(msgbody);
                    break;
                case 120:
                    chatMsgEntity.msgbody = ChangeBgMsgBody.objectFromData(msgbody);
                    break;
                case 131:
                    chatMsgEntity.msgbody = GiftMsgMoreBodyEntity.objectFromData(msgbody);
                    break;
                case 132:
                    chatMsgEntity.msgbody = AllowMicMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 133:
                    chatMsgEntity.msgbody = MicLockBodyEntity.objectFromData(msgbody);
                    break;
                case 134:
                    chatMsgEntity.msgbody = InviteUpMicBodyEntity.objectFromData(msgbody);
                    break;
                case 135:
                    chatMsgEntity.msgbody = ChangeRoomChatBodyEntity.objectFromData(msgbody);
                    break;
                case 136:
                    chatMsgEntity.msgbody = SpringSportMsgEntity.objectFromData(msgbody);
                    break;
                case 139:
                    chatMsgEntity.msgbody = TimeUpdateBodyEntity.objectFromData(msgbody);
                    break;
                case 140:
                    chatMsgEntity.msgbody = WealthRankMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 141:
                case 20151:
                    chatMsgEntity.msgbody = RoomFightResultBodyEntity.objectFromData(msgbody);
                    break;
                case 142:
                    chatMsgEntity.msgbody = DrawCardEntity.objectFromData(msgbody);
                    break;
                case 143:
                    chatMsgEntity.msgbody = DiscountBodyEntity.objectFromData(msgbody);
                    break;
                case 144:
                    // Id 144 reuses UpWallMsgBodyEntity, the same class that headline type 35
                    // selects under id 25.
                    chatMsgEntity.msgbody = UpWallMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 150:
                    // ClearRoomEntity's factory is reached through its Companion object, unlike
                    // the static factories of the other cases.
                    chatMsgEntity.msgbody = ClearRoomEntity.Companion.objectFromData(msgbody);
                    break;
                case 153:
                    chatMsgEntity.msgbody = MicMuteBodyEntity.objectFromData(msgbody);
                    break;
                case 157:
                    chatMsgEntity.msgbody = BannedSpeakEntity.objectFromData(msgbody);
                    break;
                case 158:
                    chatMsgEntity.msgbody = IsFriendsSendSocketEntity.objectFromData(msgbody);
                    break;
                case 159:
                    chatMsgEntity.msgbody = CollectionSendSocketEntity.objectFromData(msgbody);
                    break;
                case 160:
                    chatMsgEntity.msgbody = ShowRedPackBodyEntity.objectFromData(msgbody);
                    break;
                case 162:
                case 163:
                    chatMsgEntity.msgbody = ValentineActivityBodyEntity.objectFromData(msgbody);
                    break;
                case 218:
                    chatMsgEntity.msgbody = NotifyMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 10117:
                case 20119:
                case 20147:
                    chatMsgEntity.msgbody = GrabHatInfoBodyEntity.objectFromData(msgbody);
                    break;
                case 10137:
                    chatMsgEntity.msgbody = SendRedPackMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 10146:
                    chatMsgEntity.msgbody = GiftMsgBoxBodyEntity.objectFromData(msgbody);
                    break;
                case 12137:
                    chatMsgEntity.msgbody = TimeSendRedPackMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 13137:
                    chatMsgEntity.msgbody = FirstSnatchRedPackMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 14137:
                    chatMsgEntity.msgbody = LuckKingRedPackMsgBodyEntity.objectFromData(msgbody);
                    break;
                case 15137:
                    chatMsgEntity.msgbody = NewRedPackBodyEntity.objectFromData(msgbody);
                    break;
                case 16001:
                    chatMsgEntity.msgbody = ClickMengChongGameResultBodyEntity.objectFromData(msgbody);
                    break;
                case 16003:
                    chatMsgEntity.msgbody = ValentineShowChooseBodyEntity.objectFromData(msgbody);
                    break;
                case 20148:
                    chatMsgEntity.msgbody = ScufflePkBodyEntity.objectFromData(msgbody);
                    break;
                case 20149:
                    chatMsgEntity.msgbody = ScuffleUpdateBodyEntity.objectFromData(msgbody);
                    break;
                case 20160:
                    chatMsgEntity.msgbody = MineDressedBodyEntity.objectFromData(msgbody);
                    break;
                case 20170:
                    chatMsgEntity.msgbody = LoveDeclarationEditDialogBodyEntity.objectFromData(msgbody);
                    break;
                case 20171:
                    chatMsgEntity.msgbody = LoveDeclarationResultBodyEntity.objectFromData(msgbody);
                    break;
                case 55000:
                    // Id 55000 stores its body through setGameExitBody, so msgbody stays unset for
                    // this message.
                    chatMsgEntity.setGameExitBody(GameExitMsgBodyEntity.objectFromData(msgbody));
                    break;
                // Unlisted ids return the entity with its head set and no body.
                default:
                    break;
            }
        } catch (Exception e) {
            // Every exception inside the try ends here and is only logged, with the exception
            // message passed as the log tag.
            LogUtils.eTag(e.getMessage(), true);
        }
        // The entity is returned in whatever state it reached, complete or partly filled.
        return chatMsgEntity;
    }
}
