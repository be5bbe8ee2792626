package app.draw.type;

/**
 * Names the four brush kinds held in DrawMove's brush field.
 */
public enum BrushType {
    PEN,
    LINE,
    RECTANGLE,
    CIRCLE;

}
