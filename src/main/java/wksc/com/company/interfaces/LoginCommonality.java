/*
 * An empty interface: implementing it adds no methods to a class.
 */
package wksc.com.company.interfaces;

public interface LoginCommonality {
}
