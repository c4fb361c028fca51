package wksc.com.company.bean;

/**
 * 区域树节点（已弃用的接口）
 */
public class AreaModel {
}
