/*
 * Abstract subclass of k5.a_2 that declares no members of its own.
 */
package base;

public abstract class ProxyExtBase extends k5.a_2 {
}
