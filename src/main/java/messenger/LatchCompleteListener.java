/*
 * Counts a CountDownLatch down by one when a Task completes, whether it succeeded, failed or was
 * cancelled, so a thread awaiting the latch can proceed.
 */
package messenger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCompleteListener implements OnCompleteListener {
    public final CountDownLatch latch;

    public LatchCompleteListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(Task task) {
        // Decrement the latch count once the task completes
        this.latch.countDown();
    }
}
