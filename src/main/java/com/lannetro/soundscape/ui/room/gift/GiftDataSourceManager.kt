/*
 * A process-wide singleton holding the users on mic that a gift panel can target, plus gift lists.
 * setMicListEntities rebuilds the mic list from a full snapshot; updateOnlineUser then patches it
 * per room message and assumes that a host, when present, sits at index 0.
 */
package com.lannetro.soundscape.ui.room.gift

import android.text.TextUtils
import com.lannetro.soundscape.data.entity.MicStatusManager
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils

object GiftDataSourceManager {
    val onlineMicEntities = mutableListOf<OnlineMicEntity>()
    var giftDataList = mutableListOf<List<GiftEntity>>()
    var giftDataList2 = mutableListOf<GiftDTO.DataDTO>()


    //设置麦位列表数据
    fun setMicListEntities(micEntities:List<OnlineMicEntity>) {
        //添加麦位前先筛选
        onlineMicEntities.clear()
        onlineMicEntities.addAll(micEntities.filter { it.uid != null })

        //按麦位排序
        if(onlineMicEntities.size>1){
            // micNum is text, so the sort is lexicographic: "10" lands before "2".
            onlineMicEntities.sortBy { it.micNum }
        }
        //有主持在线时，设置主持站第一位
        if(MicStatusManager.getInstance().hostStatusEntity.hostOnline!=null){
            for (entity in onlineMicEntities) {
                if(TextUtils.equals(entity.uid, MicStatusManager.getInstance().hostStatusEntity.hostOnline.uid)){
                    onlineMicEntities.remove(entity)
                    break
                }
            }
            // The host entity from MicStatusManager goes first whether or not a matching entry was
            // found and removed above.
            onlineMicEntities.add(0,MicStatusManager.getInstance().hostStatusEntity.hostOnline)
        }
    }

    /**
     * 更新在麦位上的用户列表
     */
    fun updateOnlineUser(p2RoomMsgBodyEntity: P2RoomMsgBodyEntity, type : Int) {
        when(type){
            102//用户上麦
            -> {
                val socketOnlineMicEntiry = RoomUtils.getSocketOnlineMicEntiry(p2RoomMsgBodyEntity)
                //先判断是否存在,不存在再添加
                onlineMicEntities.forEach {
                    if(it.uid == socketOnlineMicEntiry.uid){
                        // forEach is inline, so this return leaves updateOnlineUser entirely; a
                        // uid already listed is never added twice.
                        return
                    }
                }
                if(p2RoomMsgBodyEntity.micSite=="0"){
                    // Seat 0 goes to the front; other seats are appended without re-sorting.
                    onlineMicEntities.add(0,socketOnlineMicEntiry)

                }else{
                    onlineMicEntities.add(socketOnlineMicEntiry)
                }
            }
            103  //用户下麦
            -> {
                //主持下麦
                if(p2RoomMsgBodyEntity.micSite=="0"){
                    if(onlineMicEntities.size>0){
                        // Relies on the host being at index 0; on an empty list nothing happens.
                        onlineMicEntities.removeAt(0)
                    }
                }else{
                    val iterator = onlineMicEntities.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // This pass also purges any entry with a null uid, and removes every entry
                        // with the leaving uid, not just the first.
                        if(next?.uid == null){
                            //删除元素
                            iterator.remove()
                            continue
                        }
                        if (next.uid == p2RoomMsgBodyEntity.uid) {
                            //删除元素
                            iterator.remove()
                        }
                    }
                }
            }
            109//麦位变更,只影响onlineMicEntity的micNum
            -> {
                onlineMicEntities.forEach {
                    if(p2RoomMsgBodyEntity.uid == it.uid){
                        // Only micNum changes; the list is not re-sorted, so position keeps the
                        // old seat order.
                        it.micNum = p2RoomMsgBodyEntity.micSite
                    }
                }
            }
        }
    }

    fun clearData() {
        onlineMicEntities.clear()
        giftDataList.clear()
    }
}
