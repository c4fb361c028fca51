package wksc.com.company.base.model;

import java.util.ArrayList;

/**
 * Reply envelope whose code is a number (0 is success) and whose data is a list.
 */
public class BaseListDataCodeIntModel<T> {
    public int code;
    public String message;
    public ArrayList<T> data;
}
