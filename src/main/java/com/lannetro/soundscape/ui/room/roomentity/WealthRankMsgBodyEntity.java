/*
 * Holds a wealth rank message body: a list of GiftRankEntity parsed by Gson from the JSON key
 * ct_sg_rank.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.GiftRankEntity;

import java.util.List;

public class WealthRankMsgBodyEntity extends BaseMsgBodyEntity{


    /**
     * The list is null, not empty, when the key is absent, so callers must check before iterating.
     */
    private List<GiftRankEntity> ct_sg_rank;


    public static WealthRankMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, WealthRankMsgBodyEntity.class);
    }

    public List<GiftRankEntity> getCt_sg_rank() {
        return ct_sg_rank;
    }

    public void setCt_sg_rank(List<GiftRankEntity> ct_sg_rank) {
        this.ct_sg_rank = ct_sg_rank;
    }

}
