/*
 * Login result pairing an access token with a nested UserInfo of name and phone. All fields are
 * public and null until filled; the getters only read them.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 登录返回的令牌和用户信息
 */
public class User implements Serializable {
    public String accessToken;
    public UserInfo user;

    public String getAccessToken() {
        return accessToken;
    }

    public UserInfo getUser() {
        return user;
    }

    public static class UserInfo implements Serializable {
        public String userName;
        public String telphone;

        public String getUserName() {
            return userName;
        }

        public String getTelphone() {
            return telphone;
        }
    }
}
