package messenger;

import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

// The messaging service's end of the connection: the binder it returned, which must be a Messenger.
final class w_2 {
    private final MessengerWrapper messenger;

    w_2(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new MessengerWrapper(binder);
    }

    void a(Message message) throws RemoteException {
        messenger.send(message);
    }
}
