package wksc.com.company.activity.main;

/**
 * 主页面（MainPresenter 不回调任何方法）
 */
public interface MainInter {
}
