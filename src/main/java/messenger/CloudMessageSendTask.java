package messenger;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class CloudMessageSendTask implements Runnable {
  public final CloudMessage cloudMessage;

  public final Context context;

  public final CountDownLatch latch;

  public CloudMessageSendTask(Context context, CloudMessage cloudMessage, CountDownLatch latch) {
    this.context = context;
    this.cloudMessage = cloudMessage;
    this.latch = latch;
  }

  @Override
  public final void run() {
    Task<Bundle> task;

    // Without a message id there is nothing to acknowledge. An already completed task is used, so
    // the latch is still released.
    if (TextUtils.isEmpty(cloudMessage.getMessageId())) {
      task = Tasks.forResult(null);  // Handle the case where messageId is empty
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("google.message_id", cloudMessage.getMessageId());

      Integer productId = cloudMessage.getProductId();
      if (productId != null) {
        bundle.putInt("google.product_id", productId.intValue());
      }

      // Tells the receiver that this side supports message-handled acknowledgments.
      bundle.putBoolean("supports_message_handled", true);

      // Send the message via the MessengerIpcClient
      // Message type 2 is sent through the shared client. Its task completes on reply, error, or
      // the 30 s timeout.
      task = MessengerIpcClient.getInstance(context).sendMessage(2, bundle);  // Sending IPC message
    }

    // The direct executor runs the listener on whichever thread completes the task.
    Executor executor = Runnable::run;
    task.addOnCompleteListener(executor, new LatchCompleteListener(latch));
  }
}
