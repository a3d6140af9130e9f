/*
 * Delayed task posted after a failed share receive; it closes the receiving activity.
 */
package app.share.handler;

public class ShareFailRunnable implements Runnable {
    public final ShareReceiveConsumer consumer;

    public ShareFailRunnable(ShareReceiveConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.activity.finish();
    }
}
