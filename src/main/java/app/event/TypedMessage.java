/*
 * Event holding an int type and optional text, which stays null with the one-argument constructor.
 */
package app.event;

public class TypedMessage {
    public int type;

    public String text;

    public TypedMessage(int type) {
        this.type = type;
    }

    public TypedMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
