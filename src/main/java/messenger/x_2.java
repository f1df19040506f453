package messenger;

import android.os.Bundle;

// A request that gets no data back: any reply acknowledges it.
final class x_2 extends y_2<Void> {
    x_2(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    void a(Bundle response) {
        d(null);
    }

    @Override
    boolean b() {
        return true;
    }
}
