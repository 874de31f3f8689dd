// Stand-in for the measurement SDK's event interceptor.
package zg;

public interface e_2 {
}
