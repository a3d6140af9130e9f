/*
 * Event carrying a pay type and a pay result as plain ints, both set at construction.
 */
package app.event;

public class PayMessage {

    public int payType, payResult;

    public PayMessage(int payType, int payResult) {
        this.payType = payType;
        this.payResult = payResult;
    }

    @Override
    public String toString() {
        return "PayMessage{" +
                "payType=" + payType +
                ", payResult=" + payResult +
                '}';
    }
}
