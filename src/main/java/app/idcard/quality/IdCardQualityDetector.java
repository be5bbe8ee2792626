/*
 * Runs one ID-card quality check per frame through the native IDCardDetect binding and turns its
 * output into a DetectResult. Thresholds and check switches are copied from a DetectConfig at
 * construction. Within one detect call they are pushed to the native side by setConfig, then
 * doDetect runs, and the attribute, region and point getters are read after it. The IdCardHandle's
 * nativeHandle is the shared state: when it is 0 no native call is made and the result ends as
 * IDCARD_QUALITY_FAILED_UNKNOWN.
 */
package app.idcard.quality;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import app.idcard.quality.model.IdCardInfo;
import app.idcard.quality.model.IdCardInfo.CardLayout;
import app.idcard.quality.model.IdCardInfo.CardSide;
import app.idcard.sdk.IdCardHandle;

import com.megvii.sdk.jni.IDCardDetect;

import java.util.List;

/**
 * 身份证特征检测器，包括身份证质量检测功能（清晰度、高光、阴影、边界检测）
 */
public class IdCardQualityDetector {

	public static final class DetectConfig{
		public float blurThreshold = 0.5f; // 图像清晰度阈值
		public float highlightThreshold = 0.5f; // 图像高光检测阈值
		public float shadowThreshold = 0.5f; // 图像阴影检测阈值
		public boolean highlightCheckEnabled = false; // 图像高光检测开关
		public boolean shadowCheckEnabled = false; // 图像阴影检测开关
	}

	public float blurThreshold = 0.5f; // 图像清晰度阈值
	public float highlightThreshold = 0.5f; // 图像高光检测阈值
	public float shadowThreshold = 0.5f; // 图像阴影检测阈值
	public boolean highlightCheckEnabled = false; // 图像高光检测开关
	public boolean shadowCheckEnabled = false; // 图像阴影检测开关
	public int qualityMode = 2;
	public int cardStyle = 0; // 检测模板，默认为0

	public IdCardHandle handle = new IdCardHandle();

	/**
	 * Copies only the thresholds and the two switches; qualityMode, cardStyle and the handle keep
	 * their field defaults.
	 */
	public IdCardQualityDetector(DetectConfig config,byte reserved0){
		blurThreshold = config.blurThreshold;
		highlightThreshold = config.highlightThreshold;
		shadowThreshold = config.shadowThreshold;
		shadowCheckEnabled = config.shadowCheckEnabled;
		highlightCheckEnabled = config.highlightCheckEnabled;
	}

