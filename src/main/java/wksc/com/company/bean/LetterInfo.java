/*
 * Letter-index entry holding the string c and the ckeck flag, each with a getter and setter.
 */
package wksc.com.company.bean;

/**
 * 字母索引的一项
 */
public class LetterInfo {
    private String c;
    private boolean ckeck;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public boolean isCkeck() {
        return ckeck;
    }

    public void setCkeck(boolean ckeck) {
        this.ckeck = ckeck;
    }
}
