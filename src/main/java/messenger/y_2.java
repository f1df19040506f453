package messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

// A request to the messaging service: id a (sent as arg1, the reply carries it back), its task
// source b, message what c and data d.
abstract class y_2<T> {
    final int a;
    final TaskCompletionSource<T> b = new TaskCompletionSource<>();
    final int c;
    final Bundle d;

    y_2(int id, int what, Bundle data) {
        this.a = id;
        this.c = what;
        this.d = data;
    }

    // Takes the reply's data bundle.
    abstract void a(Bundle response);

    // True when no data is expected back.
    abstract boolean b();

    final void d(T result) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        b.trySetResult(result);
    }

    final void fail(Exception error) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Failing " + this + " with " + error);
        }
        b.trySetException(error);
    }

    @Override
    public String toString() {
        return "Request { what=" + c + " id=" + a + " oneWay=" + b() + "}";
    }
}
