/*
 * Update-check response; result.android holds the latest version code, the release notes and the
 * download path.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 版本更新信息，安卓版在 result.android 下
 */
public class UpdateBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        /**
         * uri 是下载地址的路径部分，info 是更新说明（HTML）
         */
        public static class AndroidBean {
            /**
             * Of the same kind as AppContext.getVersionCode, which returns 0 on a failed lookup,
             * so any positive code here exceeds that value.
             */
            private int versionCode;
            private String info;
            private String uri;

            public int getVersionCode() {
                return versionCode;
            }

            public String getInfo() {
                return info;
            }

            public String getUri() {
                return uri;
            }
        }
    }
}
