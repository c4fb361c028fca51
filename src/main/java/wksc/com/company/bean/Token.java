/*
 * Login tokens: access_token is a public field, while refresh_token is read through a getter.
 */
package wksc.com.company.bean;

/**
 * 登录令牌
 */
public class Token {
    public String access_token;
    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }
}
