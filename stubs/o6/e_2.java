// Stand-in for a closed Play services cloud-messaging internal (o6.e_2): the messaging client's
// executor factory accessor.
package o6;

// MessengerIpcClient looks it up before it makes its executor, which it then builds itself.
public final class e_2 {
    private static final e_2 FACTORY = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return FACTORY;
    }
}
