/*
 * Read-only nesting: package_list, then goods_info, then an int id. Nothing sets defaults here, so
 * callers must null-check each level.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

import java.util.List;

/** Chat traffic packages offered to the user (IM system notice sub_type 6). */
public class FlowInfoBean {
    private List<PackageListDTO> package_list;

    public List<PackageListDTO> getPackage_list() {
        return package_list;
    }

    public static class PackageListDTO {
        private GoodsInfoDTO goods_info;

        public GoodsInfoDTO getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoDTO {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
