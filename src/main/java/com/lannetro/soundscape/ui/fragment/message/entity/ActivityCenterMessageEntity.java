/*
 * Holds one activity-centre message parsed from custom IM data and compares by value. Two entities
 * are equal when their type ints match and their DataBean title, body, image and link strings all
 * match. hashCode covers the same fields, so equal entities also collide in hash sets and maps,
 * and duplicates can be dropped.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

import java.util.Objects;

/** One activity-centre message (custom IM message {"type":..,"data":{...}}); equal when the contents are. */
public class ActivityCenterMessageEntity {
    private int type;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // Uses Objects.equals, so two entities whose data are both null count as equal, while null
        // against a filled DataBean does not.
        return o instanceof ActivityCenterMessageEntity && type == ((ActivityCenterMessageEntity) o).type
                && Objects.equals(data, ((ActivityCenterMessageEntity) o).data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, data);
    }

    public static class DataBean {
        private String title, body, image_url, link_url;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getLink_url() {
            return link_url;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DataBean)) return false;
            DataBean d = (DataBean) o;
            // Objects.equals is applied field by field, so a null title equals only another null
            // title.
            return Objects.equals(title, d.title) && Objects.equals(body, d.body) && Objects.equals(image_url, d.image_url) && Objects.equals(link_url, d.link_url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, body, image_url, link_url);
        }
    }
}
