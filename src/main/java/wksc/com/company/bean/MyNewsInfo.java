package wksc.com.company.bean;

/**
 * 我的消息（暂未使用）
 */
public class MyNewsInfo {
}
