/*
 * Holds one saved account: a name, a password and whether it is remembered.
 */
package com.solrinor.bean;

/**
 * 保存的账号：用户名、密码、是否记住
 */
public class UserAccountInfoBean {

    public String name;
    public String pwd;
    public boolean isRemember;

    public boolean isRemember() {
        return isRemember;
    }
}
