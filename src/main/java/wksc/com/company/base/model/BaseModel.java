package wksc.com.company.base.model;

/**
 * Reply envelope whose code is a string ("0" is success) and whose data is one object.
 */
public class BaseModel<T> {
    public String code;
    public String message;
    public T data;
}
