// Part of the ad SDK stand-in: an SDK base class that base.ProxyExtBase extends (k5.a_2).
package k5;

public abstract class a_2 {
}
