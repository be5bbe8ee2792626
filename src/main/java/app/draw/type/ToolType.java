package app.draw.type;

/**
 * Names the three tools held in DrawMove's tool field.
 */
public enum ToolType {
    DRAW,
    TEXT,
    ERASER;

}
