/*
 * Abstract base whose only constructor passes null and 0 to the l_2 superclass.
 */
package base;

import x4.l_2;

public abstract class ProxyBase extends l_2 {
    protected ProxyBase() {
        super(null, 0);
    }
}
