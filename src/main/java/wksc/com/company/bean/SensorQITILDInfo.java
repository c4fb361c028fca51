package wksc.com.company.bean;

/**
 * 量点七类数据（暂未使用）
 */
public class SensorQITILDInfo {
}
