/*
 * Holds one dress-store item and also serves as a row of a sectioned list adapter. Header rows
 * come from the three-argument constructor and item rows from the no-argument one. Besides the
 * getters, it turns the numeric codes into booleans and display labels, and any code outside the
 * listed ones gives an empty label.
 */
package com.lannetro.soundscape.data.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DressBean extends SectionEntity<Integer> {

    /**
     * id : 255
     * name : 财富榜单第七名
     * price : 0
     * desc : 上期你ʴ
     * link :
     * source : 财富榜
     * type : 6
     * stock_type : 1:勋章；2:头像框；3:座驾
     * day : 15
     * canbuy : 0 1:可购买 0:不可购买
     * state : 0 0:立即获取 1:已获取 2:礼物墙
     * expired : 1 0.未超时 1.超时
     */

    private String id;
    private String img_url;
    private String name;
    private String price;
    private String desc;
    private String link;
    private String source;
    private String explain;
    private int type;
    private int stock_type;
    private int day;
    private int canbuy;
    private int state;
    private int expired;
    /**
     * Because this field has an initializer, it stays 1 when an object built through the
     * no-argument constructor gets no frame_ratio value; toString leaves it out.
     */
    private float frame_ratio = 1; //默认宽高比例1:1
    /**
     * Set only by the header constructor; item rows keep false.
     */
    public boolean showAll;

    /**
     * Item row: not a header, with empty header text.
     */
    public DressBean() {
        super(false, "");
    }

    /**
     * Header row with its section title; the showAll flag is only stored here for callers to read.
     */
    public DressBean(boolean isHeader, boolean showAll, String header) {
        super(isHeader, header);
        this.showAll = showAll;

    }

    public float getFrame_ratio() {
        return frame_ratio;
    }

    public void setFrame_ratio(float frame_ratio) {
        this.frame_ratio = frame_ratio;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getSource() {
        return source;
    }

    public String getExplain() {
        return explain;
    }

    public int getType() {
        return type;
    }

    public int getStock_type() {
        return stock_type;
    }

    public int getDay() {
        return day;
    }

    public int getCanbuy() {
        return canbuy;
    }

    public int getState() {
        return state;
    }

    public int getExpired() {
        return expired;
    }

    /**
     * isExpired and outOfTime give the same answer: true only for expired == 1, so any other
     * value, such as 2, counts as not expired.
     */
    public boolean isExpired() {
        return expired == 1;
    }

    /**
     * Only canbuy == 1 allows buying; 0 and any other value do not.
     */
    public boolean canBuy() {
        return canbuy == 1;
    }

    public boolean outOfTime() {
        return expired == 1;
    }

    /**
     * Maps state 1, 0 and 2 to their labels; any other state, such as 3, returns an empty string,
     * so callers get text even for unknown codes.
     */
    public String getObtainState() {
        if (state == 1) {
            return "已获取";
        } else if (state == 0) {
            return "立即获取";
        } else if (state == 2) {
            return "礼物墙";
        }
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStock_type(int stock_type) {
        this.stock_type = stock_type;
    }

    /**
     * Same pattern for stock_type 1 to 3: an unknown type such as 4 yields an empty string, and
     * all three is...Type checks return false for it.
     */
    public String getStockTypeDesc() {
        if (stock_type == 1) {
            return "勋章";
        } else if (stock_type == 2) {
            return "头像框";
        } else if (stock_type == 3) {
            return "座驾";
        }
        return "";
    }

    public boolean isBadgeType() {
        return stock_type == 1;
    }

    public boolean isFrameType() {
        return stock_type == 2;
    }

    public boolean isCarType() {
        return stock_type == 3;
    }

    @Override
    public String toString() {
        return "DressBean{" +
                "id='" + id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", desc='" + desc + '\'' +
                ", link='" + link + '\'' +
                ", source='" + source + '\'' +
                ", explain='" + explain + '\'' +
                ", type=" + type +
                ", day=" + day +
                ", canbuy=" + canbuy +
                ", state=" + state +
                ", expired=" + expired +
                ", stock_type=" + stock_type +
                ", showAll=" + showAll +
                '}';
    }
}
