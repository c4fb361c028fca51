package wksc.com.company.bean;

/**
 * 单个传感器的预警（暂未使用）
 */
public class EarlyWarningInfo {
}
