// Stand-in for the Taobao sign-in SDK (com.ali.auth): the signed-in Taobao user. Sign-in always
// ends cancelled here, so the fields stay empty.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String topAccessToken;

    @Override
    public String toString() {
        return "Session{nick=" + nick + ", openId=" + openId + "}";
    }
}
