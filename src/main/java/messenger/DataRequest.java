package messenger;

import android.os.Bundle;

final class DataRequest extends y_2 {
  DataRequest(int i, int i2, Bundle bundle) {
    super(i, i2, bundle);
  }

  /**
   * A reply without a "data" bundle completes with Bundle.EMPTY, so callers never receive null.
   */
  final void a(Bundle bundle) {
    Bundle bundle2 = bundle.getBundle("data");
    if (bundle2 == null) {
      bundle2 = Bundle.EMPTY;
    }
    d(bundle2);
  }

  /**
   * Returning false marks this request as expecting a reply, which is sent as "oneWay".
   */
  final boolean b() {
    return false;
  }
}
