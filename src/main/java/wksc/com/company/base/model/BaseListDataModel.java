package wksc.com.company.base.model;

import java.util.ArrayList;

/**
 * Reply envelope whose code is a string ("0" is success) and whose data is a list.
 */
public class BaseListDataModel<T> {
    public String code;
    public String message;
    public ArrayList<T> data;

    public BaseListDataModel() {
    }

    /**
     * Wraps a bare list (the list converters' replies carry no envelope), so it counts as success.
     */
    public BaseListDataModel(ArrayList<T> data) {
        this.code = "0";
        this.data = data;
    }
}
