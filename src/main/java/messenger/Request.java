/*
 * Base for requests sent to the service. It holds the id matched against a reply's arg1, the
 * message what and data, and a TaskCompletionSource whose task callers wait on. Subclasses turn a
 * reply bundle into a result and call finish, while RequestTimeout calls fail when no reply comes.
 */
package messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

// A request to the messaging service: its id (sent as arg1, the reply carries it back), its task
// source, the message what and its data.
abstract class Request<T> {
    final int id;
    final TaskCompletionSource<T> taskSource = new TaskCompletionSource<>();
    final int what;
    final Bundle data;

    Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    // Takes the reply's data bundle.
    abstract void onResponse(Bundle response);

    // True when no data is expected back.
    abstract boolean isOneWay();

    final void finish(T result) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        // trySetResult and trySetException ignore a second completion, so a reply racing a timeout
        // settles the task only once.
        taskSource.trySetResult(result);
    }

    final void fail(Exception error) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Failing " + this + " with " + error);
        }
        taskSource.trySetException(error);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + isOneWay() + "}";
    }
}
