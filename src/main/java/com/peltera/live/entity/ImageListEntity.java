/*
 * Holds the banner list. Each item has an image address, an action type, a link for the web page
 * action, and a uri. All four fields are read-only strings.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 轮播图（cms.element.scroll）的返回
 */
public class ImageListEntity {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        /** 图片地址 */
        private String photoMain;
        /** 点击后的动作：index、attention、hot、live、show_sane、photonetgo */
        private String advType;
        /** photonetgo 打开的网页 */
        private String link;
        private String uri;

        public String getPhotoMain() {
            return photoMain;
        }

        public String getAdvType() {
            return advType;
        }

        public String getLink() {
            return link;
        }

        public String getUri() {
            return uri;
        }
    }
}
