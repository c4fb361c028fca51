package wksc.com.company.bean;

/**
 * 传感器详情页的标签（暂未使用）
 */
public class SensorDetailsTabBean {
}
