package messenger;

import android.os.Looper;
import android.os.Message;

// Forwards incoming messages to the owning client
final class IpcHandler extends o6.f_2 {
  final b_2 client;

  IpcHandler(b_2 client, Looper looper) {
    super(looper);
    this.client = client;
  }

  @Override
  public final void handleMessage(Message message) {
    // Handling is delegated to a static method of the client, so this handler keeps no logic of
    // its own.
    b_2.g(this.client, message);
  }
}
