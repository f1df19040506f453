package messenger;

public final class DisconnectTask implements Runnable {
    public final Connection connection;

    public DisconnectTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Disconnect with the given error code and reason
        connection.disconnect(2, "Service disconnected");
    }
}
