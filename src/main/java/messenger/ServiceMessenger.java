/*
 * Checks the binder the service returned by its interface descriptor, then forwards every message
 * to it through MessengerWrapper.
 */
package messenger;

import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

// The messaging service's end of the connection: the binder it returned, which must be a Messenger.
final class ServiceMessenger {
    private final MessengerWrapper messenger;

    ServiceMessenger(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // Any other descriptor, or a null one, throws RemoteException, so no ServiceMessenger is
        // ever built around a binder of another kind.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new MessengerWrapper(binder);
    }

    void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
