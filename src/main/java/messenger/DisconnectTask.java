package messenger;

public final class DisconnectTask implements Runnable {
    public final v_2 connection;

    public DisconnectTask(v_2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Disconnect with the given error code and reason
        connection.a(2, "Service disconnected");
    }
}
