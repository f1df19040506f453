package o6;

// The messaging client's executor factory. MessengerIpcClient looks it up before it makes its
// executor, which it then builds itself.
public final class e_2 {
    private static final e_2 FACTORY = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return FACTORY;
    }
}
