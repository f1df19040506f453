/*
 * Completes its task with null on any reply, ignoring the reply bundle, and reports itself as
 * one-way.
 */
package messenger;

import android.os.Bundle;

// A request that gets no data back: any reply acknowledges it.
final class OneWayRequest extends Request<Void> {
    OneWayRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    void onResponse(Bundle response) {
        finish(null);
    }

    @Override
    boolean isOneWay() {
        return true;
    }
}
