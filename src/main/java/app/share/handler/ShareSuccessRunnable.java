/*
 * Delayed task posted after a successful share receive with no callback; it closes the activity.
 */
package app.share.handler;

public class ShareSuccessRunnable implements Runnable {
    public final ShareReceiveConsumer consumer;

    public ShareSuccessRunnable(ShareReceiveConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.activity.finish();
    }
}
