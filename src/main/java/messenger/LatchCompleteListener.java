package messenger;

import java.util.concurrent.CountDownLatch;

public final class LatchCompleteListener implements y6.e_2 {
    public final CountDownLatch latch;

    public LatchCompleteListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void a(y6.j_2 task) {
        // Decrement the latch count once the task completes
        this.latch.countDown();
    }
}
