package messenger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Forwards incoming messages to the connection's reply receiver
final class IpcHandler extends Handler {
  final ReplyReceiver receiver;

  IpcHandler(ReplyReceiver receiver, Looper looper) {
    super(looper);
    this.receiver = receiver;
  }

  @Override
  public final void handleMessage(Message message) {
    // Handling is delegated to a static method of the receiver, so this handler keeps no logic of
    // its own.
    ReplyReceiver.receive(this.receiver, message);
  }
}