	public DetectResult detect(
			final byte[] imageData, int width, int height,
			final CardSide askSide,
			Rect expectRect){
		// qualityMode goes to doDetect as its orientation argument, and cardStyle as its template
		// argument.
		int orientation = qualityMode;
		DetectResult result = new DetectResult(imageData, width, height);

		// A missing frame or side, or a zero dimension, returns at once with ERRORARGUMENT before
		// any native call.
		if ((imageData == null) || (width == 0) || (height == 0) || (askSide == null)) {
			result.quality = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_ERRORARGUMENT;
			return result;
		}

		// With no expected rectangle, the whole frame from (0,0) to (width,height) is the bound
		// given to setConfig.
		if (expectRect == null){
			expectRect = new Rect(0,0,width,height);
		}
		int code;
		if (handle.nativeHandle != 0L){
			// 0反面，1正面
			int side = askSide == CardSide.IDCARD_SIDE_BACK ? 0 : 1;
			// The bound goes to the native side as left, top, right, bottom; askSide BACK is sent
			// as 0 and FRONT as 1.
			int[] bound = {expectRect.left, expectRect.top, expectRect.right, expectRect.bottom};
			IDCardDetect.setConfig(handle.nativeHandle, side, bound,
					blurThreshold,
					highlightThreshold,
					shadowThreshold,
					highlightCheckEnabled,
					shadowCheckEnabled);
		}
		// A missing native handle yields -1, which falls to the default branch below and becomes
		// UNKNOWN.
		code = handle.nativeHandle == 0L ? -1 : IDCardDetect.doDetect(handle.nativeHandle, imageData, width, height, orientation, cardStyle);

		// Maps native codes 0 to 8 onto QualityCode constants, e.g. 3 becomes NOTCLEAR;
		// values()[ordinal] then returns that same constant, so the result does not depend on the
		// enum's order.
		switch (code){
		case 0: // 检测通过
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NONE.ordinal();
			break;
		case 1: // 非身份证
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NOTIDCARD.ordinal();
			break;
		case 2: // 边框未对齐
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NOTINBOUND.ordinal();
			break;
		case 3: // 图像不清晰
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NOTCLEAR.ordinal();
			break;
		case 4: // 高光检测未通过
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_HAVEHIGHLIGHT.ordinal();
			break;
		case 5: // 阴影检测未通过
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_HAVESHADOW.ordinal();
			break;
		case 6:// 所拍摄的身份证不是正面
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NEEDFRONT.ordinal();
			break;
		case 7:// 所拍摄的身份证不是反面
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NEEDBACK.ordinal();
			break;
		case 8:
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_CONVERT.ordinal();
			break;
		default:// 未知情况
			code = DetectResult.QualityCode.IDCARD_QUALITY_FAILED_UNKNOWN.ordinal();
			break;
		}
		result.quality = DetectResult.QualityCode.values()[code];

		IdCardInfo idCardInfo = new IdCardInfo();
		float[] attrList = handle.nativeHandle == 0L ? null : IDCardDetect.getAttr();
		// Attributes are taken only when exactly ten values come back; otherwise idCardInfo keeps
		// false for hasHighlight and hasShadow and a null side.
		if (attrList != null && attrList.length == 10){
			// 清晰度
			float blurValue = attrList[0];
			// 图像高光检测结果
			float highlightValue = attrList[1];
			// 图像阴影检测结果
			float shadowValue = attrList[2];
			// 是否有高光
			idCardInfo.hasHighlight = attrList[3] != 0;
			// 阴影度
			float shadowThreshold = attrList[4];
			// 是否有阴影
			idCardInfo.hasShadow = attrList[5] != 0;
			float quick = attrList[6];
			// 0反面，1正面
			idCardInfo.side = attrList[7]==0 ? CardSide.IDCARD_SIDE_BACK : CardSide.IDCARD_SIDE_FRONT;
			// 版面0为正常 1为蒙古族
			CardLayout layout = attrList[8] == 0 ? CardLayout.NORMAL : CardLayout.MONGOL;
			float fakeValue = attrList[9];
		}
		// 高光区域
		if (idCardInfo.hasHighlight && handle.nativeHandle != 0){
			IDCardDetect.getRects(2);
		}
		// 阴影区域
		if (idCardInfo.hasShadow && handle.nativeHandle != 0){
			IDCardDetect.getRects(1);
		}

		// Points and the card rectangle are read only on a passed check; passing needs native code
		// 0, so nativeHandle is nonzero here and the null branches of the ternaries are not taken.
		if (result.quality == DetectResult.QualityCode.IDCARD_QUALITY_FAILED_NONE){
			List<PointF> idcardPoints = handle.nativeHandle==0 ? null : IDCardDetect.getPoints(1);
			int[] idcardRoi = handle.nativeHandle==0 ? null : IDCardDetect.getRect(1);
			// The four ints are used as left, top, right, bottom.
			idCardInfo.rect = new Rect(idcardRoi[0], idcardRoi[1], idcardRoi[2], idcardRoi[3]);
			Point[] points = new Point[idcardPoints.size()];
			for (int i = 0; i < idcardPoints.size(); ++i){
				// Float coordinates are cast to int, which truncates toward zero, e.g. 12.7
				// becomes 12.
				points[i] = new Point((int)idcardPoints.get(i).x, (int)idcardPoints.get(i).y);
			}
			idCardInfo.points = points;

			// Runs only when getAttr reported a front side; a null side from a short attribute
			// array skips it.
			if (idCardInfo.side == CardSide.IDCARD_SIDE_FRONT){
				List<PointF> hand = handle.nativeHandle==0 ? null : IDCardDetect.getPoints(2);
				int[] handRect = handle.nativeHandle==0 ? null : IDCardDetect.getRect(2);
				Rect handRoi = new Rect(handRect[0], handRect[1], handRect[2], handRect[3]);

				Point[] handPoints = new Point[hand.size()];
				for (int i = 0; i < hand.size(); ++i){
					handPoints[i] = new Point((int)hand.get(i).x, (int)hand.get(i).y);
				}
			}
		}
		// attr is set on every path past the argument check, failed or not, holding whatever
		// fields were filled above.
		result.attr = idCardInfo;
		return result;
	}
}
