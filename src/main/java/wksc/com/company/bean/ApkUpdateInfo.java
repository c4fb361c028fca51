package wksc.com.company.bean;

/**
 * 版本更新信息（暂未使用）
 */
public class ApkUpdateInfo {
}
