/*
 * Holds one listing reply as a small object tree. ActiveBean wraps an empty append_info object and
 * a ResultBean, whose page_index, page_size, total_page and total_num ints sit beside a products
 * list. Each entry in that list is a ProductsBean with its own title, image list and counters.
 * Every member is a plain field with a matching getter and setter, so nothing is computed, checked
 * or copied, and callers read exactly what a deserializer or setter stored. Unset ints read as 0,
 * and unset Strings and Lists read as null.
 */
package com.fentatia.biz.bean;

import com.google.gson.annotations.SerializedName;
import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class ActiveBean extends BaseEntity {

    /**
     * AppendInfoBean has no fields, so any keys sent under append_info have nowhere to go and the
     * instance carries no data.
     */
    private AppendInfoBean append_info;

    private ResultBean result;

    public AppendInfoBean getAppend_info() {
        return append_info;
    }

    public void setAppend_info(AppendInfoBean append_info) {
        this.append_info = append_info;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class AppendInfoBean {
    }

    public static class ResultBean {

        /**
         * No field here is derived from another: setting total_num to 45 and page_size to 20
         * leaves total_page at 0 until it is set itself.
         */
        private String description;
        private int page_index;
        private String leak_status;
        private String identifier;
        private int page_size;
        private int total_page;

        private int total_num;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getPage_index() {
            return page_index;
        }

        public void setPage_index(int page_index) {
            this.page_index = page_index;
        }

        public String getLeak_status() {
            return leak_status;
        }

        public void setLeak_status(String leak_status) {
            this.leak_status = leak_status;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing it changes this
         * bean; it is null when no products were set.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        private List<ProductsBean> products;

        public static class ProductsBean {

            /**
             * leo_number is an int, so an absent value reads as 0 and cannot be told apart from a
             * real 0.
             */
            private int leo_number;

            /**
             * Gson fills this field from the JSON key status and writes it back under that key;
             * without the annotation it would look for a key named statusX instead.
             */
            @SerializedName("status")
            private String statusX;
            private String mirror_id;
            private String leo_id;
            private String offline_reason;

            /**
             * Each product keeps its own page_index, page_size, total_page and total_num, separate
             * from the ResultBean fields of the same names; setting one never updates the other.
             */
            private int page_index;

            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            private int total_num;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLeo_id() {
                return leo_id;
            }

            public void setLeo_id(String leo_id) {
                this.leo_id = leo_id;
            }

            public int getPage_index() {
                return page_index;
            }

            public void setPage_index(int page_index) {
                this.page_index = page_index;
            }

            public int getPage_size() {
                return page_size;
            }

            public void setPage_size(int page_size) {
                this.page_size = page_size;
            }

            private int page_size;

            private int total_page;

            public String getOffline_reason() {
                return offline_reason;
            }

            public void setOffline_reason(String offline_reason) {
                this.offline_reason = offline_reason;
            }

            public int getLeo_number() {
                return leo_number;
            }

            public void setLeo_number(int leo_number) {
                this.leo_number = leo_number;
            }

            public int getTotal_page() {
                return total_page;
            }

            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }

            public String getTime_desc() {
                return time_desc;
            }

            public void setTime_desc(String time_desc) {
                this.time_desc = time_desc;
            }

            /**
             * time_desc is a ready-made String; no date is parsed or formatted here.
             */
            private String time_desc;


            public String getMirror_id() {
                return mirror_id;
            }

            public void setMirror_id(String mirror_id) {
                this.mirror_id = mirror_id;
            }

            /**
             * Returns the stored list of image strings directly; it is null when absent, and
             * entries are not checked for being URLs or non-empty.
             */
            public List<String> getImg_value() {
                return img_value;
            }

            public void setImg_value(List<String> img_value) {
                this.img_value = img_value;
            }

            private List<String> img_value;

        }
    }
}
