package app.dalnonex.model;

/**
 * One copywriting category: the id sent as cat_id and the name shown on its tab.
 */
public class MaterialType {
    public String id;
    public String name;

    public MaterialType(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
