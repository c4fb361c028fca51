package wksc.com.company.bean;

/**
 * 消息已读请求体（暂未使用）
 */
public class UserId {
}
