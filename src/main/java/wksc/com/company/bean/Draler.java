package wksc.com.company.bean;

/**
 * 打开侧边栏的事件（头像点击时发出）
 */
public class Draler {
}
