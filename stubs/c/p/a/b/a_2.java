// Stand-in for the customer-service (7moor IM) SDK's chat configuration, under the shrunk name the
// code imports. Plain: no chat service is reached.
package c.p.a.b;

public class a_2 {
    public boolean JOa;
}
