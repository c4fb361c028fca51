/*
 * Two public fields, user id and token, set directly with no setters.
 */
package wksc.com.company.bean;

/**
 * 退出登录日志请求体
 */
public class UserLogModel {
    public String userId;
    public String token;
}
