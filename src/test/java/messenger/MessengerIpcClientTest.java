package messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {

    @Test
    public void sendDataMessageFailsWithoutServiceAndCompletesWithTheServiceReplyData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessengerIpcClient client = MessengerIpcClient.getInstance(app);

        Task failed = client.sendDataMessage(1, new Bundle());
        await(failed);
        assertFalse(failed.isSuccessful());

        // The messaging service's part: it answers each request with a reply carrying "data".
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message request) {
                Bundle data = new Bundle();
                data.putString("echo", request.getData().getBundle("data").getString("q"));
                Bundle reply = new Bundle();
                reply.putBundle("data", data);
                Message answer = Message.obtain();
                answer.arg1 = request.arg1;
                answer.setData(reply);
                try {
                    request.replyTo.send(answer);
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }
        });
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.google.android.gms", "MessagingService"), service.getBinder());

        Bundle question = new Bundle();
        question.putString("q", "ping");
        Task answered = client.sendDataMessage(1, question);
        await(answered);
        assertEquals("ping", ((Bundle) answered.getResult()).getString("echo"));
    }

    private static void await(Task task) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!task.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }
}
