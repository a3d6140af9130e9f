package app.dalnonex.model;

/**
 * One copywriting text of a category, as the material list sends it.
 */
public class MaterialItem {
    public String content;
    public String tags;
}
