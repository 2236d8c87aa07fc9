/*
 * Defines the integer message-type ids of the room chat code as compile-time int constants,
 * grouped loosely by feature: room entry and exit, chat, gifts, mic control, games, red packets
 * and activities. Each is a static final primitive set from a literal, so classes that read one
 * get the value inlined at compile time, and changing a value needs those classes recompiled. No
 * two constants here share a value, so all of them can serve as case labels in one switch.
 */
package com.lannetro.soundscape.ui.room.roomutil;

public class ChatProtocol {

    //私聊
    public static final int MESSAGE_P_2_A = 218;
    /**
     * Shares the 1000s range with the enter and leave notifications, whose values are their
     * request ids 1 and 2 plus 1000.
     */
    public static final int MESSAGE_CHAT_STATUS = 1000;
    //进入房间
    public static final int MESSAGE_ENTER_ROOM = 1;
    //进入房间通知
    public static final int MESSAGE_ENTER_ROOM_NOTIFY = 1001;
    //进入房间回调
    public static final int MESSAGE_ENTER_ROOM_RESPONSE = 19;
    //离开房间
    public static final int MESSAGE_LEAVE_ROOM = 2;
    //离开房间通知
    public static final int MESSAGE_LEAVE_ROOM_NOTIFY = 1002;
    //聊天请求
    public static final int MESSAGE_PUBLIC_CHAT = 3;
    //聊天返回
    public static final int MESSAGE_PUBLIC_CHAT_RESPONSE = 3001;
    //发送礼物
    public static final int MESSAGE_SEND_GIFT = 8;
    /**
     * Not the same id as MESSAGE_LEVEL_UP (10) further down, though both names speak of levelling
     * up, so match on the exact constant.
     */
    public static final int MESSAGE_USER_UP_LEVEL = 27;
    public static final int MESSAGE_KICK_USER = 18;
    //设置房间禁言
    public static final int MESSAGE_BAN_SPEAK = 16;
    //取消禁言
    public static final int MESSAGE_RESTORE_SPEAK = 17;
    //设置管理员
    public static final int MESSAGE_SET_MANAGER = 14;
    //取消管理员
    public static final int MESSAGE_CANCEL_MANAGER = 15;
    //请求禁言
    public static final int MESSAGE_BAN_SPEAK_REQUEST = 5;
    //恢复禁言
    public static final int MESSAGE_RESTORE_SPEAK_REQUEST = 6;
    //发送鲜花
    public static final int MESSAGE_SEND_FLOWER = 11;
    /**
     * A different id from MESSAGE_SEND_FLOWER (11), despite the mirrored name.
     */
    public static final int MESSAGE_FLOWER_SEND = 1008;
    public static final int SEND_MESSAGE_GIF = 10003;

    //游戏奖励
    public static final int MESSAGE_GAME_REWARD = 100;
    //用户升级
    public static final int MESSAGE_LEVEL_UP = 10;
    //公聊系统消息
    public static final int MESSAGE_PUBLIC_SYSTEM = 34;
    //私聊系统消息
    public static final int MESSAGE_PRIVATE_SYSTEM = 35;
    //公屏显示，聊天弹幕显示
    public static final int PUBLIC_SCREEN_DISPLAY = 52000;
    public static final int MESSAGE_SYCRONIZE = 40;
    //守护奖励
    public static final int MESSAGE_AWARD = 9;
    //游戏通知
    public static final int MESSAGE_IS_GAME_SEND = 53000;
    //好友通知
    public static final int MESSAGE_IS_FRIENDS_SEND = 158;
    public static final int MESSAGE_IS_CHAT = 157;
    //公屏显示
    public static final int FLOATING_MESSAGES = 50000;
    /**
     * FLOATING_MESSAGESNEW (51000) and FLOATING_MESSAGES_NEW (56000) differ only by an underscore
     * but carry different values.
     */
    public static final int FLOATING_MESSAGESNEW = 51000;
    public static final int FLOATING_MESSAGES_NEW = 56000;
    //退出游戏
    public static final int MESSAGE_IS_GAME_EXIt = 55000;
    /**
     * One of the ids from 50000 to 57000 spaced a thousand apart, along with the floating, game
     * and anchor-assistant ids.
     */
    public static final int MESSAGE_IS_GROUP_SEND = 54000;

