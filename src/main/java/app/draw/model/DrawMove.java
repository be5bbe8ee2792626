package app.draw.model;

import android.graphics.Paint;
import android.graphics.Path;

import app.draw.type.BrushType;
import app.draw.type.ToolType;

import java.util.List;

public class DrawMove {

    public ToolType tool;
    public BrushType brush;
    public Paint paint;
    public List<Path> paths;

    public float moveX;
    public float moveY;
    public float startX;
    public float startY;

    public static DrawMove instance;

    /**
     * Sets the field on this object and returns it for chaining; with no static instance it throws
     * only after the assignment.
     */
    public DrawMove setMoveX(float moveX) {
        this.moveX = moveX;
        if (instance!=null){
            return this;
        }else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setMoveY(float moveY) {
        this.moveY = moveY;
        if (instance!=null){
            return this;
        }else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }
}
