package wksc.com.company.base.model;

/**
 * Reply envelope whose code is a number (0 is success) and whose data is one object.
 */
public class BaseCodeIntModel<T> {
    public int code;
    public String message;
    public T data;
}
