package o6;

import android.os.Handler;
import android.os.Looper;

// Handler base of the messaging client's reply handler (messenger.IpcHandler).
public class f_2 extends Handler {
    public f_2(Looper looper) {
        super(looper);
    }
}
