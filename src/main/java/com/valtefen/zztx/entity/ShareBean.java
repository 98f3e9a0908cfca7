package com.valtefen.zztx.entity;

/**
 * Share content handed over by the web page (JSON keys title, content, url, img_url).
 */
public class ShareBean {
    private String title;
    private String content;
    private String url;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }
}
