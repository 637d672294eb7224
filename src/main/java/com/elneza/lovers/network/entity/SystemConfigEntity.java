/*
 * System configuration response with the referer whitelist entry for uploaded files and the prefix
 * for share download links.
 */
package com.elneza.lovers.network.entity;

/**
 * 系统配置信息.
 */
public class SystemConfigEntity extends BaseDataEntity {

    /**
     * Both fields start as empty strings, so an unset value reads as "" rather than null.
     */
    private String referer  = "";// 上传文件hotlink信息白名单 域名+端口
    private String qRCodeUrl= "";// 下载分享链接地址前缀

    public String getReferer() {
        return referer;
    }

    public String getqRCodeUrl() {
        return qRCodeUrl;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setqRCodeUrl(String qRCodeUrl) {
        this.qRCodeUrl = qRCodeUrl;
    }
}
