package wksc.com.company.bean;

/**
 * 整型状态码的返回（暂未使用）
 */
public class BaseCodeIntBean {
}
