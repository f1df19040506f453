/*
 * A request that expects a reply and completes with the reply's nested data bundle.
 */
package messenger;

import android.os.Bundle;

final class DataRequest extends Request<Bundle> {
  DataRequest(int id, int what, Bundle data) {
    super(id, what, data);
  }

  final void onResponse(Bundle response) {
    Bundle data = response.getBundle("data");
    // A reply without "data" completes with Bundle.EMPTY, so the result is never null.
    if (data == null) {
      data = Bundle.EMPTY;
    }
    finish(data);
  }

  /**
   * QueueDrainTask sends this value as the "oneWay" flag.
   */
  final boolean isOneWay() {
    return false;
  }
}
