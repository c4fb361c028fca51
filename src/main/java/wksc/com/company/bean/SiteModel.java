package wksc.com.company.bean;

/**
 * 站点列表的一项，sortLetters 与 isFocus 由客户端填写
 */
public class SiteModel {
    public String id;
    public String orgName;
    public String sortLetters;
    public boolean isFocus;
}