    //发送控麦申请
    public static final int MESSAGE_APPLY_MIC = 106;
    public static final int MESSAGE_UPDATE_USER_INFO = 24;
    //座位
    public static final int MESSAGE_SEAT = 23;
    //VIP座位
    public static final int MESSAGE_VIP_SEAT = 101;
    //上麦提示
    public static final int MESSAGE_UP_MIC = 102;
    //下麦提示
    public static final int MESSAGE_DOWN_MIC = 103;
    //禁麦
    public static final int MESSAGE_CLOSE_MIC = 104;
    //开麦
    public static final int MESSAGE_OPEN_MIC = 105;
    //通知上麦
    public static final int MESSAGE_INFORM_UP_MIC = 107;
    //通知下麦
    public static final int MESSAGE_INFORM_DOWN_MIC = 108;
    //同意换麦申请
    public static final int MESSAGE_CHANGE_MIC = 109;
    //取消控麦
    public static final int MESSAGE_CANCLE_APPLY_UP_MIC = 110;
    /**
     * Ids 111 to 116 continue the run of mic and room-control ids that starts at 101.
     */
    public static final int MESSAGE_MORE_MIC_GIFT = 111;
    public static final int MESSAGE_MORE_MIC_ROOM_CLOSE = 112;
    public static final int MESSAGE_HOST_ATTA = 31;
    //管理员踢主播
    public static final int MESSAGE_ADMIN_KICK_HOST = 115;
    public static final int MESSAGE_INFORM_CLOSE_MIC = 113;
    public static final int MESSAGE_INFORM_OPEN_MIC = 114;
    public static final int MESSAGE_LOCKET = 116;

    public static final int MESSAGE_HEAD_LINE = 25;
    /**
     * Sits at 16002, between MESSAGE_CLICK_MENGCHONG_GAME_RESULT at 16001 and
     * MESSAGE_SHOW_VALENTINE_CHOOSE at 16003, far from the plain head-line id 25.
     */
    public static final int MESSAGE_HEAD_LINE_VALENTINE = 16002;
    public static final int MESSAGE_USER_EXIST = 20;
    public static final int MESSAGE_HEART = 7;
    public static final int MESSAGE_DARTS_REWARD = 42;
    public static final int MESSAGE_EGG_REWARD = 26;
    public static final int MESSAGE_TOPIC = 44;
    public static final int MESSAGE_STOCK = 36;
    public static final int MESSAGE_BIG_SAILING = 78;
    public static final int MESSAGE_BIG_CRYSTAL = 79;
    //幸运足球
    public static final int MESSAGE_LUCK_FOOTBALL = 90;
    //飞镖
    public static final int MESSAGE_DARTS_LUCKY_TIME = 86;

    public static final int MESSAGE_CIRCLE_THROWING = 75;
    /**
     * The *_GAMEID values (5003, 6000, 6100) lie in their own range, apart from message ids such
     * as MESSAGE_CIRCLE_THROWING at 75.
     */
    public static final int MESSAGE_CIRCLE_THROWING_GAMEID = 6100;
    //新年红包
    public static final int MESSAGE_NEW_YEAR_RED_PACK = 136;
    //发送红包
    public static final int MESSAGE_SEND_RED_PACK = 10137;
    //首次红包抽奖
    public static final int MESSAGE_FIRST_RED_PACK_SNATCH = 13137;
    /**
     * Part of the red-packet group whose five-digit ids all end in 137: 10137, 12137, 13137, 14137
     * and 15137. They sit next to 136 and MESSAGE_SEND_PACK at 137.
     */
    public static final int MESSAGE_TIME_RED_PACK_SEND = 12137;
    //新年红包推送
    public static final int MESSAGE_NEW_RED_PACK = 15137;
    //时时乐手气王
    public static final int MESSAGE_TIME_RED_PACK_LUCK_KING = 14137;
    //飞镖
    public static final int MESSAGE_DARTS_GAMEID = 6000;
    //砸金蛋
    public static final int MESSAGE_EGG_GAMEID = 5003;
    //打开礼物盒
    public static final int MESSAGE_SEND_GIFT_BOX = 10146;
    public static final int MESSAGE_CLICK_MENGCHONG_GAME_RESULT = 16001;
    //跳转情人节房间
    public static final int MESSAGE_VALENTINE_ROOM = 163;
    public static final int MESSAGE_SHOW_VALENTINE_CHOOSE = 16003;
    //发送背包数据
    public static final int MESSAGE_SEND_PACK = 137;
    //切换房间文字类型
    public static final int MESSAGE_UPDATE_ROOM_CHAT_TYPE = 135;
    //邀请
    public static final int MESSAGE_INVITE_UP_MIC = 134;

