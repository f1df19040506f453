// Part of the ad SDK stand-in: an SDK base class that base.ProxyBase extends (x4.l_2).
package x4;

public abstract class l_2 {
    protected l_2(Object owner, int flags) {
    }
}
