/*
 * Single holder, created on the first getInstance, for two page visibility strings of the
 * signed-in user; the values stay until they are overwritten.
 */
package com.solrinor.bean;

/**
 * 登录用户的设置
 */
public class UserInfoBean {

    private static UserInfoBean instance;
    /** "0" 时不显示首页 */
    private String showIndex;
    /** "0" 时不显示网关页 */
    private String showGateway;

    /**
     * Lazily creates the one instance with no locking; both fields start as null.
     */
    public static UserInfoBean getInstance() {
        if (instance == null) {
            instance = new UserInfoBean();
        }
        return instance;
    }

    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    public String getShowGateway() {
        return showGateway;
    }

    public void setShowGateway(String showGateway) {
        this.showGateway = showGateway;
    }
}