    //更新用户皮肤
    public static final int MESSAGE_UPDATE_USER_DRESS = 20160;

    //切换视频连麦
    public static final int MESSAGE_SWITCH_VIDEO_LINE = 57;

    //锁麦
    public static final int MESSAGE_MIC_LOCK_STATUS = 133;
    //文字聊天信息本地消息格式
    public static final int MESSAGE_PUBLIC_CHAT_LOCAL = -33;
    /**
     * Both local chat formats use negative ids, so they can never equal any of the non-negative
     * ids in this class.
     */
    public static final int MESSAGE_COLLECTION_CHAT_LOCAL = -333;

    public static final int MESSAGE_MIC_MUTE_STATUS = 153;
    //拒绝上麦
    public static final int MESSAGE_REFUSAL_OF_APPLICATION_MIC = 152;
    //房间清除屏幕信息，全屏清屏
    public static final int MESSAGE_CLEAR_ROOM = 150;
    /**
     * Ids 150 to 155 hold the clear, mute, refusal and prize ids, and no constant here holds 151.
     */
    public static final int MESSAGE_CLEAR_CLOSE_ROOM = 155;
    //弹窗
    public static final int MESSAGE_DIALOG = 141;
    public static final int MESSAGE_BIG_PRIZE = 154;
    //清空屏幕
    public static final int MESSAGE_CLEAR_CHAT_TYPE = 60;

    /**
     * Close in name to ANCHOR_ASSISTANT (57000) below, but a separate id, 57100.
     */
    public static final int MESSAGE_ANCHOR_ASSISTANT = 57100;
    public static final int MESSAGE_SEND_GIFT_MORE_NOTIFY = 131;

    /**
     * Neighbours MESSAGE_CLEAR_CHAT_TYPE (60), the one id that ChatMsgUtil.checkChatMsgSafe
     * accepts without a head or body.
     */
    public static final int PUBLIC_SETTING = 59;
    //弹幕
    public static final int MESSAGE_BARRAGE = 144;
    //自动下麦
    public static final int MESSAGE_SOCKET_AUTO_MIC = 132;
    //修改房间背景
    public static final int MESSAGE_SOCKET_CHANGE_BG = 120;
    //清除分数
    public static final int MESSAGE_SCOKET_CLEAR_SCORE = 118;
    /**
     * The 20xxx ids (20119, 20147 to 20151, 20160, 20170 and 20171) form their own block, apart
     * from the 1xx room ids.
     */
    public static final int MESSAGE_SCOKET_TEAM_PK = 20119;
    public static final int MESSAGE_ACTIVITY_WEALTH = 140;
    //活动老虎机
    public static final int MESSAGE_ACTIVITY_TIGER = 138;
    public static final int MESSAGE_SOCKET_TIME_UPDATE = 139;
    public static final int MESSAGE_SCUFFLE_PK = 20148;
    public static final int MESSAGE_SCUFFLE_PK_STATUS = 20149;

    //主播声明编辑
    public static final int MESSAGE_DECLARATION_EDIT = 20170;
    public static final int MESSAGE_FIGHT = 20151;
    //擂台
    public static final int MESSAGE_HALL_BATTLE_PK = 20147;
    //声明结果
    public static final int MESSAGE_DECLARATION_RESULT = 20171;

    /**
     * Ids 142 and 143, together with 140, 141 and 144 defined elsewhere in the class, fill the
     * 140s run.
     */
    public static final int MESSAGE_DISCOUNT = 143;

    public static final int MESSAGE_DRAW_CARD = 142;

    public static final int ANCHOR_ASSISTANT = 57000;

    //情人节活动推送
    public static final int MESSAGE_VALENTINE_ACTIVITY = 162;
    //显示红包雨
    public static final int MESSAGE_SHOW_RED_PACK_RAIN = 160;

    //集体送礼
    public static final int MESSAGE_COLLECTION_ROOM_SEND = 159;
}
