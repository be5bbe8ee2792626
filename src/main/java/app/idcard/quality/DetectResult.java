/*
 * Carries the outcome of one IdCardQualityDetector.detect call: a QualityCode, the parsed
 * IdCardInfo, and the input frame with its width and height.
 */
package app.idcard.quality;

import app.idcard.quality.model.IdCardInfo;

/**
 * 身份证检测结果
 * 
 */
public class DetectResult{

	public static enum QualityCode{
		IDCARD_QUALITY_FAILED_NONE,
		IDCARD_QUALITY_FAILED_NOTIDCARD,// 非身份证
		IDCARD_QUALITY_FAILED_NOTINBOUND, // 边框未对齐
		IDCARD_QUALITY_FAILED_NOTCLEAR, // 图像不清晰
		IDCARD_QUALITY_FAILED_HAVEHIGHLIGHT, // 有高光
		IDCARD_QUALITY_FAILED_HAVESHADOW, // 有阴影
		IDCARD_QUALITY_FAILED_NEEDFRONT, // 所拍摄的身份证不是正面
		IDCARD_QUALITY_FAILED_NEEDBACK, // 所拍摄的身份证不是反面
		IDCARD_QUALITY_FAILED_CONVERT,
		IDCARD_QUALITY_FAILED_ERRORARGUMENT, // 参数错误
		IDCARD_QUALITY_FAILED_UNKNOWN // 未知情况
	}; // 检测结果

	public QualityCode quality;
	public IdCardInfo attr;

	public byte[] imageData;
	public int height;
	public int width;

	public DetectResult(byte[] data,int width, int height){
		// quality starts as FAILED_UNKNOWN until detect sets it; attr is only assigned at the end
		// of detect, so the ERRORARGUMENT early return leaves it null.
		this.quality = QualityCode.IDCARD_QUALITY_FAILED_UNKNOWN;
		this.imageData = data;
		this.height = height;
		this.width = width;
	}
}
