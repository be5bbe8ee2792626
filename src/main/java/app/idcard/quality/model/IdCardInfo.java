/*
 * Serializable record of what detect found about a card: side, corner points, bounding rectangle
 * and highlight and shadow flags, which keep their defaults when native attributes are missing.
 */
package app.idcard.quality.model;

import android.graphics.Point;
import android.graphics.Rect;

import java.io.Serializable;

/**
 * 身份证特征信息结构，存储了身份证检测结果相关信息
 */
public class IdCardInfo implements Serializable{

	/**
	 * 身份证正反面
	 */
	public static enum CardSide{
		IDCARD_SIDE_FRONT,// 正面
		IDCARD_SIDE_BACK // 反面
	}

	public static enum CardLayout{
		NORMAL, // 正常
		MONGOL
	}

	/**
	 * 身份证正反面
	 */
	public CardSide side;

	/**
	 * 身份证区域的边框角点坐标
	 */
	public Point[] points;

	/**
	 * 身份证边框
	 */
	public Rect rect;

	public boolean hasHighlight;
	public boolean hasShadow;
}
