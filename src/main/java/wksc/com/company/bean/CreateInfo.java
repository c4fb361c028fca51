/*
 * Read-only record of one running production unit; its four strings, capacity included, come from
 * parsing and are exposed through getters only.
 */
package wksc.com.company.bean;

/**
 * 危化品企业在产装置
 */
public class CreateInfo {
    private String name;
    private String process;
    private String capacity;
    private String status;

    public String getName() {
        return name;
    }

    public String getProcess() {
        return process;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getStatus() {
        return status;
    }
}
