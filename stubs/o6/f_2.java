// Stand-in for a closed Play services cloud-messaging internal (o6.f_2): the Handler base of
// the messaging client's reply handler.
package o6;

import android.os.Handler;
import android.os.Looper;

public class f_2 extends Handler {
    public f_2(Looper looper) {
        super(looper);
    }
}
